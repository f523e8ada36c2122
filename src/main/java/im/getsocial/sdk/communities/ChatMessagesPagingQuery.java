package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A page of a chat's messages: the latest, or those before or after a cursor of a page read before. */
public final class ChatMessagesPagingQuery {
    @Key("chatId")
    ChatId chatId;
    @Key("limit")
    int limit = 20;
    @Key("previous")
    String previous;
    @Key("next")
    String next;

    /**
     * With neither cursor set, both are null and the latest messages are read.
     */
    public static ChatMessagesPagingQuery create(final ChatId chatId) {
        final ChatMessagesPagingQuery query = new ChatMessagesPagingQuery();
        query.chatId = chatId;
        return query;
    }

    public ChatMessagesPagingQuery withLimit(final int limit) {
        this.limit = limit;
        return this;
    }

    /** The older messages, before a page's previous cursor. */
    public ChatMessagesPagingQuery previous(final String previousCursor) {
        previous = previousCursor;
        // Only one cursor is kept at a time. The request sends previous if it is set, otherwise
        // next.
        next = null;
        return this;
    }

    /** The newer messages, after a page's next cursor. */
    public ChatMessagesPagingQuery next(final String nextCursor) {
        next = nextCursor;
        previous = null;
        return this;
    }
}
