/*
 * Request to look up a promo code for a session. It holds two optional strings with value equality
 * and a hash over both. write sends each non-null one as a Thrift string field, id 1 then id 2,
 * before the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetPromoCodeRequest {
    public String sessionId;
    public String code;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetPromoCodeRequest)) {
            return false;
        }
        GetPromoCodeRequest that = (GetPromoCodeRequest) object;
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.code == that.code || (this.code != null && this.code.equals(that.code)));
    }

    public final int hashCode() {
        // Two steps: the sessionId hash XOR the seed, times the constant; then the code hash XOR
        // that result, times the constant again. Nulls count as 0.
        int sessionIdHashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        return (sessionIdHashCode ^ (this.code == null ? 0 : this.code.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "GetPromoCodeRequest{sessionId=" + this.sessionId + ", code=" + this.code + "}";
    }

    public static void write(Protocol protocol, GetPromoCodeRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.code != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.code);
        }
        protocol.writeFieldStop();
    }
}
