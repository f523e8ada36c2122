/*
 * Forwards the current user's notification calls to the API through request, and handles what
 * PushReceiver forwards from this device. onPush shows a push as a system notification with one
 * tap intent for the body and one for each button, then tells the received listener. onClick
 * performs a body tap's action and parks the click in pendingClick. handleOnStart delivers a
 * parked click only once a clicked listener is set, so a tap that starts the app waits until a
 * later call finds one.
 */
package im.getsocial.sdk.notifications.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import im.getsocial.push.PushProvider;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.Notifications;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;
import im.getsocial.sdk.json.serializer.Getson;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;

import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The current user's notifications through the API, and the pushes that reach this device: each is shown, handed to
 * the received listener, and its click to the clicked listener (held until {@link #handleOnStart()} when none is set).
 */
public final class NotificationsManager extends ApiComponent {
    /**
     * Intent extra that holds the push's JSON payload as a string; it is carried over into each
     * click intent.
     */
    static final String PAYLOAD = "getsocial";
    /**
     * Intent action that marks a broadcast as a click; PushReceiver sends anything else to onPush.
     */
    static final String CLICK = "im.getsocial.sdk.NOTIFICATION_CLICK";
    /**
     * Extra holding the tapped button's action id; a tap on the notification body carries null.
     */
    private static final String ACTION_ID = "action_id";
    private static final String CHANNEL = "getsocial";

    @Inject
    Context context;
    private Notifications.OnNotificationReceivedListener receivedListener;
    private Notifications.OnNotificationClickedListener clickedListener;
    private Notifications.OnTokenReceivedListener tokenListener;
    /**
     * Latest click not yet delivered; a newer click replaces one that is still waiting.
     */
    private Runnable pendingClick;

    public void get(final PagingQuery<NotificationsQuery> query, final Callback<PagingResult<Notification>> onSuccess,
                    final FailureCallback onFailure) {
        request(() -> api().getNotifications(query), onSuccess, onFailure);
    }

    public void getCount(final NotificationsQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        request(() -> api().getNotificationsCount(query), onSuccess, onFailure);
    }

    public void setStatus(final String status, final List<String> ids, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        request(() -> api().setNotificationsStatus(status, ids), onSuccess, onFailure);
    }

    public void send(final NotificationContent content, final SendNotificationTarget target, final CompletionCallback onSuccess,
                     final FailureCallback onFailure) {
        request(() -> api().sendNotification(content, target), onSuccess, onFailure);
    }

    public void setPushNotificationsEnabled(final boolean enabled, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        request(() -> api().setPushNotificationsEnabled(enabled), onSuccess, onFailure);
    }

    public void arePushNotificationsEnabled(final Callback<Boolean> onSuccess, final FailureCallback onFailure) {
        request(() -> api().arePushNotificationsEnabled(), onSuccess, onFailure);
    }

    public void registerDevice() {
        // The token listener hears the token only after registerPushTarget succeeds, and only if a
        // listener is set at that moment.
        final String token = PushProvider.getToken(context);
        whenInitialized(() -> api().registerPushTarget(token).onSuccess(ignored -> run(() -> {
            if (tokenListener != null) {
                tokenListener.onTokenReceived(token);
            }
        })));
    }

    public void setReceivedListener(final Notifications.OnNotificationReceivedListener listener) {
        receivedListener = listener;
    }

    public void setClickedListener(final Notifications.OnNotificationClickedListener listener) {
        // Setting the listener does not deliver a waiting click by itself; the next handleOnStart
        // does.
        clickedListener = listener;
    }

    public void setTokenListener(final Notifications.OnTokenReceivedListener listener) {
        tokenListener = listener;
    }

    /** A push from the provider: shown on the device, with its badge count, and handed to the received listener. */
    @SneakyThrows
    void onPush(final Intent intent) {
        // optString and optInt fall back to defaults for a missing title, text or badge, so those
        // fields never fail; the body's tap intent carries a null action id.
        final JSONObject payload = new JSONObject(intent.getStringExtra(PAYLOAD));
        final android.app.Notification.Builder shown = new android.app.Notification.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon).setContentTitle(payload.optString("title"))
                .setContentText(payload.optString("text")).setNumber(payload.optInt("badge")).setAutoCancel(true)
                .setContentIntent(clickIntent(payload, null));
        final JSONArray buttons = payload.optJSONArray("actionButtons");
        for (int i = 0; buttons != null && i < buttons.length(); i++) {
            final JSONObject button = buttons.getJSONObject(i);
            shown.addAction(new android.app.Notification.Action.Builder(null, button.getString("title"),
                    clickIntent(payload, button.getString("actionId"))).build());
        }
        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists with the same values changes nothing, so this can
        // run on every push.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        // The system id is the hash of the payload's id, so a later push with the same id replaces
        // the shown one; a missing id makes getString throw.
        manager.notify(payload.getString("id").hashCode(), shown.build());
        if (receivedListener != null) {
            receivedListener.onNotificationReceived(Getson.fromJson(payload, Notification.class));
        }
    }

    private PendingIntent clickIntent(final JSONObject payload, final String actionId) {
        final Intent click = new Intent(context, PushReceiver.class).setAction(CLICK).putExtra(PAYLOAD, payload.toString())
                .putExtra(ACTION_ID, actionId);
        // The request code hashes the payload text plus the action id (payload + null for the
        // body, payload + "reply" for a button "reply"), so each tap target gets its own
        // PendingIntent; matching ignores extras, so a shared code would reuse one intent's
        // extras.
        return PendingIntent.getBroadcast(context, (payload + actionId).hashCode(), click, PendingIntent.FLAG_IMMUTABLE);
    }

    /** A shown push that the user tapped: its action is performed and the click goes to the clicked listener. */
    @SneakyThrows
    void onClick(final Intent intent) {
        final Notification notification = Getson.fromJson(new JSONObject(intent.getStringExtra(PAYLOAD)), Notification.class);
        final String actionId = intent.getStringExtra(ACTION_ID);
        // Only a tap on the body performs the notification's action here; a button tap is reported
        // to the listener with just its action id.
        if (actionId == null && notification.getAction() != null) {
            GetSocial.handle(notification.getAction());
        }
        // The click is parked first and delivery is tried right after, so it goes out now when a
        // listener is set, or else stays waiting.
        pendingClick = () -> clickedListener.onNotificationClicked(notification, new NotificationContext(actionId));
        handleOnStart();
    }

    /** Hands a click that is waiting (the one that started the app) to the clicked listener once there is one. */
    public void handleOnStart() {
        if (pendingClick != null && clickedListener != null) {
            pendingClick.run();
            pendingClick = null;
        }
    }
}
