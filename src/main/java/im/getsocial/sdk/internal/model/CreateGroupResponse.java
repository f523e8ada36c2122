/*
 * Models a response wrapping one SGGroup, decoded from field 1 when it arrives as a struct of type
 * 12. read loops over field headers until the stop type 0 and passes the body to SGGroup.read; it
 * skips any other id or type, so group stays null if field 1 is absent or has the wrong type.
 * equals and hashCode depend only on group.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class CreateGroupResponse {
    public SGGroup group;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CreateGroupResponse)) {
            return false;
        }
        CreateGroupResponse other = (CreateGroupResponse) obj;
        // Same reference, including both null, counts as equal; otherwise a non-null group must
        // equal the other's.
        return this.group == other.group || (this.group != null && this.group.equals(other.group));
    }

    @Override
    public final int hashCode() {
        return ((this.group == null ? 0 : this.group.hashCode()) ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        return "CreateGroupResponse{group=" + this.group + "}";
    }

    public static CreateGroupResponse read(Protocol iprot) {
        CreateGroupResponse obj = new CreateGroupResponse();
        while (true) {
            FieldHeader schemeField = iprot.readFieldBegin();
            if (schemeField.type == (byte) 0) {
                return obj;
            }
            switch (schemeField.id) {
                case (short) 1:
                    if (schemeField.type != (byte) 12) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        // If field 1 appears more than once, the later SGGroup replaces the
                        // earlier one.
                        obj.group = SGGroup.read(iprot);
                        break;
                    }
                default:
                    FieldSkipper.skip(iprot, schemeField.type);
                    break;
            }
        }
    }
}
