/*
 * Copies the four user detail fields of a `RequestData` into a new `UserUpdate`, nulls included. A
 * field the request leaves null therefore stays null in the update.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.remote.api.model.RequestData;

/** Turns the bridge's user update into a {@link UserUpdate}. */
public final class UserIdListConverter {
    private UserIdListConverter() {
    }

    public static UserUpdate convert(final RequestData data) {
        final UserUpdate update = new UserUpdate();
        update.displayName = data.displayName;
        update.avatarUrl = data.avatarUrl;
        update.publicProperties = data.publicProperties;
        update.privateProperties = data.privateProperties;
        return update;
    }
}
