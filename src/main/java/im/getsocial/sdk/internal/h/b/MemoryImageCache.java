package im.getsocial.sdk.internal.h.b;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryImageCache implements ImageCache {
    private LruCache<String, Bitmap> cache;

    public MemoryImageCache() {
        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024.0F);

        // One eighth of the heap, in kilobytes. A 256 MB max heap gives 262144 KB, so the cache
        // holds 32768 KB.
        final int cacheSize = maxMemory / 8;

        // sizeOf rounds down, so bitmaps under 1024 bytes count as zero toward the limit.
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(final String key, final Bitmap value) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return value.getByteCount() / 1024;
            }
        };
    }

    @Override
    public final void clear() {
        cache.evictAll();
    }

    @Override
    public final boolean contains(final String url) {
        // This goes through get, so a contains check also marks the entry as recently used.
        return null != cache.get(url);
    }

    @Override
    public final Bitmap get(final String url) {
        return cache.get(url);
    }

    @Override
    public final void put(final String key, final Bitmap bitmap) {
        // LruCache.put throws on a null key or bitmap.
        cache.put(key, bitmap);
    }

}
