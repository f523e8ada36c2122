/*
 * Carries a session id and a set of user ids, written as a Thrift-style struct. Each non-null
 * field goes under ids 1 and 2, the set as string elements, then a stop marker.
 */
package im.getsocial.sdk.internal.model;

public final class SetFriendsRequest
{
    public String sessionId;
    public java.util.Set<String> userIds;

    // <editor-fold desc="Equals, HashCode and ToString">
    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof SetFriendsRequest)) return false;
        final SetFriendsRequest other = (SetFriendsRequest) o;
        // Set equality does not depend on iteration order, so requests with the same ids in any
        // order are equal.
        return (sessionId == other.sessionId || (sessionId != null && sessionId.equals(other.sessionId))) &&
            (userIds == other.userIds || (userIds != null && userIds.equals(other.userIds)));
    }

    @Override
    public final int hashCode()
    {
        int h = 16777619;
        h ^= sessionId == null ? 0 : sessionId.hashCode();
        // 0x811C9DC5 equals -2128831035 as an int, so this hash follows the same XOR-then-multiply
        // scheme as the other types.
        h *= 0x811C9DC5;
        h ^= userIds == null ? 0 : userIds.hashCode();
        h *= 0x811C9DC5;
        return h;
    }

    @Override
    public final String toString()
    {
        return "SetFriendsRequest{" +
            "sessionId=" + sessionId +
            ", userIds=" + userIds +
            '}';
    }
    // </editor-fold>

    public static void write(final im.getsocial.sdk.internal.api.thrift.protocol.Protocol oprot, final SetFriendsRequest o) 
    {
        if (o.sessionId != null)
        {
            oprot.writeFieldBegin(1, (byte)11);
            final String sessionId = o.sessionId;
            oprot.writeString(sessionId);
        }
        if (o.userIds != null)
        {
            oprot.writeFieldBegin(2, (byte)14);
            final java.util.Set<String> userIds = o.userIds;
            // Set type 14 wraps string elements (11). The count comes from size() before the loop,
            // so the set must not change while it is written.
            oprot.writeSetBegin((byte)11, userIds.size());
            for (final String userId : userIds)
            {
                oprot.writeString(userId);
            }
        }
        // The stop marker closes the struct even if no field was emitted.
        oprot.writeFieldStop();
    }
}
