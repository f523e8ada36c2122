package im.getsocial.sdk.internal.media.model;

import im.getsocial.sdk.internal.model.MediaType;

import java.nio.charset.StandardCharsets;

/** The bytes of an image or a video. */
public final class MediaFile {
    private final MediaType type;
    private final byte[] bytes;

    public MediaFile(final MediaType type, final byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }

    /** A file of the given bytes (none for none): a video when they are an MP4/QuickTime file, an image otherwise. */
    public static MediaFile fromBytes(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // An MP4/QuickTime file has the ASCII tag "ftyp" at bytes 4 to 7. Eight bytes or fewer
        // always count as an image.
        final boolean video = bytes.length > 8 && "ftyp".equals(new String(bytes, 4, 4, StandardCharsets.US_ASCII));
        return new MediaFile(video ? MediaType.VIDEO : MediaType.IMAGE, bytes);
    }

    public MediaType getType() {
        return type;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
