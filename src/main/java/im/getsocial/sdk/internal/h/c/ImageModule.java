/*
 * Holds the image pipeline's default parts: an in-memory LRU bitmap cache, an HTTP downloader and
 * the default acquisition tracker, all created together when the module is constructed.
 */
package im.getsocial.sdk.internal.h.c;

import im.getsocial.sdk.internal.h.b.ImageCache;
import im.getsocial.sdk.internal.h.b.MemoryImageCache;
import im.getsocial.sdk.internal.h.d.AcquisitionTracker;
import im.getsocial.sdk.internal.h.d.DefaultAcquisitionTracker;
import im.getsocial.sdk.internal.h.e.HttpImageDownloader;
import im.getsocial.sdk.internal.h.e.ImageDownloader;

public class ImageModule {
    private ImageCache cache;
    private ImageDownloader downloader;
    private AcquisitionTracker acquisitionTracker;

    /**
     * The constructor is package-private, so only code in this package can create the module.
     */
    ImageModule() {
        cache = new MemoryImageCache();
        downloader = new HttpImageDownloader();
        acquisitionTracker = new DefaultAcquisitionTracker();
    }
}
