/*
 * Carries a session id and a push token, written as a Thrift-style struct: both strings go under
 * ids 1 and 2, followed by a stop marker. This type has no reader.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class PushTargetData {
    public String sessionId;
    public String pushToken;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PushTargetData)) {
            return false;
        }
        PushTargetData that = (PushTargetData) object;
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.pushToken == that.pushToken || (this.pushToken != null && this.pushToken.equals(that.pushToken)));
    }

    public final int hashCode() {
        // The session hash and then the token hash are folded in by XOR and multiply. A null field
        // contributes 0, so two instances with both fields null hash alike.
        int sessionIdHashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        return (sessionIdHashCode ^ (this.pushToken == null ? 0 : this.pushToken.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "PushTargetData{sessionId=" + this.sessionId + ", pushToken=" + this.pushToken + "}";
    }

    public static void write(Protocol protocol, PushTargetData struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        // A null token is left out entirely rather than sent empty, so the receiver sees field 2
        // as absent.
        if (struct.pushToken != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.pushToken);
        }
        // The stop marker is written even when both fields are null, producing an empty struct.
        protocol.writeFieldStop();
    }
}
