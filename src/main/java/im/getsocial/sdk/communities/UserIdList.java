/*
 * Lists users either by GetSocial ids or by their ids in a single identity provider that applies
 * to all of them. `InternalAccess.idList` turns each entry into the form sent to the API.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Users: by GetSocial user ids, or by their ids in one identity provider. */
public final class UserIdList {
    @Key("userIds")
    List<String> ids = new ArrayList<>();
    @Key("providerId")
    String providerId;

    /**
     * `providerId` stays null, so `InternalAccess` sends these ids unchanged.
     */
    public static UserIdList create(final String... userIds) {
        return createWithProvider(null, userIds);
    }

    public static UserIdList createWithProvider(final String providerId, final String... providerUserIds) {
        final UserIdList list = new UserIdList();
        // Copying the varargs array gives a list that can grow and does not change with the
        // caller's array.
        list.ids = new ArrayList<>(Arrays.asList(providerUserIds));
        list.providerId = providerId;
        return list;
    }

    public List<String> getUserIds() {
        return ids;
    }
}
