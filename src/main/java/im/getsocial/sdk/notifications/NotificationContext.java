package im.getsocial.sdk.notifications;

import im.getsocial.sdk.json.serializer.Key;

/** How a notification was clicked: the action id of its button, or null when the notification itself was. */
public final class NotificationContext {
    @Key("action")
    String action;

    /**
     * Pass a button's actionId, or null for a click on the notification itself.
     */
    public NotificationContext(final String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
