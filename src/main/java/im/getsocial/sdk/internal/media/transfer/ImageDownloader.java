/*
 * Fetches whatever a URL serves and returns it as one byte array, held fully in memory.
 */
package im.getsocial.sdk.internal.media.transfer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

/** Downloads the bytes that a URL serves. */
public final class ImageDownloader {

    public byte[] download(final String url) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A malformed URL and a failed read are both IOExceptions, so either one reaches the
        // caller wrapped in an UncheckedIOException. The stream is closed in both cases.
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(bytes);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
