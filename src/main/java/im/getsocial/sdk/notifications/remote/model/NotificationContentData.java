/*
 * Plain public fields named by @Key, so the host's JSON can be read into them;
 * NotificationContentConverter.convert copies each field into a NotificationContent.
 */
package im.getsocial.sdk.notifications.remote.model;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.NotificationContent;

import java.util.List;
import java.util.Map;

/** A notification's content as the Unity host sends it. */
public final class NotificationContentData {
    @Key("text")
    public String text;
    @Key("title")
    public String title;
    @Key("templateName")
    public String templateName;
    @Key("templatePlaceholders")
    public Map<String, String> templatePlaceholders;
    @Key("mediaAttachment")
    public MediaAttachment mediaAttachment;
    @Key("action")
    public Action action;
    @Key("actionButtons")
    public List<NotificationButton> actionButtons;
    @Key("badge")
    public NotificationContent.Badge badge;
}
