package im.getsocial.sdk.notifications;

import im.getsocial.sdk.json.serializer.Key;

/** A button of a notification: its title, and the action id its click reports in the {@link NotificationContext}. */
public final class NotificationButton {
    @Key("title")
    String title;
    @Key("actionId")
    String actionId;

    /**
     * Both values are stored as given, null included; nothing checks that action ids are unique.
     */
    public static NotificationButton create(final String title, final String actionId) {
        final NotificationButton button = new NotificationButton();
        button.title = title;
        button.actionId = actionId;
        return button;
    }
}
