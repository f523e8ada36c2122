package im.getsocial.sdk.internal.model;

/** GetSocial's API: one method per remote call, named as the call; a server error is thrown as {@link ServerErrors}. */
public interface ApiService {
    SdkAuthResponseAllInOne authenticateSdkAllInOne(SdkAuthRequestAllInOne request);

    User2 refreshUser(RefreshUserRequest request);

    CreateInviteLinkResponse createInviteLink(CreateInviteLinkRequest request);

    void createUserInviteLink(CreateUserInviteLinkRequest request);

    void recordInviteAttribution();

    TokenInfo processAppOpen(AppOpenRequest request);

    GetReferralUsersResponse getReferredUsers(GetReferralUsersRequest request);

    GetReferralUsersResponse getReferrerUsers(GetReferralUsersRequest request);

    void setReferrer(SetReferrerRequest request);
}
