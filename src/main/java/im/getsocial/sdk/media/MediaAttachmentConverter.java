package im.getsocial.sdk.media;

import android.util.Base64;

import im.getsocial.sdk.internal.media.model.MediaSource;
import im.getsocial.sdk.internal.model.MediaType;

/** Turns the bridge's {@link MediaSource} into a {@link MediaAttachment} and an attachment's bytes back into base64. */
public final class MediaAttachmentConverter {
    private MediaAttachmentConverter() {
    }

    /** The attachment's bytes of that kind in base64, or null where it has none. */
    public static String toSource(final MediaAttachment attachment, final MediaType type) {
        // Every type other than IMAGE reads the video bytes.
        final byte[] bytes = type == MediaType.IMAGE ? attachment.imageBytes : attachment.videoBytes;
        // Base64.DEFAULT inserts line breaks and ends with a newline.
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static MediaAttachment toAttachment(final MediaSource source) {
        if (source.getType() == MediaType.IMAGE) {
            // Bytes win over a URL; with neither, the result holds a null URL.
            return source.getBytes() != null ? MediaAttachment.image(source.getBytes()) : MediaAttachment.imageUrl(source.getUrl());
        }
        // Every type other than IMAGE is treated as a video.
        return source.getBytes() != null ? MediaAttachment.video(source.getBytes()) : MediaAttachment.videoUrl(source.getUrl());
    }
}
