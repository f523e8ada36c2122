/*
 * Builds the public notification from the API model PNNotification, and resolves its sender
 * through a map of authors keyed by id. NotificationsManager also reads push payloads into this
 * class with Getson, matching the @Key names. The getters only read the fields that these two
 * paths fill.
 */
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.model.Author2;
import im.getsocial.sdk.internal.model.PNNotification;
import im.getsocial.sdk.internal.model.THActionButton;
import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A notification of the current user: listed from the API, or delivered to the device as a push. */
public final class Notification {
    @Key("id")
    String id;
    @Key("status")
    String status;
    @Key("type")
    String type;
    @Key("createdAt")
    long createdAt;
    @Key("title")
    String title;
    @Key("text")
    String text;
    @Key("action")
    Action action;
    @Key("actionButtons")
    List<NotificationButton> actionButtons = new ArrayList<>();
    @Key("mediaAttachment")
    MediaAttachment mediaAttachment;
    @Key("sender")
    User sender;

    public static Notification from(final PNNotification notification, final Map<String, Author2> authors) {
        final Notification result = new Notification();
        result.id = notification.id;
        result.status = notification.status;
        result.type = notification.type;
        // A missing creation time becomes 0 instead of failing on unboxing.
        result.createdAt = notification.createdAt == null ? 0 : notification.createdAt;
        result.title = notification.title;
        result.text = notification.text;
        result.action = notification.action == null ? null : Action.create(notification.action.type, notification.action.data);
        if (notification.actionButtons != null) {
            for (final THActionButton button : notification.actionButtons) {
                result.actionButtons.add(NotificationButton.create(button.title, button.actionId));
            }
        }
        // An image URL wins over a video one; when image is null the attachment takes the video
        // URL, which may itself be null.
        if (notification.media != null) {
            result.mediaAttachment = notification.media.image != null ? MediaAttachment.imageUrl(notification.media.image)
                    : MediaAttachment.videoUrl(notification.media.video);
        }
        // The sender's full data comes from authors by the sender's id; with no sender, sender
        // stays null.
        result.sender = notification.sender == null ? null : User.from(authors.get(notification.sender.id));
        return result;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Action getAction() {
        return action;
    }

    public User getSender() {
        return sender;
    }
}
