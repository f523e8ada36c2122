package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Which groups to list: all the user may see, those whose title has a term, or those a user is a member of. */
public final class GroupsQuery {
    @Key("searchTerm")
    String searchTerm;
    @Key("memberId")
    UserId memberId;

    /**
     * No search term and no member: every group the user may see.
     */
    public static GroupsQuery all() {
        return new GroupsQuery();
    }

    public static GroupsQuery find(final String searchTerm) {
        final GroupsQuery query = new GroupsQuery();
        query.searchTerm = searchTerm;
        return query;
    }

    /**
     * Narrows either all() or find() to this user's groups; a later call replaces the earlier
     * member.
     */
    public GroupsQuery withMember(final UserId memberId) {
        this.memberId = memberId;
        return this;
    }
}
