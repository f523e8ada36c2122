package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Users to add to a group, as members or invited, with a role (a member by default). */
public final class AddGroupMembersQuery {
    @Key("groupId")
    String groupId;
    @Key("userIdList")
    UserIdList userIdList;
    @Key("role")
    Role role = Role.MEMBER;
    /**
     * Unless changed, users join as members rather than as invited.
     */
    @Key("status")
    MemberStatus status = MemberStatus.MEMBER;

    /**
     * The factory sets only the group and the users. Role and status keep their defaults.
     */
    public static AddGroupMembersQuery create(final String groupId, final UserIdList userIdList) {
        final AddGroupMembersQuery query = new AddGroupMembersQuery();
        query.groupId = groupId;
        query.userIdList = userIdList;
        return query;
    }
}
