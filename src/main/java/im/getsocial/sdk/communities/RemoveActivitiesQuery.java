/*
 * Carries the ids of the activities to remove, passed as varargs to `activityIds`.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The activities to remove, by id. */
public final class RemoveActivitiesQuery {
    @Key("ids")
    List<String> ids = new ArrayList<>();

    public static RemoveActivitiesQuery activityIds(final String... ids) {
        final RemoveActivitiesQuery query = new RemoveActivitiesQuery();
        // `Arrays.asList` is fixed-size and backed by the caller's array. The copy can grow, and
        // later changes to that array do not reach the query.
        query.ids = new ArrayList<>(Arrays.asList(ids));
        return query;
    }

    public List<String> getIds() {
        return ids;
    }
}
