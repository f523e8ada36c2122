package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** A chat: by its id (a group's chat has the group's id), or the chat with a user. */
public final class ChatId {
    @Key("id")
    String id;
    @Key("userId")
    UserId userId;

    /**
     * Each factory sets one field and leaves the other null. The chat requests send both fields.
     */
    public static ChatId create(final String id) {
        final ChatId chatId = new ChatId();
        chatId.id = id;
        return chatId;
    }

    public static ChatId create(final UserId userId) {
        final ChatId chatId = new ChatId();
        chatId.userId = userId;
        return chatId;
    }
}
