package im.getsocial.sdk.internal.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;
import im.getsocial.sdk.internal.time.TimeFormatter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MediaUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(MediaUtils.class);
    /**
     * A pool of its own, separate from UseCase's.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    /** Gets the local path of a downloaded file, null when it could not be loaded. */
    public interface FileLoadListener {
        void onFileLoaded(String file);
    }

    private MediaUtils() {
    }

    public static String formatPostedTime(final long postedTime, final TimeFormatter formatter) {
        return formatter.format(postedTime);
    }

    /**
     * Adds a fixed prefix, e.g. "5m" becomes "Posted 5m".
     */
    public static String toContentDescription(final String postedTime) {
        return "Posted " + postedTime;
    }

    /** Downloads a URL into a new file of the app's cache dir off the main thread; tells the listener on the main Looper. */
    public static void loadFile(final Context context, final String url, final String prefix, final FileLoadListener listener) {
        // The prefix must be at least three characters. File.createTempFile throws
        // IllegalArgumentException otherwise, which is not caught here, so the listener is not
        // called.
        EXECUTOR.execute(() -> {
            String path = null;
            try (InputStream input = new URL(url).openStream()) {
                // A unique new file each time, so downloads never overwrite each other.
                // REPLACE_EXISTING is needed because the file already exists, empty.
                final File file = File.createTempFile(prefix, null, context.getCacheDir());
                Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                path = file.getPath();
            } catch (final IOException e) {
                // Any IO failure leaves path null, and the listener is still called, with null.
                LOGGER.error(e);
            }
            final String loaded = path;
            new Handler(Looper.getMainLooper()).post(() -> listener.onFileLoaded(loaded));
        });
    }
}
