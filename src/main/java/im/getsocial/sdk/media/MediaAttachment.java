/*
 * Holds one media item, set by exactly one of four factories: an image or video URL, or image or
 * video bytes. setUploaded later swaps the bytes for the URL they went to, and the getters expose
 * whichever form is current.
 */
package im.getsocial.sdk.media;

import im.getsocial.sdk.json.serializer.Key;

/** An image or a video: by URL, or as bytes that the SDK uploads before it is used. */
public final class MediaAttachment {
    @Key("imageUrl")
    String imageUrl;
    @Key("videoUrl")
    String videoUrl;
    byte[] imageBytes;
    byte[] videoBytes;

    public static MediaAttachment imageUrl(final String url) {
        final MediaAttachment attachment = new MediaAttachment();
        attachment.imageUrl = url;
        return attachment;
    }

    public static MediaAttachment videoUrl(final String url) {
        final MediaAttachment attachment = new MediaAttachment();
        attachment.videoUrl = url;
        return attachment;
    }

    public static MediaAttachment image(final byte[] bytes) {
        final MediaAttachment attachment = new MediaAttachment();
        attachment.imageBytes = bytes;
        return attachment;
    }

    public static MediaAttachment video(final byte[] bytes) {
        final MediaAttachment attachment = new MediaAttachment();
        attachment.videoBytes = bytes;
        return attachment;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public byte[] getVideoBytes() {
        return videoBytes;
    }

    /** Replaces the bytes with the URLs they were uploaded to. */
    public void setUploaded(final String imageUrl, final String videoUrl) {
        // Each URL is taken only where bytes of that kind are held; e.g. for an image-bytes
        // attachment, setUploaded("a", "b") sets imageUrl to "a", clears the bytes and ignores
        // "b".
        if (imageBytes != null) {
            this.imageUrl = imageUrl;
            imageBytes = null;
        }
        if (videoBytes != null) {
            this.videoUrl = videoUrl;
            videoBytes = null;
        }
    }
}
