/*
 * Models a chat-messages request made of a session id, an id, a user id and a ChatPagination,
 * written to the Protocol as fields 1 to 4. write emits each non-null field as a header and value,
 * with strings as type 11 and pagination as a nested struct of type 12 through
 * ChatPagination.write, and then a stop marker. equals and hashCode compare sessionId, id, userId
 * and pagination in that order, which matches the wire ids rather than the order of the field
 * declarations.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetChatMessagesRequest {
    public String sessionId;
    public String id;
    /**
     * Goes on the wire as field 4 even though it is declared before userId, which is field 3.
     */
    public ChatPagination pagination;
    public String userId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetChatMessagesRequest)) {
            return false;
        }
        GetChatMessagesRequest other = (GetChatMessagesRequest) obj;
        // Each string field passes if both sides hold the same reference or this side is non-null
        // and equal; any mismatch drops to the final false.
        if (this.sessionId == other.sessionId || (this.sessionId != null && this.sessionId.equals(other.sessionId))) {
            if (this.id == other.id || (this.id != null && this.id.equals(other.id))) {
                if (this.userId == other.userId || (this.userId != null && this.userId.equals(other.userId))) {
                    // Reached only after sessionId, id and userId have matched; pagination then
                    // gives true if both sides hold the same reference, including both null, or if
                    // the two are equal.
                    if (this.pagination == other.pagination) {
                        return true;
                    }
                    if (this.pagination != null && this.pagination.equals(other.pagination)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR-then-multiply chaining in the same order as equals, with 0 standing in for each null
        // field and int overflow wrapping.
        int hashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        hashCode = (hashCode ^ (this.id == null ? 0 : this.id.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.userId == null ? 0 : this.userId.hashCode())) * -2128831035;
        return (hashCode ^ (this.pagination != null ? this.pagination.hashCode() : 0)) * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetChatMessagesRequest{sessionId=" + this.sessionId + ", id=" + this.id + ", userId=" + this.userId + ", pagination=" + this.pagination + "}";
    }

    public static void write(Protocol oprot, GetChatMessagesRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.id != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.id);
        }
        if (struct.userId != null) {
            oprot.writeFieldBegin(3, (byte) 11);
            oprot.writeString(struct.userId);
        }
        if (struct.pagination != null) {
            // Header type 12 tells a reader that a struct follows, and ChatPagination.write
            // produces its body.
            oprot.writeFieldBegin(4, (byte) 12);
            ChatPagination.write(oprot, struct.pagination);
        }
        // Ends the request even when every field is null, in which case nothing but the stop
        // marker is written.
        oprot.writeFieldStop();
    }
}
