package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Users whose display name holds a search term. */
public final class UsersQuery {
    @Key("searchTerm")
    String searchTerm;

    /**
     * Only a search term; unlike TopicsQuery and GroupsQuery there is no all().
     */
    public static UsersQuery find(final String searchTerm) {
        final UsersQuery query = new UsersQuery();
        query.searchTerm = searchTerm;
        return query;
    }
}
