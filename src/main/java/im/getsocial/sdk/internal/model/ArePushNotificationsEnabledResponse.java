/*
 * Holds the single boolean answer of the push-notification status call and decodes it from the
 * wire protocol. There is only a read method, no write method.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class ArePushNotificationsEnabledResponse {
    public Boolean enabled;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ArePushNotificationsEnabledResponse)) {
            return false;
        }
        ArePushNotificationsEnabledResponse that = (ArePushNotificationsEnabledResponse) object;
        return this.enabled == that.enabled || (this.enabled != null && this.enabled.equals(that.enabled));
    }

    public final int hashCode() {
        // Folds the one field the same way the multi-field structs do. The field's hash (0 when
        // null) is XORed into the seed 16777619 and then multiplied by -2128831035, and int
        // overflow wraps.
        return ((this.enabled == null ? 0 : this.enabled.hashCode()) ^ 16777619) * -2128831035;
    }

    public final String toString() {
        return "ArePushNotificationsEnabledResponse{enabled=" + this.enabled + "}";
    }

    public static ArePushNotificationsEnabledResponse read(Protocol protocol) {
        ArePushNotificationsEnabledResponse struct = new ArePushNotificationsEnabledResponse();
        // Reads field headers until one of type 0 ends the struct. Only field 1 with type 2, the
        // bool type, is kept. Anything else, including field 1 with another type, is skipped so
        // the stream stays aligned. If field 1 never arrives, enabled stays null.
        for (FieldHeader head = protocol.readFieldBegin(); head.type != 0; head = protocol.readFieldBegin()) {
            if (head.id == 1 && head.type == 2) {
                struct.enabled = protocol.readBool();
            } else {
                FieldSkipper.skip(protocol, head.type);
            }
        }
        return struct;
    }
}
