/*
 * Wraps one EntityRef that names the topics, groups or users to act on. Each of the three
 * factories builds the ref of its kind and passes it to the private of, so a query holds one kind
 * only.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.EntityRef;
import im.getsocial.sdk.json.serializer.Key;

/** What to follow, unfollow or ask about: topics, groups or users. */
public final class FollowQuery {
    @Key("entity")
    EntityRef entity;

    public static FollowQuery topics(final String... ids) {
        // Varargs, so one call can name several topics. Zero ids gives a ref with none.
        return of(EntityRef.topic(ids));
    }

    public static FollowQuery groups(final String... ids) {
        return of(EntityRef.group(ids));
    }

    public static FollowQuery users(final UserIdList userIds) {
        return of(EntityRef.user(userIds));
    }

    private static FollowQuery of(final EntityRef entity) {
        final FollowQuery query = new FollowQuery();
        query.entity = entity;
        return query;
    }
}
