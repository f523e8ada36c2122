package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

/**
 * Response listing group members. members stays null when the field is absent, and is empty only
 * when an empty list is sent.
 */
public final class UpdateGroupMembersResponse {
    public List<SGGroupMember> members;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof UpdateGroupMembersResponse)) return false;
        UpdateGroupMembersResponse other = (UpdateGroupMembersResponse) obj;
        return (this.members == other.members || (this.members != null && this.members.equals(other.members)));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (this.members == null ? 0 : this.members.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "UpdateGroupMembersResponse{" +
                "members=" + this.members +
                '}';
    }

    /**
     * Reads until the stop marker. Field 1 must be a list (type 15); any other type, or any other
     * id, is skipped.
     */
    public static UpdateGroupMembersResponse read(Protocol iprot) {
        UpdateGroupMembersResponse result = new UpdateGroupMembersResponse();
        FieldHeader _field;
        while (true) {
            _field = iprot.readFieldBegin();
            if (_field.type == 0) {
                break;
            }
            switch (_field.id) {
                case 1:
                    if (_field.type == 15) {
                        ListHeader _list = iprot.readListBegin();
                        // Presized to the declared count. A negative count makes the ArrayList
                        // constructor throw IllegalArgumentException.
                        List<SGGroupMember> items = new ArrayList<SGGroupMember>(_list.size);
                        for (int i = 0; i < _list.size; i++) {
                            items.add(SGGroupMember.read(iprot));
                        }
                        result.members = items;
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
