/*
 * Holds an id, nested content, a string-to-string property map, a send time and an author, decoded
 * from a field stream by read and treated as a value by equals and hashCode. read decodes the
 * nested content and author through SGChatMessageContent.read and Author.read, reads the property
 * map inline, and takes the send time as a 64-bit integer.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class SGChatMessage {
    public String id;
    public SGChatMessageContent content;
    public Map<String, String> properties;
    /**
     * A boxed Long, so a missing field 4 stays null. It holds whatever i64 the stream carries,
     * with no unit conversion here.
     */
    public Long sentAt;
    public Author author;

    public SGChatMessage() {
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (!(other instanceof SGChatMessage)) {
            return false;
        }

        SGChatMessage o = (SGChatMessage)other;
        // Null-safe comparison of the five fields. The properties map compares by entries
        // regardless of insertion order, while content and author rely on their own equals.
        return  (this.id == o.id || (this.id != null && this.id.equals(o.id))) && (this.content == o.content || (this.content != null && this.content.equals(o.content))) && (this.properties == o.properties || (this.properties != null && this.properties.equals(o.properties))) && (this.sentAt == o.sentAt || (this.sentAt != null && this.sentAt.equals(o.sentAt))) && (this.author == o.author || (this.author != null && this.author.equals(o.author)));
    }

    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (this.id == null ? 0 : this.id.hashCode())) * -2128831035;
        hash = (hash ^ (this.content == null ? 0 : this.content.hashCode())) * -2128831035;
        hash = (hash ^ (this.properties == null ? 0 : this.properties.hashCode())) * -2128831035;
        hash = (hash ^ (this.sentAt == null ? 0 : this.sentAt.hashCode())) * -2128831035;
        hash = (hash ^ (this.author == null ? 0 : this.author.hashCode())) * -2128831035;
        return hash;
    }

    public final String toString() {
        return "SGChatMessage{id=" + this.id + ", content=" + this.content + ", properties=" + this.properties + ", sentAt=" + this.sentAt + ", author=" + this.author + "}";
    }

    public static SGChatMessage read(Protocol iprot) {
        SGChatMessage result = new SGChatMessage();
        // Reads fields until the stop field (type 0); unknown or mistyped fields are skipped.
        while (true) {
            FieldHeader field = iprot.readFieldBegin();
            if (field.type == 0) {
                return result;
            }

            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        result.id = iprot.readString();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 2:
                    if (field.type == 12) {
                        result.content = SGChatMessageContent.read(iprot);
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 3:
                    // Each entry is read as a key string and then a value string. HashMap.put
                    // overwrites, so a key repeated in the stream keeps its last value, and a
                    // header count of 0 stores an empty map rather than null.
                    if (field.type == 13) {
                        MapHeader map0 = iprot.readMapBegin();
                        Map<String, String> map1 = new HashMap<String, String>(map0.size);

                        for (int i0 = 0; i0 < map0.size; ++i0) {
                            String k2 = iprot.readString();
                            String v3 = iprot.readString();
                            map1.put(k2, v3);
                        }

                        result.properties = map1;
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 4:
                    // Type 10 is a 64-bit integer. A field 4 sent as type 8 is skipped rather than
                    // widened, which leaves sentAt null.
                    if (field.type == 10) {
                        result.sentAt = iprot.readI64();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 5:
                    if (field.type == 12) {
                        result.author = Author.read(iprot);
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                // Unknown ids are skipped whole, so later fields such as a following author are
                // still read correctly.
                default:
                    FieldSkipper.skip(iprot, field.type);
            }
        }
    }
}
