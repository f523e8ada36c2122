package im.getsocial.sdk.invites;

import im.getsocial.sdk.json.serializer.Key;

/** Which referral users to get: all, or those of one event. */
public final class ReferralUsersQuery {
    @Key("eventName")
    String eventName;

    public static ReferralUsersQuery allUsers() {
        return new ReferralUsersQuery();
    }

    public static ReferralUsersQuery usersForEvent(final String eventName) {
        final ReferralUsersQuery query = new ReferralUsersQuery();
        query.eventName = eventName;
        return query;
    }

    public String getEventName() {
        return eventName;
    }
}
