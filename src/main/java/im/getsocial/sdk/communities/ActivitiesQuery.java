/*
 * Wraps the feed's target as an EntityRef and serializes it under "target". FeedOf is the only
 * public way to build one, and it goes through the private of.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.EntityRef;
import im.getsocial.sdk.json.serializer.Key;

/** The feed to read: a topic's, a group's or a user's. */
public final class ActivitiesQuery {
    @Key("target")
    EntityRef target;

    public static ActivitiesQuery feedOf(final UserId userId) {
        // EntityRef.user takes a list, so the single user becomes a one-entry UserIdList that
        // keeps its provider id.
        return of(EntityRef.user(UserIdList.createWithProvider(userId.providerId, userId.id)));
    }

    private static ActivitiesQuery of(final EntityRef target) {
        final ActivitiesQuery query = new ActivitiesQuery();
        query.target = target;
        return query;
    }

    public EntityRef getTarget() {
        return target;
    }
}
