package im.getsocial.sdk.internal.unity;

import android.graphics.Bitmap;
import android.util.Base64;

/** Images that the Unity host sends as base64 text. */
public final class BitmapFactory {
    private BitmapFactory() {
    }

    public static Bitmap decodeBase64(final String base64) {
        final byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
