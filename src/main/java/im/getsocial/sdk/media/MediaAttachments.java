package im.getsocial.sdk.media;

import im.getsocial.sdk.internal.media.model.MediaContent;
import im.getsocial.sdk.internal.media.model.MediaFile;
import im.getsocial.sdk.internal.model.MediaType;

/** Reads a {@link MediaAttachment} for the SDK's internals. */
public final class MediaAttachments {
    private MediaAttachments() {
    }

    /** The attachment's URLs and bytes; none for no attachment. */
    public static MediaContent resolve(final MediaAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        // Only one file is passed. Image bytes win, and video bytes are then left out even when
        // both are set.
        final MediaFile file = attachment.getImageBytes() != null ? new MediaFile(MediaType.IMAGE, attachment.getImageBytes())
                : attachment.getVideoBytes() != null ? new MediaFile(MediaType.VIDEO, attachment.getVideoBytes()) : null;
        // URLs are passed as well, even when bytes are also set.
        return new MediaContent(attachment.getImageUrl(), attachment.getVideoUrl(), file);
    }
}
