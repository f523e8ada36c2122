/*
 * Models one page of friends: a list of Author2 users, a total count and a cursor string, decoded
 * from field 1 as a list, field 2 as a 32-bit integer and field 3 as a string. read loops over
 * field headers until the stop type 0 and fills a member only when both its id and wire type
 * match, so a missing or mistyped field leaves that member null. Unknown ids are skipped. equals,
 * hashCode and toString all run over users, totalNumber and nextCursor in that order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class GetFriendsResponse {
    /**
     * Read from field 3 as a string; stays null when that field is absent or is not type 11.
     */
    public String nextCursor;
    /**
     * Boxed so that an absent field 2 reads as null rather than 0.
     */
    public Integer totalNumber;
    /**
     * Decoded from field 1; becomes an empty, non-null list when the list header count is 0.
     */
    public List<Author2> users;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetFriendsResponse)) {
            return false;
        }
        GetFriendsResponse other = (GetFriendsResponse) obj;
        // Checks users, then totalNumber, then nextCursor, each by same reference or non-null
        // equality; the first mismatch drops through to false.
        if (this.users == other.users || (this.users != null && this.users.equals(other.users))) {
            if (this.totalNumber == other.totalNumber || (this.totalNumber != null && this.totalNumber.equals(other.totalNumber))) {
                if (this.nextCursor == other.nextCursor) {
                    return true;
                }
                if (this.nextCursor != null && this.nextCursor.equals(other.nextCursor)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The first field's hash, or 0 when it is null, is XORed with the seed and multiplied;
        // each later field is XORed in and multiplied in the same order as equals, with int
        // overflow wrapping.
        int hashCode = ((this.users == null ? 0 : this.users.hashCode()) ^ 16777619) * -2128831035;
        hashCode = (hashCode ^ (this.totalNumber == null ? 0 : this.totalNumber.hashCode())) * -2128831035;
        return (hashCode ^ (this.nextCursor == null ? 0 : this.nextCursor.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetFriendsResponse{users=" + this.users + ", totalNumber=" + this.totalNumber + ", nextCursor=" + this.nextCursor + "}";
    }

    public static GetFriendsResponse read(Protocol iprot) {
        GetFriendsResponse obj = new GetFriendsResponse();
        while (true) {
            FieldHeader schemeField = iprot.readFieldBegin();
            if (schemeField.type == (byte) 0) {
                return obj;
            }
            switch (schemeField.id) {
                case (short) 1:
                    if (schemeField.type != (byte) 15) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        // The list header count decides how many Author2.read calls are made; for
                        // example, a count of 3 presizes the ArrayList to 3 and reads three user
                        // structs in order.
                        ListHeader listMetadata = iprot.readListBegin();
                        List<Author2> list = new ArrayList<>(listMetadata.size);
                        for (int i = 0; i < listMetadata.size; i++) {
                            list.add(Author2.read(iprot));
                        }
                        obj.users = list;
                        break;
                    }
                case (short) 2:
                    // Field 2 arriving as anything other than type 8 is skipped; for example, a
                    // type-11 string there leaves totalNumber null.
                    if (schemeField.type != (byte) 8) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        obj.totalNumber = iprot.readI32();
                        break;
                    }
                case (short) 3:
                    // Only type 11 is read as the cursor; any other type for id 3 is skipped
                    // whole.
                    if (schemeField.type != (byte) 11) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        obj.nextCursor = iprot.readString();
                        break;
                    }
                default:
                    FieldSkipper.skip(iprot, schemeField.type);
                    break;
            }
        }
    }
}
