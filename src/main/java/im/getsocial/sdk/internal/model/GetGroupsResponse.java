/*
 * Decodes one page of groups from a Thrift struct: the group list, a total count and a cursor.
 * read fills each field that arrives with its expected id and type, calling SGGroup.read once per
 * list element. Fields that never arrive stay null. equals and hashCode cover all three fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class GetGroupsResponse {
    public List<SGGroup> groups;
    public Integer totalNumber;
    /**
     * Holds the cursor string for the next page. It is null when the response lacked field 3 as a
     * string.
     */
    public String nextCursor;

    @Override
    public final boolean equals(final Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof GetGroupsResponse)) {
            return false;
        }
        final GetGroupsResponse other = (GetGroupsResponse) that;
        // List.equals is order-sensitive, so the same groups in another order are not equal. A
        // null list also differs from an empty one.
        return (this.groups == other.groups || (this.groups != null && this.groups.equals(other.groups)))
                && (this.totalNumber == other.totalNumber || (this.totalNumber != null && this.totalNumber.equals(other.totalNumber)))
                && (this.nextCursor == other.nextCursor || (this.nextCursor != null && this.nextCursor.equals(other.nextCursor)));
    }

    @Override
    public final int hashCode() {
        int code = 16777619;
        code = (code ^ (this.groups == null ? 0 : this.groups.hashCode())) * -2128831035;
        code = (code ^ (this.totalNumber == null ? 0 : this.totalNumber.hashCode())) * -2128831035;
        return (code ^ (this.nextCursor == null ? 0 : this.nextCursor.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetGroupsResponse{groups=" + groups + ", totalNumber=" + totalNumber + ", nextCursor=" + nextCursor + "}";
    }

    public static GetGroupsResponse read(final Protocol protocol) {
        final GetGroupsResponse struct = new GetGroupsResponse();
        for (FieldHeader field = protocol.readFieldBegin(); field.type != 0; field = protocol.readFieldBegin()) {
            // Field 1 is accepted only as a list (type 15). A list sent under id 2 matches neither
            // branch, goes to the skipper, and leaves totalNumber unset.
            if (field.id == 1 && field.type == 15) {
                final ListHeader list = protocol.readListBegin();
                // Capacity comes from the header size. Elements are read in sequence, so a size of
                // 3 makes three SGGroup.read calls and keeps wire order. If field 1 arrives twice,
                // the later list replaces the earlier one.
                struct.groups = new ArrayList<>(list.size);
                for (int i = 0; i < list.size; i++) {
                    struct.groups.add(SGGroup.read(protocol));
                }
            } else if (field.id == 2 && field.type == 8) {
                struct.totalNumber = protocol.readI32();
            } else if (field.id == 3 && field.type == 11) {
                struct.nextCursor = protocol.readString();
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
        }
        return struct;
    }
}
