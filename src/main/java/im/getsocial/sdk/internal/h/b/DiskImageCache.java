/*
 * Stores bitmaps as PNG files in a getsocial_images folder under the app cache directory, one file
 * per URL, named after the URL's hash code. put creates the folder when needed and replaces any
 * earlier file for the same URL. get decodes that file back, contains checks that it exists, and
 * clear deletes the files and then the folder. contains, get and put all resolve the path through
 * fileFor, so the naming scheme has to stay the same across them.
 */
package im.getsocial.sdk.internal.h.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiskImageCache implements ImageCache {
    private final static Logger LOGGER = LoggerFactory.getLogger(DiskImageCache.class);

    private final Context context;

    public DiskImageCache(final Context context) {
        this.context = context;
    }

    /**
     * A file that fails to delete is only logged at debug level, and the loop goes on with the
     * remaining files.
     */
    private static void deleteFiles(final File... files) {
        for (final File file : files) {
            if (!file.delete()) {
                LOGGER.debug("Failed to delete " + file.getName());
            }
        }
    }

    @Override
    public final void clear() {
        // This path is built by string concatenation, as in fileFor; put uses the two-argument
        // File constructor, which names the same directory.
        final File folder = new File(context.getCacheDir() + "/getsocial_images/");

        if (folder.isDirectory()) {
            final File[] files = folder.listFiles();
            if (null != files) {
                // The files go first because File.delete fails on a non-empty directory.
                deleteFiles(files);
            }

            if (!folder.delete()) {
                LOGGER.debug("Failed to delete " + folder.getAbsolutePath());
            }
        }
    }

    @Override
    public final boolean contains(final String url) {
        // True whenever a file exists under the hashed name, even if its contents would not
        // decode.
        return fileFor(url).exists();
    }

    @Override
    public final Bitmap get(final String url) {
        final File image = fileFor(url);
        if (image.exists()) {
            // decodeFile returns null for an undecodable file, so this can return null even after
            // contains returned true.
            return BitmapFactory.decodeFile(image.getPath());
        } else {
            return null;
        }
    }

    @Override
    public final void put(final String url, final Bitmap bitmap) {
        final File folder = new File(context.getCacheDir(), "/getsocial_images/");

        if (!folder.exists()) {
            // mkdir creates only the last path level, which relies on the cache directory
            // existing; if it fails, the image is dropped without logging.
            if (!folder.mkdir()) {
                return;
            }
        }

        final File file = fileFor(url);
        if (file.exists()) {
            // A failed delete is only logged; the FileOutputStream below truncates the file
            // anyway.
            if (!file.delete()) {
                LOGGER.debug("Couldn't delete the old file " + file.getPath());
            }
        }

        try {
            if (!file.createNewFile()) {
                LOGGER.debug("Couldn't create the new file " + file.getPath());
            }

            try (final FileOutputStream outputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
        } catch (final IOException e) {
            LOGGER.error("Could not save image to the cache directory, returning null. error: " + e.getMessage());
        }
    }

    private File fileFor(final String url) {
        // URLs with equal hashCode share one file, so a put for one replaces the other; for
        // example, "Aa" and "BB" both hash to 2112.
        return new File(context.getCacheDir() + "/getsocial_images/", String.valueOf(url.hashCode()));
    }

}
