/*
 * Static facade over notifications. Every method fetches the injected NotificationsManager through
 * manager() and forwards its arguments unchanged, so all behaviour and listener storage live in
 * that manager. Query, count, status and send calls report through callbacks, while registerDevice
 * and the listener setters return nothing. The three nested interfaces are the listener types
 * those setters accept.
 */
package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.impl.NotificationsManager;

import java.util.List;

public final class Notifications {
    private Notifications() {
    }

    public static void get(final PagingQuery<NotificationsQuery> query, final Callback<PagingResult<Notification>> onSuccess,
                           final FailureCallback onFailure) {
        manager().get(query, onSuccess, onFailure);
    }

    public static void getCount(final NotificationsQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        manager().getCount(query, onSuccess, onFailure);
    }

    /**
     * The status is a free-form string here; no value is checked before it reaches the manager.
     */
    public static void setStatus(final String status, final List<String> notificationIds, final CompletionCallback onSuccess,
                                 final FailureCallback onFailure) {
        manager().setStatus(status, notificationIds, onSuccess, onFailure);
    }

    public static void send(final NotificationContent content, final SendNotificationTarget target, final CompletionCallback onSuccess,
                            final FailureCallback onFailure) {
        manager().send(content, target, onSuccess, onFailure);
    }

    /** Registers this device's push token for the current user; the token listener gets it. */
    public static void registerDevice() {
        manager().registerDevice();
    }

    public static void setPushNotificationsEnabled(final boolean enabled, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Enabling or disabling reports only completion; arePushNotificationsEnabled reads the
        // setting back as a Boolean.
        manager().setPushNotificationsEnabled(enabled, onSuccess, onFailure);
    }

    public static void arePushNotificationsEnabled(final Callback<Boolean> onSuccess, final FailureCallback onFailure) {
        manager().arePushNotificationsEnabled(onSuccess, onFailure);
    }

    public static void setOnNotificationReceivedListener(final OnNotificationReceivedListener listener) {
        // The listener is kept by the manager; this class stores nothing.
        manager().setReceivedListener(listener);
    }

    public static void setOnNotificationClickedListener(final OnNotificationClickedListener listener) {
        manager().setClickedListener(listener);
    }

    public static void setOnTokenReceivedListener(final OnTokenReceivedListener listener) {
        manager().setTokenListener(listener);
    }

    /**
     * Looked up on every call rather than cached, so each call uses whatever NotificationsManager
     * the Injector returns at that moment.
     */
    private static NotificationsManager manager() {
        return Injector.get(NotificationsManager.class);
    }

    public interface OnNotificationReceivedListener {
        void onNotificationReceived(Notification notification);
    }

    public interface OnNotificationClickedListener {
        /**
         * Besides the notification, click handlers get a NotificationContext for the click.
         */
        void onNotificationClicked(Notification notification, NotificationContext context);
    }

    public interface OnTokenReceivedListener {
        void onTokenReceived(String token);
    }
}
