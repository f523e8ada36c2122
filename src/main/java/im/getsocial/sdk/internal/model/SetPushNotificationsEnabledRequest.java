/*
 * Carries a session id and an on/off flag, written as a Thrift-style struct. The string goes under
 * id 1, the flag as a boolean under id 2, then a stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class SetPushNotificationsEnabledRequest {
    public String sessionId;
    /**
     * The flag is boxed so that leaving it null omits it from the stream rather than sending
     * false.
     */
    public Boolean enabled;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetPushNotificationsEnabledRequest)) {
            return false;
        }
        SetPushNotificationsEnabledRequest that = (SetPushNotificationsEnabledRequest) object;
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.enabled == that.enabled || (this.enabled != null && this.enabled.equals(that.enabled)));
    }

    public final int hashCode() {
        int sessionIdHashCode = ((this.sessionId == null ? 0 : this.sessionId.hashCode()) ^ 16777619) * -2128831035;
        // Boolean.hashCode gives fixed, distinct values for true and false, and null contributes
        // 0. So enabled, disabled and unset each feed a different value into the hash.
        return (sessionIdHashCode ^ (this.enabled == null ? 0 : this.enabled.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "SetPushNotificationsEnabledRequest{sessionId=" + this.sessionId + ", enabled=" + this.enabled + "}";
    }

    public static void write(Protocol protocol, SetPushNotificationsEnabledRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.enabled != null) {
            protocol.writeFieldBegin(2, (byte) 2);
            // writeBool unboxes the Boolean, and the null check above keeps that from throwing.
            protocol.writeBool(struct.enabled);
        }
        protocol.writeFieldStop();
    }
}
