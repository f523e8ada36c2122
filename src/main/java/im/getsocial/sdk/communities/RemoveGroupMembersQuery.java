/*
 * Pairs a group id with the users to remove from it, given as GetSocial ids or as ids in one
 * identity provider.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Users to remove from a group. */
public final class RemoveGroupMembersQuery {
    @Key("groupId")
    String groupId;
    @Key("userIdList")
    UserIdList userIdList;

    /**
     * Stores the caller's `UserIdList` itself, not a copy.
     */
    public static RemoveGroupMembersQuery create(final String groupId, final UserIdList userIdList) {
        final RemoveGroupMembersQuery query = new RemoveGroupMembersQuery();
        query.groupId = groupId;
        query.userIdList = userIdList;
        return query;
    }
}
