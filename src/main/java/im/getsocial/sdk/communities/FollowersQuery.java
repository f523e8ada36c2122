/*
 * Holds one EntityRef for either a topic or a user, built only through the two factories and the
 * private of.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.EntityRef;
import im.getsocial.sdk.json.serializer.Key;

/** The followers of a topic or of a user. */
public final class FollowersQuery {
    @Key("entity")
    EntityRef entity;

    public static FollowersQuery ofTopic(final String topicId) {
        return of(EntityRef.topic(topicId));
    }

    public static FollowersQuery ofUser(final UserId user) {
        // EntityRef.user takes a list, so the one user becomes a single-entry UserIdList that
        // keeps its provider id.
        return of(EntityRef.user(UserIdList.createWithProvider(user.providerId, user.id)));
    }

    private static FollowersQuery of(final EntityRef entity) {
        final FollowersQuery query = new FollowersQuery();
        query.entity = entity;
        return query;
    }
}
