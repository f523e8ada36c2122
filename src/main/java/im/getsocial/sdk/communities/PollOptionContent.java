package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

/** An option of a poll to post: its text and an image or video. */
public final class PollOptionContent {
    /**
     * Text and attachment are each optional and may be left null.
     */
    @Key("text")
    String text;
    @Key("attachment")
    MediaAttachment attachment;

    /**
     * Each setter returns this so calls chain; a second call replaces the first value.
     */
    public PollOptionContent withText(final String text) {
        this.text = text;
        return this;
    }

    public PollOptionContent withAttachment(final MediaAttachment attachment) {
        this.attachment = attachment;
        return this;
    }

    public String getText() {
        return text;
    }

    public MediaAttachment getAttachment() {
        return attachment;
    }
}
