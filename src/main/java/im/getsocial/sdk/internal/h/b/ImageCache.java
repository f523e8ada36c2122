/*
 * Common contract for URL-keyed bitmap caches kept in memory or on disk.
 */
package im.getsocial.sdk.internal.h.b;

import android.graphics.Bitmap;

public interface ImageCache {

    void clear();

    boolean contains(String url);

    Bitmap get(String url);

    void put(String url, Bitmap bitmap);
}
