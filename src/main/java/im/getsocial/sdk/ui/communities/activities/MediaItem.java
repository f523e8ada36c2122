package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.media.MediaAttachment;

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
        for (final MediaAttachment attachment : activity.getAttachments()) {
            if (attachment.getImageUrl() != null) {
                return attachment.getImageUrl();
            }
        }
        return null;
    }

    public final String getVideoUrl() {
        for (final MediaAttachment attachment : activity.getAttachments()) {
            if (attachment.getVideoUrl() != null) {
                return attachment.getVideoUrl();
            }
        }
        return null;
    }

    public final boolean isVideo() {
        return getVideoUrl() != null;
    }

    public final boolean isImage() {
        return getImageUrl() != null;
    }
}
