package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A user: by GetSocial user id, or by the user's id in an identity provider. */
public final class UserId {
    @Key("userId")
    String id;
    @Key("providerId")
    String providerId;

    public static UserId create(final String userId) {
        return createWithProvider(null, userId);
    }

    /**
     * The provider may be null, as create passes; InternalAccess.idOf then sends the id alone,
     * otherwise "provider:id".
     */
    public static UserId createWithProvider(final String providerId, final String providerUserId) {
        final UserId userId = new UserId();
        userId.id = providerUserId;
        userId.providerId = providerId;
        return userId;
    }
}
