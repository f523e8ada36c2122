/*
 * Fluent entry point: load(url) makes a Request, and into runs the lookup. It tries the Injector's
 * ImageCache first, then a DiskImageCache over the application Context, and on a miss asks the
 * ImageDownloader. Each outcome, whether a hit, a download or an error, is posted to the main
 * Looper.
 */
package im.getsocial.sdk.internal.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.h.b.DiskImageCache;
import im.getsocial.sdk.internal.h.b.ImageCache;
import im.getsocial.sdk.internal.h.e.ImageDownloader;

/** Loads an image from the ImageModule's memory cache, else from the disk cache, else downloads it and caches it in both. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static Request load(final String url) {
        return new Request(url);
    }

    public static final class Request {
        private final String url;

        Request(final String url) {
            this.url = url;
        }

        /** Gives the image, or the error that stopped its download, on the main Looper. */
        public void into(final Callback<Bitmap> onBitmap, final FailureCallback onError) {
            final Handler mainThread = new Handler(Looper.getMainLooper());
            final ImageCache cache = Injector.get(ImageCache.class);
            // A new disk cache is made per call; the cache lookups run on the calling thread, and
            // only the callbacks are posted.
            final ImageCache disk = new DiskImageCache(Injector.get(Context.class));
            final Bitmap inMemory = cache.get(url);
            final Bitmap cached = inMemory != null ? inMemory : disk.get(url);
            if (cached != null) {
                // A disk hit is copied into memory, so the next load of this URL skips the disk.
                if (inMemory == null) {
                    cache.put(url, cached);
                }
                mainThread.post(() -> onBitmap.onSuccess(cached));
                return;
            }
            // Width and height are passed as 0; on success the bitmap is written to both caches
            // before the callback is posted.
            Injector.get(ImageDownloader.class).download(url, 0, 0, bitmap -> {
                cache.put(url, bitmap);
                disk.put(url, bitmap);
                mainThread.post(() -> onBitmap.onSuccess(bitmap));
            }, error -> mainThread.post(() -> onError.onFailure(error)));
        }
    }
}
