/*
 * Pairs a session id with a promo code string and writes them to a Protocol as string fields 1 and
 * 2, followed by a stop marker; there is no read direction. equals and hashCode cover exactly
 * those two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class ClaimPromoCodeRequest {
    public String sessionId;
    public String code;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ClaimPromoCodeRequest)) {
            return false;
        }
        final ClaimPromoCodeRequest that = (ClaimPromoCodeRequest)obj;
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId))) && (this.code == that.code || (this.code != null && this.code.equals(that.code)));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
        // The code's hash is mixed in after the session's, so swapping the two strings between
        // fields generally changes the result.
        result = (result ^ ((this.code == null) ? 0 : this.code.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "ClaimPromoCodeRequest{" +
                "sessionId=" + this.sessionId +
                ", code=" + this.code +
                '}';
    }

    // Field type codes: 11 string
    public static void write(final Protocol oprot, final ClaimPromoCodeRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        // A null code leaves out field 2, while an empty string is still written.
        if (struct.code != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.code);
        }
        oprot.writeFieldStop();
    }
}
