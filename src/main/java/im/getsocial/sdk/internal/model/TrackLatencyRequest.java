/*
 * Packs a session id, an RPC name and two 64-bit latency values into a Protocol stream as fields 1
 * to 4, leaving out any that are null and ending with a stop marker. equals, hashCode and toString
 * work over the same four fields, and each field is compared so that null is handled.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class TrackLatencyRequest {
    /**
     * Session ID
     */
    public String sessionId;

    /**
     * RPC name
     */
    public String rpc;

    /**
     * RPC latency
     */
    public Long latency;

    /**
     * Connection latency
     */
    public Long connectionLatency;

    /**
     * The field ids and type codes here fix the wire layout: the two strings go with type 11 and
     * the two Long values with type 10.
     */
    public static void write(final Protocol oprot, final TrackLatencyRequest struct) {

        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.rpc != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.rpc);
        }
        if (struct.latency != null) {
            oprot.writeFieldBegin(3, (byte) 10);
            // The Long is unboxed for writeI64 only after the null check, so a missing latency is
            // skipped instead of throwing NullPointerException.
            oprot.writeI64(struct.latency);
        }
        if (struct.connectionLatency != null) {
            oprot.writeFieldBegin(4, (byte) 10);
            oprot.writeI64(struct.connectionLatency);
        }
        // The stop marker ends the field list even when every field is null.
        oprot.writeFieldStop();
    }

    /**
     * Performs a deep comparison of this {@link TrackLatencyRequest} object with another one.
     */
    public boolean equals(final Object another) {
        if (this == another)
            return true;
        if (another == null)
            return false;
        if (!(another instanceof TrackLatencyRequest))
            return false;
        final TrackLatencyRequest otherObject = (TrackLatencyRequest) another;

        if (this.sessionId == otherObject.sessionId || (this.sessionId != null && this.sessionId.equals(otherObject.sessionId))) {
            if (this.rpc == otherObject.rpc || (this.rpc != null && this.rpc.equals(otherObject.rpc))) {
                // Long values are compared with equals after the identity test, so two separate
                // Long objects holding the same number count as equal; == alone would miss them
                // outside the small boxing cache.
                if (this.latency == otherObject.latency || (this.latency != null && this.latency.equals(otherObject.latency))) {
                    if (this.connectionLatency == otherObject.connectionLatency || (this.connectionLatency != null && this.connectionLatency.equals(otherObject.connectionLatency))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Computes a total hash code based on the hash codes of all member fields.
     */
    public int hashCode() {
        int hashCode = 16777619;

        hashCode = (hashCode ^ (this.sessionId != null ? this.sessionId.hashCode() : 0)) * -2128831035;
        hashCode = (hashCode ^ (this.rpc != null ? this.rpc.hashCode() : 0)) * -2128831035;
        // Long.hashCode folds the high and low 32 bits together, so latencies that differ only in
        // their high bits still change the hash.
        hashCode = (hashCode ^ (this.latency != null ? this.latency.hashCode() : 0)) * -2128831035;
        hashCode = (hashCode ^ (this.connectionLatency != null ? this.connectionLatency.hashCode() : 0)) * -2128831035;

        return hashCode;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("TrackLatencyRequest");

        sb.append("{");
        sb.append("sessionId=").append(this.sessionId);
        sb.append(", rpc=").append(this.rpc);
        sb.append(", latency=").append(this.latency);
        sb.append(", connectionLatency=").append(this.connectionLatency);
        sb.append("}");

        return sb.toString();
    }
}
