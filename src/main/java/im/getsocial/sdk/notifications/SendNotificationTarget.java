/*
 * Wraps the receivers' id list; NotificationContentConverter.toRequest turns it into the request's
 * user ids through InternalAccess.idList.
 */
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.json.serializer.Key;

/** The users a notification is sent to. */
public final class SendNotificationTarget {
    @Key("userIdList")
    UserIdList userIdList;

    public static SendNotificationTarget usersWithIds(final UserIdList userIdList) {
        final SendNotificationTarget target = new SendNotificationTarget();
        target.userIdList = userIdList;
        return target;
    }
}
