/*
 * Request for a tag search, made of a session id and a search term. equals and hashCode work on
 * values, and write emits each non-null field as a Thrift string under id 1 or 2.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class FindTagsRequest
{
    public String sessionId;

    public String searchTerm;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof FindTagsRequest))
            return false;

        FindTagsRequest that = (FindTagsRequest) o;

        return (sessionId == that.sessionId || (sessionId != null && sessionId.equals(that.sessionId)))
                && (searchTerm == that.searchTerm || (searchTerm != null && searchTerm.equals(that.searchTerm)));
    }

    @Override
    public final String toString()
    {
        return "FindTagsRequest{sessionId=" + sessionId + ", searchTerm=" + searchTerm + "}";
    }

    @Override
    public final int hashCode()
    {
        // These are the hex forms of the same seed and multiplier used by the decimal-written
        // classes here. The hash follows the same fold: XOR in each field's hash (0 for null),
        // then multiply.
        int hash = 0x1000193;
        hash ^= (sessionId == null) ? 0 : sessionId.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (searchTerm == null) ? 0 : searchTerm.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    public static void write(Protocol p, FindTagsRequest s)
    {
        if (s.sessionId != null) {
            p.writeFieldBegin(1, (byte) 11);
            p.writeString(s.sessionId);
        }
        if (s.searchTerm != null) {
            p.writeFieldBegin(2, (byte) 11);
            p.writeString(s.searchTerm);
        }

        // When both fields are null, this stop marker is the only thing written.
        p.writeFieldStop();
    }
}
