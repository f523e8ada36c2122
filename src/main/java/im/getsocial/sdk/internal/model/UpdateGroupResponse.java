/*
 * Holds the reply to a group update, decoded from a Thrift protocol. read loops over the field
 * headers until the stop marker and fills group from field 1 through SGGroup.read. equals,
 * hashCode and toString depend only on group.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class UpdateGroupResponse {
    public SGGroup group;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof UpdateGroupResponse)) return false;
        UpdateGroupResponse other = (UpdateGroupResponse) obj;
        return (this.group == other.group || (this.group != null && this.group.equals(other.group)));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (this.group == null ? 0 : this.group.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "UpdateGroupResponse{" +
                "group=" + this.group +
                '}';
    }

    /**
     * Any field other than id 1 with type 12 is skipped through FieldSkipper, which keeps the
     * stream aligned. If field 1 never arrives, group stays null; if it repeats, the last one
     * wins.
     */
    public static UpdateGroupResponse read(Protocol iprot) {
        UpdateGroupResponse result = new UpdateGroupResponse();
        FieldHeader _field;
        while (true) {
            _field = iprot.readFieldBegin();
            // Type 0 is the stop marker ending this struct.
            if (_field.type == 0) {
                break;
            }
            switch (_field.id) {
                case 1:
                    if (_field.type == 12) {
                        result.group = SGGroup.read(iprot);
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                default:
                    FieldSkipper.skip(iprot, _field.type);
                    break;
            }
        }
        return result;
    }


}
