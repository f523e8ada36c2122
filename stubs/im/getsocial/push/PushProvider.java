package im.getsocial.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.SneakyThrows;

/**
 * A stand-in for a push provider (such as Firebase Cloud Messaging), not its code. It hands an app a device token and
 * delivers the pushes sent to that token to the app's receiver of {@link #ACTION_MESSAGE}, each data entry an extra.
 */
public final class PushProvider {
    public static final String ACTION_MESSAGE = "im.getsocial.push.MESSAGE";
    private static final Map<String, Context> DEVICES = new ConcurrentHashMap<>();

    private PushProvider() {
    }

    /** The token under which this app on this device gets pushes. */
    public static String getToken(final Context context) {
        final String token = UUID.randomUUID().toString();
        DEVICES.put(token, context.getApplicationContext());
        return token;
    }

    /** Sends a push to the device of a token, as an app's server does; a push to an unknown token is dropped. */
    public static void send(final String token, final Map<String, String> data) {
        final Context context = DEVICES.get(token);
        if (context != null) {
            final Intent intent = new Intent(ACTION_MESSAGE).setPackage(context.getPackageName());
            data.forEach(intent::putExtra);
            new Handler(Looper.getMainLooper()).post(() -> deliver(context, intent));
        }
    }

    /** Android's part: hands an intent, on the main thread, to the app's manifest-declared receivers that take it. */
    @SneakyThrows
    public static void deliver(final Context context, final Intent intent) {
        for (final ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(context, intent);
        }
    }
}
