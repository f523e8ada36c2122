/*
 * Carries a session id and a string-to-string map of request data, written as a Thrift-style
 * struct for sending. This type has no reader. write emits each non-null field and then a stop
 * marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Map;

public final class RefreshUserRequest {
    public String sessionId;
    public Map<String, String> requestData;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RefreshUserRequest)) {
            return false;
        }
        RefreshUserRequest that = (RefreshUserRequest) object;
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.requestData == that.requestData || (this.requestData != null && this.requestData.equals(that.requestData)));
    }

    public final int hashCode() {
        int sessionIdHashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        // A map's hashCode does not depend on entry order, so equal maps hash alike however they
        // were filled.
        return (sessionIdHashCode ^ (this.requestData == null ? 0 : this.requestData.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "RefreshUserRequest{sessionId=" + this.sessionId + ", requestData=" + this.requestData + "}";
    }

    public static void write(Protocol protocol, RefreshUserRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.requestData != null) {
            protocol.writeFieldBegin(2, (byte) 13);
            // Both the key type and the value type are 11 (string). The entries follow as key then
            // value in the map's iteration order, and an empty map still writes a header with
            // count 0.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.requestData.size());
            for (Map.Entry<String, String> entry : struct.requestData.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        // The stop marker ends the struct whether or not any field was written.
        protocol.writeFieldStop();
    }
}
