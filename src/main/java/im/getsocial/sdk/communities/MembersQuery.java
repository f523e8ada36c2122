package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The members of a group, of a role or status if given. */
public final class MembersQuery {
    @Key("groupId")
    String groupId;
    @Key("role")
    Role role;
    @Key("status")
    MemberStatus status;

    /**
     * Role and status stay null here, so no role or status is asked for.
     */
    public static MembersQuery ofGroup(final String groupId) {
        final MembersQuery query = new MembersQuery();
        query.groupId = groupId;
        return query;
    }
}
