/*
 * Holds a reaction request made of a session id, a target entity, a reaction string and a
 * keep-existing flag, and writes it to the wire protocol. Null fields are left out and a stop
 * marker ends the struct. There is no read method.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class CreateReactionRequest {
    public String sessionId;

    /**
     * The target is a nested Entity struct. It is compared through Entity.equals, hashed through
     * Entity.hashCode and written through Entity.write.
     */
    public Entity id;

    public String reaction;

    public Boolean keepExisting;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof CreateReactionRequest)) {
            return false;
        }
        CreateReactionRequest that = (CreateReactionRequest) object;
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.id == that.id || (this.id != null && this.id.equals(that.id)))
                && (this.reaction == that.reaction || (this.reaction != null && this.reaction.equals(that.reaction)))
                && (this.keepExisting == that.keepExisting || (this.keepExisting != null && this.keepExisting.equals(that.keepExisting)));
    }

    public final int hashCode() {
        // Spells out the same folding as the other structs, with one local per step. Start from
        // the seed 16777619, then for each field in order, XOR in its hash (0 when null) and
        // multiply by -2128831035. Each local feeds the next.
        int sessionIdHashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        int idHashCode = (sessionIdHashCode ^ (this.id == null ? 0 : this.id.hashCode())) * -2128831035;
        int reactionHashCode = (idHashCode ^ (this.reaction == null ? 0 : this.reaction.hashCode())) * -2128831035;
        return (reactionHashCode ^ (this.keepExisting == null ? 0 : this.keepExisting.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "CreateReactionRequest{sessionId=" + this.sessionId + ", id=" + this.id + ", reaction=" + this.reaction
                + ", keepExisting=" + this.keepExisting + "}";
    }

    public static void write(Protocol protocol, CreateReactionRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }

        // Type 12 marks a nested struct, and Entity.write emits that struct's contents right after
        // this header.
        if (struct.id != null) {
            protocol.writeFieldBegin(2, (byte) 12);
            Entity.write(protocol, struct.id);
        }

        if (struct.reaction != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.reaction);
        }

        // Because keepExisting is written only when set, null and false differ on the wire: null
        // leaves out field 4, while false sends it.
        if (struct.keepExisting != null) {
            protocol.writeFieldBegin(4, (byte) 2);
            protocol.writeBool(struct.keepExisting);
        }

        protocol.writeFieldStop();
    }
}
