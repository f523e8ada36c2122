/*
 * Holds one image or video handed over by the Unity bridge, as raw bytes or as a URL. The four
 * static factories fix both the media type and which of the two forms is set, and the getters
 * return them unchanged.
 */
package im.getsocial.sdk.internal.media.model;

import im.getsocial.sdk.internal.model.MediaType;

/** One image or video as the Unity bridge sends it: bytes, or a URL. */
public final class MediaSource {
    private final MediaType type;
    private final byte[] bytes;
    private final String url;

    /**
     * Private, so a source can only come from the four factories. Each factory passes null for the
     * form it does not use and does not check its own argument, so fromImage(null) gives a source
     * with neither bytes nor URL.
     */
    private MediaSource(final MediaType type, final byte[] bytes, final String url) {
        this.type = type;
        this.bytes = bytes;
        this.url = url;
    }

    public static MediaSource fromImage(final byte[] bytes) {
        return new MediaSource(MediaType.IMAGE, bytes, null);
    }

    public static MediaSource fromVideo(final byte[] bytes) {
        return new MediaSource(MediaType.VIDEO, bytes, null);
    }

    public static MediaSource fromImageUrl(final String url) {
        return new MediaSource(MediaType.IMAGE, null, url);
    }

    public static MediaSource fromVideoUrl(final String url) {
        return new MediaSource(MediaType.VIDEO, null, url);
    }

    public MediaType getType() {
        return type;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getUrl() {
        return url;
    }
}
