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
        SGGroup group = this.group;
        SGGroup otherGroup = other.group;
        return group == otherGroup || (group != null && group.equals(otherGroup));
    }

    @Override
    public final int hashCode() {
        SGGroup group = this.group;
        return ((group == null ? 0 : group.hashCode()) ^ 16777619) * -2128831035;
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
