/*
 * A chained builder for an activity's text, attachments and poll. CreateWithText starts it, and
 * addMediaAttachment and withPoll change the same instance and return it. The getters return the
 * fields themselves, including the live attachment list.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.List;

/** What an activity says: its text, its media attachments (bytes are uploaded before it is posted) and a poll. */
public final class ActivityContent {
    @Key("text")
    String text;
    @Key("attachments")
    List<MediaAttachment> attachments = new ArrayList<>();
    @Key("poll")
    PollContent poll;

    public static ActivityContent createWithText(final String text) {
        final ActivityContent content = new ActivityContent();
        content.text = text;
        return content;
    }

    public ActivityContent addMediaAttachment(final MediaAttachment attachment) {
        attachments.add(attachment);
        return this;
    }

    public ActivityContent withPoll(final PollContent poll) {
        // A later call replaces the earlier poll, and passing null removes it.
        this.poll = poll;
        return this;
    }

    public String getText() {
        return text;
    }

    public List<MediaAttachment> getAttachments() {
        return attachments;
    }

    public PollContent getPoll() {
        return poll;
    }
}
