package im.getsocial.sdk.internal.media.upload;

import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;
import im.getsocial.sdk.internal.core.AppSettings;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.media.model.UploadTarget;
import im.getsocial.sdk.media.MediaAttachment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Uploads media bytes to the upload endpoint that the API named at init. */
public final class MediaUploader {
    private static final Logger LOGGER = LoggerFactory.getLogger(MediaUploader.class);

    private MediaUploader() {
    }

    /** Uploads the attachment's bytes, if it has any, and puts the resulting URLs in their place. */
    public static void upload(final MediaAttachment attachment, final UploadTarget target) {
        // A null attachment is a no-op.
        if (attachment == null) {
            return;
        }
        // The image is uploaded before the video. If either upload throws, the error is only
        // logged and setUploaded is never called, so the attachment is left as it was. Any image
        // URL already received is dropped.
        try {
            final String imageUrl = attachment.getImageBytes() == null ? null : upload(attachment.getImageBytes(), target.name());
            final String videoUrl = attachment.getVideoBytes() == null ? null : upload(attachment.getVideoBytes(), target.name());
            attachment.setUploaded(imageUrl, videoUrl);
        } catch (final RuntimeException e) {
            LOGGER.error(e);
        }
    }

    /** Uploads bytes for a use (a target or scope name) and gives the URL that serves them. */
    public static String upload(final byte[] bytes, final String use) {
        try {
            final String endpoint = Injector.get(AppSettings.class).getSettings().uploadEndpoint;
            // The use is the whole query string, not a key=value pair, and is not URL-encoded.
            // Enum names of letters and underscores need no encoding.
            final HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "?" + use).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            final ByteArrayOutputStream url = new ByteArrayOutputStream();
            // The whole response body, decoded as UTF-8, is the URL. An HTTP error status makes
            // getInputStream throw IOException.
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(url);
            }
            return url.toString(StandardCharsets.UTF_8.name());
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
