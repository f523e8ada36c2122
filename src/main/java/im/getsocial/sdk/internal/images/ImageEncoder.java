package im.getsocial.sdk.internal.images;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Turns a bitmap into the bytes of a PNG image. */
public final class ImageEncoder {
    private ImageEncoder() {
    }

    public static byte[] encode(final Bitmap bitmap) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }
}
