package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GetNotificationsResponse {
    public List<PNNotification> notifications;

    public Integer totalNumber;

    public String nextCursor;

    public Map<String, Author2> authors;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof GetNotificationsResponse)) {
            return false;
        }
        GetNotificationsResponse that = (GetNotificationsResponse) object;
        return (this.notifications == that.notifications || (this.notifications != null && this.notifications.equals(that.notifications)))
                && (this.totalNumber == that.totalNumber || (this.totalNumber != null && this.totalNumber.equals(that.totalNumber)))
                && (this.nextCursor == that.nextCursor || (this.nextCursor != null && this.nextCursor.equals(that.nextCursor)))
                && (this.authors == that.authors || (this.authors != null && this.authors.equals(that.authors)));
    }

    public final int hashCode() {
        int notificationsHashCode = ((this.notifications == null ? 0 : this.notifications.hashCode()) ^ 16777619) * -2128831035;
        int totalNumberHashCode = (notificationsHashCode ^ (this.totalNumber == null ? 0 : this.totalNumber.hashCode())) * -2128831035;
        int nextCursorHashCode = (totalNumberHashCode ^ (this.nextCursor == null ? 0 : this.nextCursor.hashCode())) * -2128831035;
        return (nextCursorHashCode ^ (this.authors == null ? 0 : this.authors.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "GetNotificationsResponse{notifications=" + this.notifications
                + ", totalNumber=" + this.totalNumber
                + ", nextCursor=" + this.nextCursor
                + ", authors=" + this.authors + "}";
    }

    /**
     * Fields may arrive in any order, and any may be missing; a missing field stays null. An
     * unknown id, or a known id with an unexpected type code, is skipped rather than failing, so
     * the reader tolerates fields it doesn't know. If an id repeats, the later value replaces the
     * earlier one.
     */
    public static GetNotificationsResponse read(Protocol protocol) {
        GetNotificationsResponse struct = new GetNotificationsResponse();

        FieldHeader head;
        while (true) {
            head = protocol.readFieldBegin();
            // A field type of 0 marks the end of the struct.
            if (head.type != 0) {
                switch (head.id) {
                    case 1:
                        if (head.type == 15) {
                            ListHeader listHeader = protocol.readListBegin();
                            // An empty list on the wire yields an empty list, not null, so callers
                            // can tell an absent field from one with no entries. The header size
                            // is used as the initial capacity.
                            struct.notifications = new ArrayList<PNNotification>(listHeader.size);
                            PNNotification element;
                            for (int i = 0; i < listHeader.size; ++i) {
                                element = PNNotification.read(protocol);
                                struct.notifications.add(element);
                            }

                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 2:
                        if (head.type == 8) {
                            // totalNumber is boxed so that its absence stays null instead of
                            // reading as 0.
                            struct.totalNumber = protocol.readI32();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 3:
                        if (head.type == 11) {
                            struct.nextCursor = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 4:
                        if (head.type == 13) {
                            MapHeader mapHeader = protocol.readMapBegin();
                            // Each entry's key is read before its value. A repeated key keeps the
                            // last value.
                            struct.authors = new HashMap<String, Author2>(mapHeader.size);
                            for (int i = 0; i < mapHeader.size; ++i) {
                                String key = protocol.readString();
                                Author2 value = Author2.read(protocol);
                                struct.authors.put(key, value);
                            }

                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    default:
                        // Skipping must consume the whole unknown value, or the next
                        // readFieldBegin would start in the middle of a field.
                        FieldSkipper.skip(protocol, head.type);
                        break;
                }
            } else {
                break;
            }
        }

        return struct;
    }
}
