/*
 * Holds a purchase-validation call and writes it to a Protocol stream as string fields 1 to 4. The
 * fields are the session id, purchases, signatures and product type, each a single string. write
 * leaves out null fields and ends with a stop marker. equals, hashCode and toString use the same
 * four fields. Only a writer is defined here.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class ValidatePurchasesRequest {
    public String sessionId;
    public String purchases;
    public String signatures;
    public String productType;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ValidatePurchasesRequest)) {
            return false;
        }
        final ValidatePurchasesRequest that = (ValidatePurchasesRequest) obj;
        // Null-safe comparison of all four strings. instanceof would already reject null, so the
        // explicit null check above just returns early.
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.purchases == that.purchases || (this.purchases != null && this.purchases.equals(that.purchases)))
                && (this.signatures == that.signatures || (this.signatures != null && this.signatures.equals(that.signatures)))
                && (this.productType == that.productType || (this.productType != null && this.productType.equals(that.productType)));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        // Four XOR-and-multiply steps in field order. Each null field XORs 0, so two requests that
        // are entirely null hash the same.
        result = (result ^ ((this.sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
        result = (result ^ ((this.purchases == null) ? 0 : this.purchases.hashCode())) * -2128831035;
        result = (result ^ ((this.signatures == null) ? 0 : this.signatures.hashCode())) * -2128831035;
        result = (result ^ ((this.productType == null) ? 0 : this.productType.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "ValidatePurchasesRequest{" +
                "sessionId=" + this.sessionId +
                ", purchases=" + this.purchases +
                ", signatures=" + this.signatures +
                ", productType=" + this.productType +
                '}';
    }

    // Field type codes: 11 string
    public static void write(final Protocol oprot, final ValidatePurchasesRequest struct) {
        // On the stream, a field is identified by its numeric id, not by its position; the readers
        // in this package switch on header.id. Renumbering a field therefore changes which field a
        // reader takes it for.
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.purchases != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.purchases);
        }
        if (struct.signatures != null) {
            oprot.writeFieldBegin(3, (byte) 11);
            oprot.writeString(struct.signatures);
        }
        if (struct.productType != null) {
            oprot.writeFieldBegin(4, (byte) 11);
            oprot.writeString(struct.productType);
        }
        // The stop marker is written even when every field is null, so an empty request is just
        // the stop marker.
        oprot.writeFieldStop();
    }
}
