package im.getsocial.sdk.internal.media.model;

import im.getsocial.sdk.internal.model.MediaType;

/** Media resolved from an attachment: its URLs and the file of bytes it carries, if any. */
public final class MediaContent {
    private final String imageUrl;
    private final String videoUrl;
    /**
     * Null when the media carries no file.
     */
    private final MediaFile attachment;

    public MediaContent(final String imageUrl, final String videoUrl, final MediaFile attachment) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.attachment = attachment;
    }

    public String getUrl(final MediaType type) {
        // Any type other than IMAGE gives the video URL, a null type included.
        return type == MediaType.IMAGE ? imageUrl : videoUrl;
    }

    public MediaFile getAttachment() {
        return attachment;
    }
}
