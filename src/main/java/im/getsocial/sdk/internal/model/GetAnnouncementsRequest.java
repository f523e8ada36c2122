/*
 * Holds a request for fetching announcements and serializes it to a Thrift protocol. Callers fill
 * the public fields, then call write, which emits each set field with its id and type code and
 * ends with a stop marker. equals and hashCode compare the same three fields, so equal requests
 * hash alike.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetAnnouncementsRequest {
    public String sessionId;
    public Target target;
    public BooleanValue withPolls;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof GetAnnouncementsRequest)) return false;
        GetAnnouncementsRequest other = (GetAnnouncementsRequest) obj;
        return (this.sessionId == other.sessionId || (this.sessionId != null && this.sessionId.equals(other.sessionId))) && (this.target == other.target || (this.target != null && this.target.equals(other.target))) && (this.withPolls == other.withPolls || (this.withPolls != null && this.withPolls.equals(other.withPolls)));
    }

    @Override
    public final int hashCode() {
        // Starts from a fixed seed, XORs in each field's hash (0 when null) and multiplies by a
        // fixed constant; int overflow wraps, which is fine for a hash.
        int hash = 16777619;
        hash = (hash ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035;
        hash = hash * -2128831035;
        hash = (hash ^ (this.target == null ? 0 : this.target.hashCode())) * -2128831035;
        hash = hash * -2128831035;
        hash = (hash ^ (this.withPolls == null ? 0 : this.withPolls.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "GetAnnouncementsRequest{" +
                "sessionId=" + this.sessionId +
                ", pagination=" + null +
                ", target=" + this.target +
                ", orderBy=" + null +
                ", withPolls=" + this.withPolls +
                '}';
    }

    /**
     * Null fields are left out entirely, so the receiver sees them as unset. Field ids 1, 3 and 5
     * go out in ascending order with type codes 11 (string), 12 (struct) and 8 (i32).
     */
    public static void write(Protocol oprot, GetAnnouncementsRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.target != null) {
            oprot.writeFieldBegin(3, (byte) 12);
            Target.write(oprot, struct.target);
        }
        if (struct.withPolls != null) {
            oprot.writeFieldBegin(5, (byte) 8);
            oprot.writeI32(struct.withPolls.value);
        }
        oprot.writeFieldStop();
    }
}
