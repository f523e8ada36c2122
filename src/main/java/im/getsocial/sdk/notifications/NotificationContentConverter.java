/*
 * Maps notification content in two directions. convert copies the Unity host's
 * NotificationContentData field by field into a NotificationContent. toRequest turns content plus
 * a target into the API's SendNotificationRequest. Nested parts (action, media, badge) become API
 * model objects only where present, and media is uploaded during that step.
 */
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.communities.InternalAccess;
import im.getsocial.sdk.internal.media.model.UploadTarget;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.internal.model.Badge;
import im.getsocial.sdk.internal.model.Media;
import im.getsocial.sdk.internal.model.SendNotificationRequest;
import im.getsocial.sdk.internal.model.THAction;
import im.getsocial.sdk.internal.model.THActionButton;
import im.getsocial.sdk.notifications.remote.model.NotificationContentData;

import java.util.ArrayList;

/** Notification content from the Unity host's data, and into the API's send request. */
public final class NotificationContentConverter {
    private NotificationContentConverter() {
    }

    public static NotificationContent convert(final NotificationContentData data) {
        final NotificationContent content = new NotificationContent();
        content.text = data.text;
        content.title = data.title;
        content.templateName = data.templateName;
        content.templatePlaceholders = data.templatePlaceholders;
        content.mediaAttachment = data.mediaAttachment;
        content.action = data.action;
        // Buttons are appended to the content's pre-made list, so a null list from the host leaves
        // it empty rather than null.
        if (data.actionButtons != null) {
            content.actionButtons.addAll(data.actionButtons);
        }
        content.badge = data.badge;
        return content;
    }

    public static SendNotificationRequest toRequest(final NotificationContent content, final SendNotificationTarget target) {
        final SendNotificationRequest request = new SendNotificationRequest();
        request.userIds = InternalAccess.idList(target.userIdList);
        request.text = content.text;
        request.title = content.title;
        request.templateName = content.templateName;
        request.templateData = content.templatePlaceholders;
        if (content.action != null) {
            request.action = new THAction();
            request.action.type = content.action.getType();
            request.action.data = content.action.getData();
        }
        // The request's button list is always set, and is empty when there are no buttons.
        request.actionButtons = new ArrayList<>();
        for (final NotificationButton button : content.actionButtons) {
            final THActionButton actionButton = new THActionButton();
            actionButton.title = button.title;
            actionButton.actionId = button.actionId;
            request.actionButtons.add(actionButton);
        }
        if (content.mediaAttachment != null) {
            // The URLs are read only after the upload call, so a URL that setUploaded stores for
            // uploaded bytes is what the request carries; a URL-only attachment keeps its own URL.
            MediaUploader.upload(content.mediaAttachment, UploadTarget.ACTIVITY_FEED);
            request.media = new Media();
            request.media.image = content.mediaAttachment.getImageUrl();
            request.media.video = content.mediaAttachment.getVideoUrl();
        }
        if (content.badge != null) {
            request.badge = new Badge();
            // Both badge fields are copied unchanged, nulls included, so the request keeps
            // whichever form the Badge factory set.
            request.badge.increase = content.badge.increase;
            request.badge.value = content.badge.value;
        }
        return request;
    }
}
