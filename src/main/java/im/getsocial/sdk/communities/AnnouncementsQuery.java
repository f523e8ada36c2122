package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.EntityRef;
import im.getsocial.sdk.json.serializer.Key;

/** Where to read the announcements: a topic, a group, or the current user's feed. */
public final class AnnouncementsQuery {
    @Key("target")
    EntityRef target;

    /**
     * The topic is named by its id and kept as an EntityRef, like the other query targets.
     */
    public static AnnouncementsQuery inTopic(final String topicId) {
        return of(EntityRef.topic(topicId));
    }

    private static AnnouncementsQuery of(final EntityRef target) {
        final AnnouncementsQuery query = new AnnouncementsQuery();
        query.target = target;
        return query;
    }

    public EntityRef getTarget() {
        return target;
    }
}
