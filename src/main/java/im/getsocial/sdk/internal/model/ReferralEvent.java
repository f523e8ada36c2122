/*
 * Decodes a Thrift struct describing an event tied to a user: an event string, the user as a
 * nested struct, a date kept as raw text and a string-to-string map of extra data. read consumes
 * field headers until the stop marker. It routes ids 1 to 4 to their fields only when the wire
 * type matches and skips anything else. equals and hashCode cover all four fields by value with
 * null-safe checks, in the order user, eventDate, event, customData rather than the declaration
 * order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class ReferralEvent {

    public String event;
    public Author2 user;
    /**
     * Kept exactly as the string sent. No parsing into a date type happens here.
     */
    public String eventDate;
    /**
     * Null when field 4 is absent. Otherwise it holds every key/value pair read, and a later
     * duplicate key replaces an earlier one.
     */
    public Map<String, String> customData;

    @Override
    public final boolean equals(Object comparator) {
        if (this == comparator) {
            return true;
        }

        if (comparator == null) {
            return false;
        }

        if (!(comparator instanceof ReferralEvent)) {
            return false;
        }

        ReferralEvent that = (ReferralEvent) comparator;
        return (this.user == that.user || (this.user != null && this.user.equals(that.user)))
                && (this.eventDate == that.eventDate || (this.eventDate != null && this.eventDate.equals(that.eventDate)))
                && (this.event == that.event || (this.event != null && this.event.equals(that.event)))
                && (this.customData == that.customData || (this.customData != null && this.customData.equals(that.customData)));
    }

    @Override
    public final int hashCode() {
        // each field's hash is xor-ed into the result, which is then multiplied
        final int seed = 0x01000193;
        final int prime = 0x811C9DC5;
        int result = seed;
        // Because each step multiplies, reordering these four steps would change every hash
        // without affecting equals.
        result = (result ^ ((this.user != null) ? this.user.hashCode() : 0)) * prime;
        result = (result ^ ((this.eventDate != null) ? this.eventDate.hashCode() : 0)) * prime;
        result = (result ^ ((this.event != null) ? this.event.hashCode() : 0)) * prime;
        result = (result ^ ((this.customData != null) ? this.customData.hashCode() : 0)) * prime;
        return result;
    }

    @Override
    public final String toString() {
        return "THReferralUser{"
                + "user=" + user
                + ", eventDate=" + eventDate
                + ", event=" + event
                + ", customData=" + customData
                + "}";
    }

    public static ReferralEvent read(Protocol protocol) {
        ReferralEvent res = new ReferralEvent();

        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Type 0 is the stop marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 12) {
                        // Decoding of the nested user struct is handed to Author2.read. This loop
                        // then reads the next header from wherever that call leaves the stream.
                        res.user = Author2.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        res.eventDate = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    // eventDate and event share wire type 11 and differ only by field id.
                    // Exchanging ids 2 and 3 on either side would silently swap their values.
                    if (field.type == 11) {
                        res.event = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 13) {
                        MapHeader map = protocol.readMapBegin();
                        Map<String, String> temp = new HashMap<String, String>(map.size);
                        for (int i = 0; i < map.size; i++) {
                            // The key is read before the value because Java evaluates arguments
                            // left to right. Both are strings on the wire.
                            temp.put(protocol.readString(), protocol.readString());
                        }
                        res.customData = temp;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped whole so that the next header lines up.
                    FieldSkipper.skip(protocol, field.type);
            }
        }
        return res;
    }
}
