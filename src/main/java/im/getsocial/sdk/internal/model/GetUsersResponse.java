/*
 * Decodes one page of users from a Thrift struct: a list of Author2 entries, a total count and a
 * next-page cursor. read walks field headers until the stop field and accepts each field only
 * under its expected id and type. Everything else goes to FieldSkipper.skip, and missing fields
 * stay null. equals and hashCode cover all three fields in declared order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class GetUsersResponse {
    public List<Author2> users;
    /**
     * The count is read as an i32 (type 8). Each field is read independently, so it can be set
     * while users stays null.
     */
    public Integer totalNumber;
    public String nextCursor;

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetUsersResponse)) {
            return false;
        }
        final GetUsersResponse that = (GetUsersResponse) object;
        return (this.users == that.users || (this.users != null && this.users.equals(that.users)))
                && (this.totalNumber == that.totalNumber || (this.totalNumber != null && this.totalNumber.equals(that.totalNumber)))
                && (this.nextCursor == that.nextCursor || (this.nextCursor != null && this.nextCursor.equals(that.nextCursor)));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (this.users == null ? 0 : this.users.hashCode())) * -2128831035;
        hash = (hash ^ (this.totalNumber == null ? 0 : this.totalNumber.hashCode())) * -2128831035;
        return (hash ^ (this.nextCursor == null ? 0 : this.nextCursor.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetUsersResponse{users=" + this.users + ", totalNumber=" + this.totalNumber + ", nextCursor=" + this.nextCursor + "}";
    }

    public static GetUsersResponse read(final Protocol protocol) {
        final GetUsersResponse struct = new GetUsersResponse();
        for (FieldHeader field = protocol.readFieldBegin(); field.type != 0; field = protocol.readFieldBegin()) {
            if (field.id == 1 && field.type == 15) {
                final ListHeader header = protocol.readListBegin();
                // A fresh list is built each time field 1 appears, so if it arrives twice only the
                // last list is kept.
                struct.users = new ArrayList<>(header.size);
                for (int i = 0; i < header.size; i++) {
                    // Elements are read one after another with Author2.read. A header size of 2
                    // gives exactly two reads, and their wire order is kept.
                    struct.users.add(Author2.read(protocol));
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
