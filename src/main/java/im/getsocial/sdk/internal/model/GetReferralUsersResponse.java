/*
 * Decodes a page of referral events and the cursor for the next page from a Thrift struct. read
 * loops over field headers until the stop field. It builds the event list with one
 * ReferralEvent.read per element. Unexpected ids, or expected ids carrying another type, are
 * handed to FieldSkipper.skip.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class GetReferralUsersResponse {
    public List<ReferralEvent> events;
    public String nextCursor;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetReferralUsersResponse)) {
            return false;
        }
        GetReferralUsersResponse that = (GetReferralUsersResponse) o;
        // A null events list and an empty one are not equal, so a response that omitted field 1
        // differs from one that sent an empty list.
        return (events == that.events || events != null && events.equals(that.events))
                && (nextCursor == that.nextCursor || nextCursor != null && nextCursor.equals(that.nextCursor));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (events == null ? 0 : events.hashCode())) * -2128831035;
        hash = (hash ^ (nextCursor == null ? 0 : nextCursor.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "GetReferralUsersResponse{events=" + events + ", nextCursor=" + nextCursor + "}";
    }

    public static GetReferralUsersResponse read(Protocol protocol) {
        GetReferralUsersResponse struct = new GetReferralUsersResponse();
        for (FieldHeader header = protocol.readFieldBegin(); header.type != 0; header = protocol.readFieldBegin()) {
            if (header.id == 1 && header.type == 15) {
                ListHeader listHeader = protocol.readListBegin();
                // The list is sized from the header. A size of 0 yields an empty list, not null.
                List<ReferralEvent> list = new ArrayList<>(listHeader.size);
                for (int i = 0; i < listHeader.size; i++) {
                    list.add(ReferralEvent.read(protocol));
                }
                struct.events = list;
            } else if (header.id == 2 && header.type == 11) {
                // The cursor is accepted only as a string (type 11). It stays null when absent,
                // which is the value a caller sees when no cursor was sent.
                struct.nextCursor = protocol.readString();
            } else {
                FieldSkipper.skip(protocol, header.type);
            }
        }
        return struct;
    }
}
