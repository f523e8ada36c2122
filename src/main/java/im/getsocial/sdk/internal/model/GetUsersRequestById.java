/*
 * Carries a session id and a list of user ids and writes them to a Protocol as a struct body.
 * equals and hashCode compare and fold both fields, treating null as a value of its own.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.List;

public final class GetUsersRequestById {
    public String sessionId;
    public List<String> userIds;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof GetUsersRequestById)) {
            return false;
        }
        GetUsersRequestById that = (GetUsersRequestById) object;
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.userIds == that.userIds || (this.userIds != null && this.userIds.equals(that.userIds)));
    }

    public final int hashCode() {
        int sessionIdHashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        return (sessionIdHashCode ^ (this.userIds == null ? 0 : this.userIds.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "GetUsersRequestById{sessionId=" + this.sessionId + ", userIds=" + this.userIds + "}";
    }

    public static void write(Protocol protocol, GetUsersRequestById struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }

        // A null list is left out entirely, while an empty list is still written as field 2 with a
        // list header whose count is 0.
        if (struct.userIds != null) {
            protocol.writeFieldBegin(2, (byte) 15);
            // The header gives element type 11 (string) and the list size, and that many strings
            // follow, so the count must match the number of elements written.
            protocol.writeListBegin((byte) 11, struct.userIds.size());
            for (String userId : struct.userIds) {
                protocol.writeString(userId);
            }

        }

        protocol.writeFieldStop();
    }
}
