/*
 * Holds a session id, a group id and a list of user ids for a membership query, and writes them as
 * a Thrift struct body. equals, hashCode and toString all work on the three fields by value, and a
 * null field matches only null. write emits each non-null field with its fixed id and type code,
 * then a field stop, so null fields are left out.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import java.util.List;

public final class AreGroupMembersRequest
{
    public String sessionId;

    public String groupId;

    public List<String> userIds;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        // The class is final, so this test admits only AreGroupMembersRequest itself; any other
        // type compares unequal.
        if (!(o instanceof AreGroupMembersRequest))
            return false;

        AreGroupMembersRequest that = (AreGroupMembersRequest) o;

        return (sessionId == that.sessionId || (sessionId != null && sessionId.equals(that.sessionId)))
                && (groupId == that.groupId || (groupId != null && groupId.equals(that.groupId)))
                && (userIds == that.userIds || (userIds != null && userIds.equals(that.userIds)));
    }

    @Override
    public final String toString()
    {
        return "AreGroupMembersRequest{sessionId=" + sessionId + ", groupId=" + groupId + ", userIds=" + userIds + "}";
    }

    @Override
    public final int hashCode()
    {
        // Starts from a seed, then for each field xors in its hash (0 when null) and multiplies,
        // wrapping on int overflow; the order of the fields therefore affects the result.
        int hash = 0x1000193;
        hash ^= (sessionId == null) ? 0 : sessionId.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (groupId == null) ? 0 : groupId.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (userIds == null) ? 0 : userIds.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    public static void write(Protocol p, AreGroupMembersRequest s)
    {
        if (s.sessionId != null) {
            p.writeFieldBegin(1, (byte) 11);
            p.writeString(s.sessionId);
        }
        if (s.groupId != null) {
            p.writeFieldBegin(2, (byte) 11);
            p.writeString(s.groupId);
        }
        if (s.userIds != null) {
            p.writeFieldBegin(3, (byte) 15);
            // Type 15 marks a list field; the header gives element type 11 (string) and the count,
            // and one writeString per element follows in list order.
            p.writeListBegin((byte) 11, s.userIds.size());
            for (String i : s.userIds) {
                p.writeString(i);
            }
        }

        p.writeFieldStop();
    }
}
