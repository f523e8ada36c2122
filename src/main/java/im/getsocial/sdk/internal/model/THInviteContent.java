/*
 * Holds invite content as three URL strings plus two string-to-string maps, subject and text, and
 * converts it to and from a struct with ids 1 to 5. write emits the fields in ascending id order
 * and hands both maps to writeTexts, while read rebuilds each map as a new HashMap. Null fields
 * are omitted on write and stay null on read. Equality and hashing cover all five fields, with
 * maps compared by their entries.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class THInviteContent {

    public String imageUrl;
    public Map<String, String> subject;
    public Map<String, String> text;
    public String gifUrl;
    public String videoUrl;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (!(o instanceof THInviteContent))
            return false;
        final THInviteContent other = (THInviteContent)o;
        // Map.equals compares entries regardless of iteration order, so two maps holding the same
        // pairs in a different insertion order are equal.
        return (this.imageUrl == other.imageUrl || (this.imageUrl != null && this.imageUrl.equals(other.imageUrl)))
            && (this.subject == other.subject || (this.subject != null && this.subject.equals(other.subject)))
            && (this.text == other.text || (this.text != null && this.text.equals(other.text)))
            && (this.gifUrl == other.gifUrl || (this.gifUrl != null && this.gifUrl.equals(other.gifUrl)))
            && (this.videoUrl == other.videoUrl || (this.videoUrl != null && this.videoUrl.equals(other.videoUrl)));
    }

    @Override
    public final int hashCode() {
        int hashCode = 16777619;
        // Map.hashCode is defined as the sum of its entry hashes, so the map steps here also do
        // not depend on iteration order.
        hashCode = (hashCode ^ (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.subject == null ? 0 : this.subject.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.text == null ? 0 : this.text.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.gifUrl == null ? 0 : this.gifUrl.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.videoUrl == null ? 0 : this.videoUrl.hashCode())) * 0x811C9DC5;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "THInviteContent{imageUrl=" + this.imageUrl + ", subject=" + this.subject + ", text=" + this.text + ", gifUrl=" + this.gifUrl + ", videoUrl=" + this.videoUrl + "}";
    }

    /**
     * Output order is ids 1, 2, 3, 4, 5. writeTexts also skips a null map, so a struct with only
     * gifUrl set writes a header (id 4, type 11), the string, then stop.
     */
    public static void write(final Protocol protocol, final THInviteContent struct) {
        if (struct.imageUrl != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.imageUrl);
        }
        writeTexts(protocol, 2, struct.subject);
        writeTexts(protocol, 3, struct.text);
        if (struct.gifUrl != null) {
            protocol.writeFieldBegin(4, (byte) 11);
            protocol.writeString(struct.gifUrl);
        }
        if (struct.videoUrl != null) {
            protocol.writeFieldBegin(5, (byte) 11);
            protocol.writeString(struct.videoUrl);
        }
        protocol.writeFieldStop();
    }

    /**
     * Writes one map field: a header with type 13, a map header naming string keys and string
     * values plus the entry count, then each key followed by its value. A null map writes nothing.
     * An empty map writes both headers with count 0, and read turns that back into an empty map
     * rather than null.
     */
    private static void writeTexts(final Protocol protocol, final int id, final Map<String, String> texts) {
        if (texts != null) {
            protocol.writeFieldBegin(id, (byte) 13);
            protocol.writeMapBegin((byte) 11, (byte) 11, texts.size());
            // Entries go out in the map's own iteration order, which for a HashMap is unspecified.
            // read does not depend on that order because it puts each pair into a fresh map.
            for (final Map.Entry<String, String> entry : texts.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
    }

    /**
     * Stops at a header of type 0. It accepts ids 1, 4 and 5 only as type 11 and ids 2 and 3 only
     * as type 13, and skips a mismatched type or an unknown id.
     */
    public static THInviteContent read(final Protocol protocol) {
        final THInviteContent result = new THInviteContent();
        FieldHeader header;
        // Field types: 0 stop, 11 string, 13 map
        while ((header = protocol.readFieldBegin()).type != 0) {
            switch (header.id) {
                case 1:
                    if (header.type == 11) {
                        result.imageUrl = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                case 2:
                    if (header.type == 13) {
                        // The header's entry count sizes the HashMap and bounds the loop. Pairs
                        // are read as key then value, matching writeTexts, and a repeated key
                        // keeps the last value.
                        final MapHeader mapHeader = protocol.readMapBegin();
                        final Map<String, String> subject = new HashMap<>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            final String key = protocol.readString();
                            final String value = protocol.readString();
                            subject.put(key, value);
                        }
                        result.subject = subject;
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                case 3:
                    if (header.type == 13) {
                        // This decodes exactly as id 2 does, but stores the result in text instead
                        // of subject.
                        final MapHeader mapHeader = protocol.readMapBegin();
                        final Map<String, String> text = new HashMap<>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            final String key = protocol.readString();
                            final String value = protocol.readString();
                            text.put(key, value);
                        }
                        result.text = text;
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                case 4:
                    if (header.type == 11) {
                        result.gifUrl = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                case 5:
                    if (header.type == 11) {
                        result.videoUrl = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                default:
                    FieldSkipper.skip(protocol, header.type);

            }
        }
        return result;
    }

}
