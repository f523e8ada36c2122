/*
 * A bare limit and cursor, defaulting to 20 and an empty string. Simple sets the limit, and next
 * sets the cursor on the same instance. GroupRequests.getChats reads both through the getters.
 */
package im.getsocial.sdk.common;

import im.getsocial.sdk.json.serializer.Key;

/** A page query that has nothing but its limit and cursor. */
public final class SimplePagingQuery {
    @Key("limit")
    int limit = 20;
    @Key("next")
    String next = "";

    public static SimplePagingQuery simple(final int limit) {
        final SimplePagingQuery query = new SimplePagingQuery();
        query.limit = limit;
        return query;
    }

    public SimplePagingQuery next(final String next) {
        // Changes this instance and returns it, so a reused query keeps the last cursor given.
        this.next = next;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public String getNext() {
        return next;
    }
}
