/*
 * Carries a session id, a target Entity, a set of option ids and a keepExisting flag, with value
 * equality and hashing over all four. write encodes the non-null ones in field id order 1 to 4,
 * hands the target to Entity.write, and ends with the stop marker.
 */
package im.getsocial.sdk.internal.model;

public final class CreateVoteRequest
{
    public String sessionId;
    public Entity target;
    public java.util.Set<String> optionIds;
    public Boolean keepExisting;

    // <editor-fold desc="Equals, HashCode and ToString">
    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof CreateVoteRequest)) return false;
        final CreateVoteRequest other = (CreateVoteRequest) o;
        // All four fields must match under the same null-safe rule: either the same reference, or
        // a non-null left side whose equals accepts the right side.
        return (sessionId == other.sessionId || (sessionId != null && sessionId.equals(other.sessionId))) &&
            (target == other.target || (target != null && target.equals(other.target))) &&
            (optionIds == other.optionIds || (optionIds != null && optionIds.equals(other.optionIds))) &&
            (keepExisting == other.keepExisting || (keepExisting != null && keepExisting.equals(other.keepExisting)));
    }

    @Override
    public final int hashCode()
    {
        // Each field's hash, 0 for null, is xored into the seed and then multiplied, in
        // declaration order.
        int h = 16777619;
        h ^= sessionId == null ? 0 : sessionId.hashCode();
        h *= 0x811C9DC5;
        h ^= target == null ? 0 : target.hashCode();
        h *= 0x811C9DC5;
        h ^= optionIds == null ? 0 : optionIds.hashCode();
        h *= 0x811C9DC5;
        h ^= keepExisting == null ? 0 : keepExisting.hashCode();
        h *= 0x811C9DC5;
        return h;
    }

    @Override
    public final String toString()
    {
        return "CreateVoteRequest{" +
            "sessionId=" + sessionId +
            ", target=" + target +
            ", optionIds=" + optionIds +
            ", keepExisting=" + keepExisting +
            '}';
    }
    // </editor-fold>

    public static void write(final im.getsocial.sdk.internal.api.thrift.protocol.Protocol oprot, final CreateVoteRequest o) 
    {
        if (o.sessionId != null)
        {
            oprot.writeFieldBegin(1, (byte)11);
            final String sessionId = o.sessionId;
            oprot.writeString(sessionId);
        }
        if (o.target != null)
        {
            // Tag 12 is the code the readers in this package label struct; the nested encoding is
            // left to Entity.write.
            oprot.writeFieldBegin(2, (byte)12);
            final Entity target = o.target;
            Entity.write(oprot, target);
        }
        if (o.optionIds != null)
        {
            oprot.writeFieldBegin(3, (byte)14);
            final java.util.Set<String> optionIds = o.optionIds;
            // The set header gives element tag 11 and the count before the strings themselves; an
            // empty set still produces this header.
            oprot.writeSetBegin((byte)11, optionIds.size());
            for (final String optionId : optionIds)
            {
                oprot.writeString(optionId);
            }
        }
        // Leaving keepExisting null omits field 4 altogether, which differs from writing false.
        if (o.keepExisting != null)
        {
            oprot.writeFieldBegin(4, (byte)2);
            final Boolean keepExisting = o.keepExisting;
            oprot.writeBool(keepExisting);
        }
        oprot.writeFieldStop();
    }
}
