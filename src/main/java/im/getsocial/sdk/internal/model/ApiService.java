package im.getsocial.sdk.internal.model;

/** GetSocial's API: one method per remote call, named as the call; a server error is thrown as {@link ServerErrors}. */
public interface ApiService {
    SdkAuthResponseAllInOne authenticateSdkAllInOne(SdkAuthRequestAllInOne request);

    User2 refreshUser(RefreshUserRequest request);

    GetNotificationsResponse getNotifications(GetNotificationsRequest request);

    void setNotificationsStatus(NotificationsStatusQuery request);

    SendNotificationResponse sendNotification(SendNotificationRequest request);

    void registerPushTarget(PushTargetData request);

    void setPushNotificationsEnabled(SetPushNotificationsEnabledRequest request);

    ArePushNotificationsEnabledResponse arePushNotificationsEnabled();

    CreatePromoCodeResponse createPromoCode(CreatePromoCodeRequest request);

    GetPromoCodeResponse getPromoCode(GetPromoCodeRequest request);

    ClaimPromoCodeResponse claimPromoCode(ClaimPromoCodeRequest request);
}
