/*
 * Opens a URL by firing an Android VIEW intent through the injected Context; any failure is logged
 * and rethrown as UrlOpenException carrying the URL.
 */
package im.getsocial.sdk.internal.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.getsocial.sdk.internal.api.exception.UrlOpenException;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;

import lombok.SneakyThrows;

public class UrlOpener implements UrlLauncher {

    private static final Logger LOGGER = LoggerFactory.getLogger(UrlLauncher.class);

    private final Context context;

    @Inject
    UrlOpener(Context context) {
        this.context = context;
    }

    /**
     * Lombok's SneakyThrows lets a checked exception leave openUrl without a throws clause.
     */
    @SneakyThrows
    @Override
    public final void openUrl(String url) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // Android requires a new task when starting an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (Exception e) {
            LOGGER.log(e);
            throw new UrlOpenException(url);
        }
    }

}
