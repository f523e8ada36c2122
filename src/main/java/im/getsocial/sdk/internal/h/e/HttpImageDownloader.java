/*
 * Downloads images over HTTP on a shared pool of 20 threads and decodes them downscaled toward a
 * requested size. download only queues the work and returns. downloadInternal reads the whole
 * response into memory, decodes it once for the bounds alone, picks a power-of-two sample factor
 * through calculateInSampleSize, and then decodes the pixels. The success and failure callbacks
 * run on the pool thread, not on the caller's thread.
 */
package im.getsocial.sdk.internal.h.e;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.api.errors.ExceptionMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpImageDownloader implements ImageDownloader {
    /**
     * The pool is static and shared by every instance, so at most 20 downloads run at once and the
     * rest wait in the pool's unbounded queue.
     */
    private static final Executor EXECUTOR = Executors.newFixedThreadPool(20);

    private static void copyStream(final InputStream is, final OutputStream os) throws IOException {
        final int bufferSize = 256;
        final byte[] bytes = new byte[bufferSize];
        for (; ; ) {
            // read blocks until bytes arrive and returns -1 at end of stream; only the first count
            // bytes of the buffer are valid.
            final int count = is.read(bytes);
            if (-1 == count) {
                break;
            }
            os.write(bytes, 0, count);
        }
    }

    @Override
    public final void download(final String url, final int requiredWidth, final int requiredHeight, final Callback<Bitmap> successCallback,
                               final FailureCallback failureCallback) {
        // downloadInternal takes the failure callback before the success callback, the reverse of
        // download's order.
        EXECUTOR.execute(() -> downloadInternal(url, requiredWidth, requiredHeight, failureCallback, successCallback));
    }

    private void downloadInternal(final String url, final int requiredWidth, final int requiredHeight, final FailureCallback failureCallback,
                                  final Callback<Bitmap> successCallback) {
        try {
            final URL imageUrl = new URL(url);
            final HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.setUseCaches(true);
            connection.connect();
            try (final InputStream inputStream = connection.getInputStream()) {
                try (final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    copyStream(inputStream, byteArrayOutputStream);
                    // The body is buffered because it is decoded twice, and a network stream can't
                    // be read again.
                    final byte[] bytes = byteArrayOutputStream.toByteArray();
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    options.inPreferredConfig = null;
                    // With inJustDecodeBounds set, this call allocates no pixels and only fills
                    // outWidth and outHeight.
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    // If the bounds decode fails, outWidth and outHeight are -1, which exceed no
                    // request, so the sample size stays 1.
                    options.inSampleSize = calculateInSampleSize(options, requiredWidth, requiredHeight);
                    options.inJustDecodeBounds = false;
                    // This second decode shrinks each dimension by the sample factor; it returns
                    // null when the bytes aren't a decodable image.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    if (null == bitmap) {
                        failureCallback.onFailure(new GetSocialError(ErrorCode.UNKNOWN, "Failed to create image"));
                    } else {
                        successCallback.onSuccess(bitmap);
                    }
                }
            }
        } catch (final IOException e) {
            // MalformedURLException is an IOException, so bad URLs land here too, along with
            // connection errors and the exceptions getInputStream throws for failing responses.
            failureCallback.onFailure(ExceptionMapper.map(e));
        } catch (final OutOfMemoryError e) {
            // Running out of memory while buffering or decoding is reported through the failure
            // callback with code 103 instead of ending the pool thread.
            failureCallback.onFailure(new GetSocialError(103, e.getMessage()));
        }
    }

    /**
     * Returns 1 unless the image exceeds the request in some dimension and both requested
     * dimensions are non-zero. Example: a 2000x1000 image with 300x200 requested gives halves 1000
     * and 500; the factor goes 1 to 2 (500>=200, 1000>=300), then 2 to 4 (250>=200, 500>=300),
     * then stops at 4 because 125<200, which decodes to 500x250.
     */
    private static int calculateInSampleSize(final BitmapFactory.Options options, final int requiredWidth, final int requiredHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > requiredHeight || width > requiredWidth) {
            if ((0 != requiredWidth) && (0 != requiredHeight)) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // Calculate the largest inSampleSize value that is a power of 2 and keeps
                // both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) >= requiredHeight && (halfWidth / inSampleSize) >= requiredWidth) {
                    // Doubling keeps the factor a power of two.
                    inSampleSize <<= 1;
                }
            }
        }
        return inSampleSize;
    }

}
