/*
 * Each with-method sets one field and returns this, so calls can be chained. subject and
 * mediaAttachment have no with-method here.
 */
package im.getsocial.sdk.invites;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.HashMap;
import java.util.Map;

/** What an invite says instead of the app's templates: text, subject, media and the link's parameters. */
public final class InviteContent {
    @Key("text")
    String text;
    @Key("subject")
    String subject;
    @Key("mediaAttachment")
    MediaAttachment mediaAttachment;
    @Key("linkParams")
    Map<String, Object> linkParams;

    public InviteContent withText(final String text) {
        this.text = text;
        return this;
    }

    public InviteContent withLinkParams(final Map<String, ?> linkParams) {
        // The map is copied, so later changes to the caller's map do not reach this content. A
        // null argument throws NullPointerException from the HashMap copy constructor.
        this.linkParams = new HashMap<>(linkParams);
        return this;
    }

    public Map<String, Object> getLinkParams() {
        // Returns the stored copy itself, or null if withLinkParams was never called.
        return linkParams;
    }

    public String getText() {
        return text;
    }

    public String getSubject() {
        return subject;
    }

    public MediaAttachment getMediaAttachment() {
        return mediaAttachment;
    }
}
