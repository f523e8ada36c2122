package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The #hashtags of the activities that start with a text. */
public final class TagsQuery {
    @Key("name")
    String name;

    /**
     * The name is a start of text: find("ga") asks for tags that begin with it.
     */
    public static TagsQuery find(final String name) {
        final TagsQuery query = new TagsQuery();
        query.name = name;
        return query;
    }

    public String getName() {
        return name;
    }
}
