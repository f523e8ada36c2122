package im.getsocial.sdk.invites.internal.util;

import android.graphics.Bitmap;

import im.getsocial.sdk.internal.images.ImageEncoder;
import im.getsocial.sdk.internal.media.model.ImageReference;
import im.getsocial.sdk.internal.model.MediaType;
import im.getsocial.sdk.invites.internal.model.InviteTemplate;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Helpers of invite building: the link's image parameter, uploaded media and the text's placeholders. */
public final class InviteUtils {
    private static final String IMAGE = "$image";

    private InviteUtils() {
    }

    /** The bytes of the link's image parameter (bytes or a bitmap); none when it has none or a URL. */
    public static byte[] getImageBytes(final Map<String, Object> linkParams) {
        // A null map reads as no image. A String URL under $image is neither bytes nor a bitmap,
        // so it also gives null.
        final Object image = linkParams == null ? null : linkParams.get(IMAGE);
        if (image instanceof Bitmap) {
            // The bitmap is encoded again on every call.
            return ImageEncoder.encode((Bitmap) image);
        }
        return image instanceof byte[] ? (byte[]) image : null;
    }

    /**
     * A VIDEO reference fills only videoUrl and any other type fills only imageUrl; the other
     * field keeps its value. hosted is set in both cases.
     */
    public static void setUploadedMedia(final InviteTemplate template, final ImageReference reference) {
        if (reference.getType() == MediaType.VIDEO) {
            template.videoUrl = reference.getUrl();
        } else {
            template.imageUrl = reference.getUrl();
        }
        template.hosted = true;
    }

    /** Puts the uploaded image's URL as the link's image parameter. */
    public static void putImage(final Map<String, Object> linkParams, final ImageReference reference) {
        // This replaces any bytes or bitmap under $image, so a later getImageBytes on this map
        // returns null.
        linkParams.put(IMAGE, reference.getUrl());
    }

    /**
     * Fills an invite text's placeholders: [APP_ID], [USER_NAME], [APP_INVITE_URL] and [key] for each link parameter,
     * the values URL-encoded when asked.
     */
    public static String fillPlaceholders(final String text, final String appId, final String userName, final String referralUrl,
                                          final Map<String, String> linkParams, final boolean urlEncode) {
        // The three fixed placeholders are filled before the link parameters. For example,
        // "[USER_NAME] joined" with userName "A B" and urlEncode set gives "A+B joined".
        String filled = text.replace("[APP_ID]", encode(appId, urlEncode)).replace("[USER_NAME]", encode(userName, urlEncode))
                .replace("[APP_INVITE_URL]", encode(referralUrl, urlEncode));
        for (final Map.Entry<String, String> param : linkParams.entrySet()) {
            // Each replace scans the whole text, values inserted earlier included, so map
            // iteration order can change the result.
            filled = filled.replace("[" + param.getKey() + "]", encode(param.getValue(), urlEncode));
        }
        return filled;
    }

    private static String encode(final String value, final boolean urlEncode) {
        // A null value becomes empty, so its placeholder is removed rather than left in the text.
        return value == null ? "" : urlEncode ? URLEncoder.encode(value, StandardCharsets.UTF_8) : value;
    }
}
