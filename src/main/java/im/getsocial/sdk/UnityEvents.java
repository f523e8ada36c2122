package im.getsocial.sdk;

import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.notifications.impl.NotificationsManager;

/** Moments of the Unity host's life that the SDK acts on. */
public final class UnityEvents {
    private UnityEvents() {
    }

    /** The host has started and set its listeners: the notification click that started the app reaches them now. */
    public static void handleOnStart() {
        // The manager comes from the injector, so it has to be registered there before the host
        // calls this.
        Injector.get(NotificationsManager.class).handleOnStart();
    }
}
