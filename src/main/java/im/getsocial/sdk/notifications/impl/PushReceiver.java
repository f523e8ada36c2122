package im.getsocial.sdk.notifications.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.internal.core.inject.Injector;

/** The SDK's Android component that gets the push provider's pushes and the clicks on the notifications it shows. */
public final class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final NotificationsManager notifications = Injector.get(NotificationsManager.class);
        // Any intent without the CLICK action is treated as a provider push.
        if (NotificationsManager.CLICK.equals(intent.getAction())) {
            notifications.onClick(intent);
        } else {
            notifications.onPush(intent);
        }
    }
}
