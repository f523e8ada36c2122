package im.getsocial.sdk.internal.model;

/** GetSocial's API: one method per remote call, named as the call; a server error is thrown as {@link ServerErrors}. */
public interface ApiService {
    SdkAuthResponseAllInOne authenticateSdkAllInOne(SdkAuthRequestAllInOne request);

    User2 refreshUser(RefreshUserRequest request);
}
