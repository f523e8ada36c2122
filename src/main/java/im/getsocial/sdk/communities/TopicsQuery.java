package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** Topics: all, those whose title holds a search term, and those a user follows. */
public final class TopicsQuery {
    @Key("searchTerm")
    String searchTerm;
    @Key("followedBy")
    UserId followedBy;

    public static TopicsQuery all() {
        return new TopicsQuery();
    }

    public static TopicsQuery find(final String searchTerm) {
        final TopicsQuery query = new TopicsQuery();
        query.searchTerm = searchTerm;
        return query;
    }

    /**
     * Can narrow either all() or find(); left null, InternalAccess.followedByOf gives null rather
     * than an id.
     */
    public TopicsQuery followedBy(final UserId user) {
        followedBy = user;
        return this;
    }
}
