/*
 * Carries a session id, a list of notification ids and a status string, written as a Thrift-style
 * struct for sending. write emits each non-null field under ids 1 to 3 and closes with a stop
 * marker. This type has no reader.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.List;

public final class NotificationsStatusQuery {
    public String sessionId;
    public List<String> ids;
    public String status;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationsStatusQuery)) {
            return false;
        }
        NotificationsStatusQuery that = (NotificationsStatusQuery) object;
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.ids == that.ids || (this.ids != null && this.ids.equals(that.ids)))
                && (this.status == that.status || (this.status != null && this.status.equals(that.status)));
    }

    public final int hashCode() {
        // Here the session hash is XORed with 16777619 before the multiply, rather than starting
        // from that constant. Because XOR commutes, the result is the same as the start-then-fold
        // form used elsewhere.
        int sessionIdHashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        int idsHashCode = (sessionIdHashCode ^ (this.ids == null ? 0 : this.ids.hashCode())) * -2128831035;
        return (idsHashCode ^ (this.status == null ? 0 : this.status.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "NotificationsStatusQuery{sessionId=" + this.sessionId + ", ids=" + this.ids + ", status=" + this.status + "}";
    }

    public static void write(Protocol protocol, NotificationsStatusQuery struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.ids != null) {
            // A list of strings uses code 15 for the list and 11 for its elements. The elements
            // are written in list order, with the count taken before the loop.
            protocol.writeFieldBegin(2, (byte) 15);
            protocol.writeListBegin((byte) 11, struct.ids.size());
            for (String element : struct.ids) {
                protocol.writeString(element);
            }
        }
        if (struct.status != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            // A null status is left out entirely, so the receiver sees field 3 as absent rather
            // than empty.
            protocol.writeString(struct.status);
        }
        protocol.writeFieldStop();
    }
}
