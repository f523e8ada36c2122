/*
 * Names a group and some of its members, then sets the role, the member status, or both to give
 * them, through chained calls.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A new role or status for members of a group. */
public final class UpdateGroupMembersQuery {
    @Key("groupId")
    String groupId;
    @Key("userIdList")
    UserIdList userIdList;
    @Key("role")
    Role role;
    @Key("status")
    MemberStatus status;

    /**
     * Role and status start as null, and each with-method sets one of them and returns this. For
     * example, `create(...).withRole(Role.ADMIN)` leaves the status null.
     */
    public static UpdateGroupMembersQuery create(final String groupId, final UserIdList userIdList) {
        final UpdateGroupMembersQuery query = new UpdateGroupMembersQuery();
        query.groupId = groupId;
        query.userIdList = userIdList;
        return query;
    }

    public UpdateGroupMembersQuery withRole(final Role role) {
        this.role = role;
        return this;
    }

    public UpdateGroupMembersQuery withMemberStatus(final MemberStatus status) {
        this.status = status;
        return this;
    }
}
