/*
 * Carries a session id, a target Entity and a set of option ids for removing a vote, and writes
 * them as a Thrift struct body. Value equality and the hash cover all three fields, with null
 * matching only null. write skips null fields, hands the target to Entity.write, and ends with a
 * field stop.
 */
package im.getsocial.sdk.internal.model;

public final class DeleteVoteRequest
{
    public String sessionId;
    public Entity target;
    public java.util.Set<String> optionIds;

    // <editor-fold desc="Equals, HashCode and ToString">
    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof DeleteVoteRequest)) return false;
        final DeleteVoteRequest other = (DeleteVoteRequest) o;
        return (sessionId == other.sessionId || (sessionId != null && sessionId.equals(other.sessionId))) &&
            (target == other.target || (target != null && target.equals(other.target))) &&
            (optionIds == other.optionIds || (optionIds != null && optionIds.equals(other.optionIds)));
    }

    @Override
    public final int hashCode()
    {
        // 16777619 is the same seed that the other classes here write as 0x1000193; each field's
        // hash, or 0 for null, is xored in and the total multiplied, wrapping on int overflow.
        int h = 16777619;
        h ^= sessionId == null ? 0 : sessionId.hashCode();
        h *= 0x811C9DC5;
        h ^= target == null ? 0 : target.hashCode();
        h *= 0x811C9DC5;
        h ^= optionIds == null ? 0 : optionIds.hashCode();
        h *= 0x811C9DC5;
        return h;
    }

    @Override
    public final String toString()
    {
        return "DeleteVoteRequest{" +
            "sessionId=" + sessionId +
            ", target=" + target +
            ", optionIds=" + optionIds +
            '}';
    }
    // </editor-fold>

    public static void write(final im.getsocial.sdk.internal.api.thrift.protocol.Protocol oprot, final DeleteVoteRequest o) 
    {
        if (o.sessionId != null)
        {
            oprot.writeFieldBegin(1, (byte)11);
            final String sessionId = o.sessionId;
            oprot.writeString(sessionId);
        }
        if (o.target != null)
        {
            // Type 12 marks a nested struct, whose body comes from Entity.write.
            oprot.writeFieldBegin(2, (byte)12);
            final Entity target = o.target;
            Entity.write(oprot, target);
        }
        if (o.optionIds != null)
        {
            // Type 14 marks a set field; the header gives element type 11 (string) and the count,
            // and the elements follow in the set's iteration order, which depends on the Set
            // implementation stored here.
            oprot.writeFieldBegin(3, (byte)14);
            final java.util.Set<String> optionIds = o.optionIds;
            oprot.writeSetBegin((byte)11, optionIds.size());
            for (final String optionId : optionIds)
            {
                oprot.writeString(optionId);
            }
        }
        oprot.writeFieldStop();
    }
}
