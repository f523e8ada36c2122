/*
 * Describes removing a list of users from a group within a session, and serializes it through
 * write into a Thrift-style Protocol. sessionId goes out as field 1, groupId as field 2 and
 * userIds as list field 3, each only when non-null, followed by a stop marker. equals and hashCode
 * compare all three fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import java.util.Iterator;
import java.util.List;

public final class RemoveGroupMembersRequest {
    public String sessionId;
    /**
     * List equality is positional, so the same ids in a different order make two requests unequal;
     * duplicates are written exactly as given.
     */
    public List<String> userIds;
    public String groupId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof RemoveGroupMembersRequest)) {
            return false;
        }
        RemoveGroupMembersRequest removegroupmembersrequest = (RemoveGroupMembersRequest) o;
        return (sessionId == removegroupmembersrequest.sessionId || sessionId != null && sessionId.equals(removegroupmembersrequest.sessionId)) && (groupId == removegroupmembersrequest.groupId || groupId != null && groupId.equals(removegroupmembersrequest.groupId)) && (userIds == removegroupmembersrequest.userIds || userIds != null && userIds.equals(removegroupmembersrequest.userIds));
    }

    @Override
    public final int hashCode() {
        // i receives the userIds hash last. Because XOR is commutative, i ^ l equals l ^ i, so the
        // final line applies the usual per-field step.
        int i = 0;
        int j = (0x1000193 ^ (sessionId != null ? sessionId.hashCode() : 0)) * -2128831035;
        int k = 0;
        if (groupId != null) {
            k = groupId.hashCode();
        }
        int l = (j ^ k) * -2128831035;
        if (userIds != null) {
            i = userIds.hashCode();
        }
        return (i ^ l) * -2128831035;
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("RemoveGroupMembersRequest{sessionId=").append(sessionId).append(", groupId=").append(groupId).append(", userIds=").append(userIds).append("}").toString();
    }

    public static void write(Protocol oProtocol, RemoveGroupMembersRequest removegroupmembersrequest) {
        // only fields that are set are written, each preceded by its id and wire type
        if (removegroupmembersrequest.sessionId != null) {
            oProtocol.writeFieldBegin(1, (byte) 11);
            oProtocol.writeString(removegroupmembersrequest.sessionId);
        }
        if (removegroupmembersrequest.groupId != null) {
            oProtocol.writeFieldBegin(2, (byte) 11);
            oProtocol.writeString(removegroupmembersrequest.groupId);
        }
        if (removegroupmembersrequest.userIds != null) {
            oProtocol.writeFieldBegin(3, (byte) 15);
            // The header declares string elements (type 11) and takes the size before iterating;
            // if the list changed during write, the count and the elements written would disagree.
            oProtocol.writeListBegin((byte) 11, removegroupmembersrequest.userIds.size());
            // The loop body is empty; each update step casts the next element to String and writes
            // it.
            for (Iterator iterator = removegroupmembersrequest.userIds.iterator(); iterator.hasNext(); oProtocol.writeString((String) iterator.next())) { }
        }
        // Closes the struct with the stop marker, whichever fields were written.
        oProtocol.writeFieldStop();
    }
}
