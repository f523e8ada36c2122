/*
 * Models a request naming a topic by id within a session, written as string field 1 (sessionId)
 * and string field 2 (id). Null fields are left out, and a stop marker always ends the output.
 * equals and hashCode compare sessionId and then id.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetTopicRequest {
    public String sessionId;
    public String id;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetTopicRequest)) {
            return false;
        }
        GetTopicRequest other = (GetTopicRequest) obj;
        if (this.sessionId == other.sessionId || (this.sessionId != null && this.sessionId.equals(other.sessionId))) {
            // The reference check covers both ids being null; otherwise this side's id must be
            // non-null and equal the other's.
            if (this.id == other.id) {
                return true;
            }
            if (this.id != null && this.id.equals(other.id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        // Chains the id's hash, or 0 for null, into the sessionId hash with the same
        // XOR-then-multiply step.
        return (hashCode ^ (this.id == null ? 0 : this.id.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetTopicRequest{sessionId=" + this.sessionId + ", id=" + this.id + "}";
    }

    public static void write(Protocol oprot, GetTopicRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.id != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.id);
        }
        // Written even when both fields are null, so the output is then just the stop marker.
        oprot.writeFieldStop();
    }
}
