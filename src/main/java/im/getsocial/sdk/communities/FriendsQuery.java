/*
 * Names one user, serialized under "userId". OfUser is the only way to build one.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Whose friends to list or count. */
public final class FriendsQuery {
    @Key("userId")
    UserId user;

    public static FriendsQuery ofUser(final UserId user) {
        final FriendsQuery query = new FriendsQuery();
        query.user = user;
        return query;
    }
}
