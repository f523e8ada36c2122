/*
 * Holds a response map from string keys to MembershipInfo, read from field 1 with wire type 13.
 * read loops over field headers until the stop type 0 and decodes the map only when both id and
 * type match; it skips every other field, so result stays null if no matching field arrives.
 * equals, hashCode and toString all work through this single field.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class AreGroupMembersResponse {
    public Map<String, MembershipInfo> result;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AreGroupMembersResponse)) {
            return false;
        }
        AreGroupMembersResponse other = (AreGroupMembersResponse) obj;
        return this.result == other.result || (this.result != null && this.result.equals(other.result));
    }

    @Override
    public final int hashCode() {
        return ((this.result == null ? 0 : this.result.hashCode()) ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        return "AreGroupMembersResponse{result=" + this.result + "}";
    }

    public static AreGroupMembersResponse read(Protocol iprot) {
        AreGroupMembersResponse obj = new AreGroupMembersResponse();
        while (true) {
            FieldHeader schemeField = iprot.readFieldBegin();
            if (schemeField.type == (byte) 0) {
                return obj;
            }
            // A wrong id and a right id with the wrong type are both skipped; for example, id 1
            // arriving as type 15 is skipped and result stays null.
            if (schemeField.id != (short) 1) {
                FieldSkipper.skip(iprot, schemeField.type);
            } else if (schemeField.type != (byte) 13) {
                FieldSkipper.skip(iprot, schemeField.type);
            } else {
                MapHeader mapMetadata = iprot.readMapBegin();
                // The map is presized from the header count, and each entry is read as a string
                // key followed by a MembershipInfo value; a repeated key keeps the later value,
                // because HashMap.put replaces the earlier one.
                Map<String, MembershipInfo> map = new HashMap<>(mapMetadata.size);
                for (int i = 0; i < mapMetadata.size; i++) {
                    map.put(iprot.readString(), MembershipInfo.read(iprot));
                }
                obj.result = map;
            }
        }
    }
}
