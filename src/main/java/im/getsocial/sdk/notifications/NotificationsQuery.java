/*
 * A filter built with withStatuses and refined with ofTypes; both store mutable copies of the
 * given arrays, and the getters hand out those same lists.
 */
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The current user's notifications of some statuses and types (all of them where none is given). */
public final class NotificationsQuery {
    @Key("statuses")
    List<String> statuses = new ArrayList<>();
    @Key("types")
    List<String> types = new ArrayList<>();

    public static NotificationsQuery withStatuses(final String... statuses) {
        final NotificationsQuery query = new NotificationsQuery();
        query.statuses = new ArrayList<>(Arrays.asList(statuses));
        return query;
    }

    public NotificationsQuery ofTypes(final String... types) {
        // Replaces any earlier types rather than adding to them.
        this.types = new ArrayList<>(Arrays.asList(types));
        return this;
    }

    public List<String> getStatuses() {
        return statuses;
    }

    public List<String> getTypes() {
        return types;
    }
}
