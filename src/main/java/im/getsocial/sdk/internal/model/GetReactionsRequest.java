/*
 * Serializes a request for reactions on a target to a Protocol stream. write emits sessionId,
 * target, reaction and pagination as fields 1 to 4 in that order, omitting null ones, and closes
 * with a stop marker. target and pagination are delegated to Entity.write and Pagination.write.
 * equals, hashCode and toString cover the same four fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetReactionsRequest {

    public static void write(Protocol proto, GetReactionsRequest struct) {
        if (struct.sessionId != null) {
            proto.writeFieldBegin(1, (byte) 11);
            proto.writeString(struct.sessionId);
        }
        if (struct.target != null) {
            // Entity.write ends the nested target with its own stop marker, so target is closed
            // before field 3 begins.
            proto.writeFieldBegin(2, (byte) 12);
            Entity.write(proto, struct.target);
        }
        if (struct.reaction != null) {
            // reaction goes out as a plain string field. Leaving it null omits field 3 entirely,
            // while an empty string is still written.
            proto.writeFieldBegin(3, (byte) 11);
            proto.writeString(struct.reaction);
        }
        if (struct.pagination != null) {
            proto.writeFieldBegin(4, (byte) 12);
            Pagination.write(proto, struct.pagination);
        }
        // The stop marker is always written, so a request with every field null is a lone stop.
        proto.writeFieldStop();
    }

    @Override
    public final boolean equals(Object _other) {
        if (this == _other) return true;
        if (_other == null) return false;
        if (!(_other instanceof GetReactionsRequest)) return false;
        GetReactionsRequest _o = (GetReactionsRequest) _other;
        return ((this.sessionId == _o.sessionId) || (this.sessionId != null && this.sessionId.equals(_o.sessionId))) &&
                ((this.target == _o.target) || (this.target != null && this.target.equals(_o.target))) &&
                ((this.reaction == _o.reaction) || (this.reaction != null && this.reaction.equals(_o.reaction))) &&
                ((this.pagination == _o.pagination) || (this.pagination != null && this.pagination.equals(_o.pagination)));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing of the field hashes
        int _h = 16777619;
        _h ^= this.sessionId == null ? 0 : this.sessionId.hashCode();
        _h *= -2128831035;
        _h ^= this.target == null ? 0 : this.target.hashCode();
        _h *= -2128831035;
        _h ^= this.reaction == null ? 0 : this.reaction.hashCode();
        _h *= -2128831035;
        _h ^= this.pagination == null ? 0 : this.pagination.hashCode();
        _h *= -2128831035;
        return _h;
    }

    @Override
    public final String toString() {
        return "GetReactionsRequest{" +
                "sessionId=" + this.sessionId +
                ", target=" + this.target +
                ", reaction=" + this.reaction +
                ", pagination=" + this.pagination +
                '}';
    }

    public String sessionId;

    public Entity target;

    public String reaction;

    public Pagination pagination;

    public GetReactionsRequest() {
    }
}
