package im.getsocial.sdk.invites;

import im.getsocial.sdk.communities.InternalAccess;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.model.ReferralEvent;
import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** A user at the other end of a referral, with the referral's event: its name, date (Unix seconds) and data. */
public final class ReferralUser extends User {
    @Key("event")
    String event;
    @Key("eventDate")
    long eventDate;
    @Key("eventData")
    Map<String, String> eventData;

    public static ReferralUser from(final ReferralEvent referralEvent) {
        final ReferralUser user = InternalAccess.fill(new ReferralUser(), referralEvent.user);
        user.event = referralEvent.event;
        user.eventDate = Long.parseLong(referralEvent.eventDate);
        user.eventData = referralEvent.customData == null ? new HashMap<>() : referralEvent.customData;
        return user;
    }

    public String getEvent() {
        return event;
    }

    public Map<String, String> getEventData() {
        return eventData;
    }
}
