package im.getsocial.sdk.common;

/** A query for one page of results: its limit, and the cursor where the previous page ended. */
public final class PagingQuery<Q> {
    private final Q query;
    private int limit = 20;
    private String next = "";

    public PagingQuery(final Q query) {
        this.query = query;
    }

    /**
     * The limit is not checked here. Zero or negative values are kept as given.
     */
    public PagingQuery<Q> withLimit(final int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Pass a page's getNextCursor() here to read the page after it.
     */
    public PagingQuery<Q> next(final String next) {
        this.next = next;
        return this;
    }

    public Q getQuery() {
        return query;
    }

    public int getLimit() {
        return limit;
    }

    public String getNext() {
        return next;
    }
}
