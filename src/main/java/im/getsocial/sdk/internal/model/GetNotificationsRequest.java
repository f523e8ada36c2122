/*
 * Request for a page of notifications, filtered by a status list and a type list, with a session
 * id and pagination. write emits each non-null field in id order: the id as a string (11), the
 * filters as lists of strings (15), and pagination as a nested struct through Pagination.write. A
 * stop marker comes last.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.List;

public final class GetNotificationsRequest {
    public String sessionId;
    /**
     * A null list leaves field 2 out. An empty list is still written, as a list header of size 0
     * with no elements.
     */
    public List<String> statuses;
    public List<String> types;
    public Pagination pagination;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetNotificationsRequest)) {
            return false;
        }
        GetNotificationsRequest that = (GetNotificationsRequest) object;
        // List.equals is order-sensitive: statuses ["read", "unread"] and ["unread", "read"] are
        // not equal.
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.statuses == that.statuses || (this.statuses != null && this.statuses.equals(that.statuses)))
                && (this.types == that.types || (this.types != null && this.types.equals(that.types)))
                && (this.pagination == that.pagination || (this.pagination != null && this.pagination.equals(that.pagination)));
    }

    public final int hashCode() {
        // XOR is symmetric, so starting with the sessionId hash XOR the seed matches the fold in
        // the other classes. Each later step XORs in the next field's hash (0 for null) and
        // multiplies.
        int sessionIdHashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        int statusesHashCode = (sessionIdHashCode ^ (this.statuses == null ? 0 : this.statuses.hashCode())) * -2128831035;
        int typesHashCode = (statusesHashCode ^ (this.types == null ? 0 : this.types.hashCode())) * -2128831035;
        return (typesHashCode ^ (this.pagination == null ? 0 : this.pagination.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "GetNotificationsRequest{sessionId=" + this.sessionId + ", statuses=" + this.statuses + ", types=" + this.types
                + ", pagination=" + this.pagination + "}";
    }

    public static void write(Protocol protocol, GetNotificationsRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.statuses != null) {
            protocol.writeFieldBegin(2, (byte) 15);
            // The list header holds element type 11 and the size. For ["read", "unread"] it writes
            // (11, 2), then both strings in list order.
            protocol.writeListBegin((byte) 11, struct.statuses.size());
            for (String element : struct.statuses) {
                protocol.writeString(element);
            }
        }
        if (struct.types != null) {
            protocol.writeFieldBegin(3, (byte) 15);
            protocol.writeListBegin((byte) 11, struct.types.size());
            for (String element : struct.types) {
                protocol.writeString(element);
            }
        }
        if (struct.pagination != null) {
            protocol.writeFieldBegin(4, (byte) 12);
            Pagination.write(protocol, struct.pagination);
        }
        protocol.writeFieldStop();
    }
}
