/*
 * Collects what a sent notification carries through a fluent builder that starts from
 * notificationWithText, with each with... method returning the same instance.
 * NotificationContentConverter reads the package-private fields to build the API request, and also
 * fills the template and media fields, which no builder method here sets.
 */
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** What a notification that the current user sends says and does: its text or template, action, buttons, media, badge. */
public final class NotificationContent {
    String text;
    String title;
    String templateName;
    Map<String, String> templatePlaceholders;
    MediaAttachment mediaAttachment;
    Action action;
    /**
     * Starts empty, so the converter can loop over it with no null check.
     */
    List<NotificationButton> actionButtons = new ArrayList<>();
    Badge badge;

    public static NotificationContent notificationWithText(final String text) {
        final NotificationContent content = new NotificationContent();
        content.text = text;
        return content;
    }

    public NotificationContent withTitle(final String title) {
        this.title = title;
        return this;
    }

    public NotificationContent withAction(final Action action) {
        this.action = action;
        return this;
    }

    public NotificationContent withActionButtons(final NotificationButton... buttons) {
        // Appends, so buttons from repeated calls accumulate in call order.
        actionButtons.addAll(Arrays.asList(buttons));
        return this;
    }

    public NotificationContent withBadge(final Badge badge) {
        this.badge = badge;
        return this;
    }

    /** The app icon's badge on the receivers' devices: raised by a number, or set to one. */
    public static final class Badge {
        /**
         * Each factory sets exactly one of the two and leaves the other null; e.g. increaseBy(3)
         * gives increase 3 and value null.
         */
        final Integer increase;
        final Integer value;

        private Badge(final Integer increase, final Integer value) {
            this.increase = increase;
            this.value = value;
        }

        public static Badge increaseBy(final int increase) {
            return new Badge(increase, null);
        }

        public static Badge setTo(final int value) {
            return new Badge(null, value);
        }
    }
}
