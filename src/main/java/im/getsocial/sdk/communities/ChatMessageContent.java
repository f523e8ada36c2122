/*
 * A chained builder for a chat message, where each with or add method changes this instance and
 * returns it. GroupRequests.sendMessage reads the text, the properties, and each attachment's
 * image and video URL.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A chat message to send: text, properties and attachments by URL. */
public final class ChatMessageContent {
    @Key("text")
    String text;
    @Key("properties")
    Map<String, String> properties = new HashMap<>();
    @Key("attachments")
    List<MediaAttachment> attachments = new ArrayList<>();

    public ChatMessageContent withText(final String text) {
        this.text = text;
        return this;
    }

    public ChatMessageContent withProperties(final Map<String, String> properties) {
        // Stores the caller's map itself, so later changes to that map show in the message. Null
        // replaces the empty default.
        this.properties = properties;
        return this;
    }

    public ChatMessageContent addMediaAttachment(final MediaAttachment attachment) {
        // Appends in order. The empty list from the field initializer means no null check is
        // needed.
        attachments.add(attachment);
        return this;
    }
}
