/*
 * Wraps a list of group ids to remove.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.List;

/** Groups to remove, by id. */
public final class RemoveGroupsQuery {
    @Key("ids")
    List<String> ids;

    /**
     * Keeps the caller's list itself, so later changes to that list change the query.
     */
    public static RemoveGroupsQuery groups(final List<String> ids) {
        final RemoveGroupsQuery query = new RemoveGroupsQuery();
        query.ids = ids;
        return query;
    }
}
