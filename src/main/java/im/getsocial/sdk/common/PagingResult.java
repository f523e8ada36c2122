package im.getsocial.sdk.common;

import im.getsocial.sdk.json.serializer.Key;

import java.util.List;

/** One page of results and the cursor of the next page (empty on the last page). */
public final class PagingResult<T> {
    @Key("entries")
    List<T> entries;
    @Key("next")
    String next;

    public PagingResult(final List<T> entries, final String next) {
        this.entries = entries;
        // A null cursor becomes empty, so isLastPage treats it as the last page instead of
        // failing.
        this.next = next == null ? "" : next;
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getNextCursor() {
        return next;
    }

    public boolean isLastPage() {
        return next.isEmpty();
    }
}
