/*
 * Carries a session id, an Entity and a reaction string, and writes them to a Protocol as one
 * struct body. equals, hashCode and toString all cover the same three fields, so two requests that
 * compare equal always hash alike.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class DeleteReactionRequest {
    public String sessionId;

    public Entity id;

    public String reaction;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof DeleteReactionRequest)) {
            return false;
        }
        DeleteReactionRequest that = (DeleteReactionRequest) object;
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.id == that.id || (this.id != null && this.id.equals(that.id)))
                && (this.reaction == that.reaction || (this.reaction != null && this.reaction.equals(that.reaction)));
    }

    public final int hashCode() {
        // Folds the fields in order. Each step XORs a field hash into the running value (0 for
        // null) and multiplies by -2128831035, with int overflow wrapping. With all fields null,
        // the result is ((16777619 * -2128831035) * -2128831035) * -2128831035.
        int sessionIdHashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        int idHashCode = (sessionIdHashCode ^ (this.id == null ? 0 : this.id.hashCode())) * -2128831035;
        return (idHashCode ^ (this.reaction == null ? 0 : this.reaction.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "DeleteReactionRequest{sessionId=" + this.sessionId + ", id=" + this.id + ", reaction=" + this.reaction + "}";
    }

    /**
     * Emits only the non-null fields: id 1 as a string (type 11), id 2 as a nested Entity struct
     * (type 12) and id 3 as a string. A null field is absent from the output, but the closing
     * field stop is always written.
     */
    public static void write(Protocol protocol, DeleteReactionRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }

        if (struct.id != null) {
            protocol.writeFieldBegin(2, (byte) 12);
            Entity.write(protocol, struct.id);
        }

        if (struct.reaction != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.reaction);
        }

        protocol.writeFieldStop();
    }
}
