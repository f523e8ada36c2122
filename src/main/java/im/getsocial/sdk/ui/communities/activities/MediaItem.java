/*
 * Wraps one activity and derives the viewer's values from it on each call, with nothing cached.
 * Media URLs come from firstUrl, which scans the attachments in order.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.function.Function;

/** What the media viewer shows of an activity: its first image or video, author, time, likes and comments. */
public class MediaItem {
    private static final String LIKE = "like";

    private final GetSocialActivity activity;

    public MediaItem(final GetSocialActivity activity) {
        this.activity = activity;
    }

    public final GetSocialActivity getActivity() {
        return activity;
    }

    public final User getAuthor() {
        return activity.getAuthor();
    }

    /** Seconds since the epoch. */
    public final long getPostedTime() {
        return activity.getCreatedAt();
    }

    public final int getLikes() {
        // Likes are the count under the "like" reaction, and 0 when no one has reacted that way.
        final Integer likes = activity.getReactionsCount().get(LIKE);
        return likes == null ? 0 : likes;
    }

    public final boolean getLikeState() {
        return activity.getMyReactions().contains(LIKE);
    }

    public final int getComments() {
        return activity.getCommentsCount();
    }

    public final String getImageUrl() {
        return firstUrl(MediaAttachment::getImageUrl);
    }

    public final String getVideoUrl() {
        return firstUrl(MediaAttachment::getVideoUrl);
    }

    public final boolean isVideo() {
        return getVideoUrl() != null;
    }

    public final boolean isImage() {
        return getImageUrl() != null;
    }

    private String firstUrl(final Function<MediaAttachment, String> url) {
        // Returns the first non-null URL of the asked kind, so the image and the video can come
        // from different attachments; e.g. attachments [video only, image only] give the second's
        // image and the first's video, and both isImage and isVideo are then true.
        for (final MediaAttachment attachment : activity.getAttachments()) {
            if (url.apply(attachment) != null) {
                return url.apply(attachment);
            }
        }
        return null;
    }
}
