/*
 * Models a request carrying a session id and a set of string ids, written to the Protocol as field
 * 1 with type 11 and field 2 with type 14. write emits only the non-null fields and then a stop
 * marker. equals and hashCode cover sessionId first and then ids.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Set;

public final class DeleteActivitiesRequest {
    /**
     * Because this is a Set, duplicate ids collapse before writing, and the count in the set
     * header is its size.
     */
    public Set<String> ids;
    public String sessionId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DeleteActivitiesRequest)) {
            return false;
        }
        DeleteActivitiesRequest other = (DeleteActivitiesRequest) obj;
        if (this.sessionId == other.sessionId || (this.sessionId != null && this.sessionId.equals(other.sessionId))) {
            if (this.ids == other.ids || (this.ids != null && this.ids.equals(other.ids))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        return (hashCode ^ (this.ids == null ? 0 : this.ids.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "DeleteActivitiesRequest{sessionId=" + this.sessionId + ", ids=" + this.ids + "}";
    }

    public static void write(Protocol oprot, DeleteActivitiesRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.ids != null) {
            oprot.writeFieldBegin(2, (byte) 14);
            // The set header gives element type 11 and the count, followed by exactly that many
            // strings; an empty set writes a header with count 0 and no elements.
            oprot.writeSetBegin((byte) 11, struct.ids.size());
            for (String element : struct.ids) {
                oprot.writeString(element);
            }
        }
        // Written even when both fields are null, in which case the output is just this stop
        // marker.
        oprot.writeFieldStop();
    }
}
