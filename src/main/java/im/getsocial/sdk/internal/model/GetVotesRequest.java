/*
 * Bundles a session id, a target Entity, an option id and a Pagination for a votes query, and
 * writes them as a Thrift struct body. Fields go out in id order 1 to 4, null ones are omitted,
 * and a field stop comes last. Nested structs (type 12) are written by Entity.write and
 * Pagination.write. equals, hashCode and toString cover all four fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetVotesRequest
{
    public String sessionId;

    public Entity target;

    public String optionId;

    public Pagination pagination;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof GetVotesRequest))
            return false;

        GetVotesRequest that = (GetVotesRequest) o;

        return (sessionId == that.sessionId || (sessionId != null && sessionId.equals(that.sessionId)))
                && (target == that.target || (target != null && target.equals(that.target)))
                && (optionId == that.optionId || (optionId != null && optionId.equals(that.optionId)))
                && (pagination == that.pagination || (pagination != null && pagination.equals(that.pagination)));
    }

    @Override
    public final String toString()
    {
        return "GetVotesRequest{sessionId=" + sessionId + ", target=" + target + ", optionId=" + optionId + ", pagination=" + pagination + "}";
    }

    @Override
    public final int hashCode()
    {
        // Example: with only optionId set, the hash is the seed multiplied by the constant twice,
        // xored with optionId's hash, then multiplied twice more, all in wrapping int arithmetic.
        int hash = 0x1000193;
        hash ^= (sessionId == null) ? 0 : sessionId.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (target == null) ? 0 : target.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (optionId == null) ? 0 : optionId.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (pagination == null) ? 0 : pagination.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    public static void write(Protocol p, GetVotesRequest s)
    {
        if (s.sessionId != null) {
            p.writeFieldBegin(1, (byte) 11);
            p.writeString(s.sessionId);
        }
        if (s.target != null) {
            p.writeFieldBegin(2, (byte) 12);
            Entity.write(p, s.target);
        }
        if (s.optionId != null) {
            p.writeFieldBegin(3, (byte) 11);
            p.writeString(s.optionId);
        }
        if (s.pagination != null) {
            p.writeFieldBegin(4, (byte) 12);
            Pagination.write(p, s.pagination);
        }

        // This is written even when every field is null, and the output is then an empty struct
        // body.
        p.writeFieldStop();
    }
}
