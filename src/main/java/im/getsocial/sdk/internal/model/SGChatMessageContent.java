/*
 * Models chat message content as optional text, a list of attachments and a string-to-string
 * property map, encoded in both directions over a Protocol. write emits the text, then the
 * attachment list with each element written by ChatMessageAttachment.write, then the map as
 * alternating key and value strings, and ends with a stop marker. read walks the field headers
 * until the stop marker, hands each list element to ChatMessageAttachment.read, and skips unknown
 * ids and mismatched types. Fields absent from the stream stay null, which is distinct from an
 * empty list or map.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SGChatMessageContent {
    public String text;
    /**
     * Order is kept as written and read, and equality uses List.equals, so reordering the
     * attachments makes two contents unequal.
     */
    public List<ChatMessageAttachment> attachments;
    /**
     * Compared with Map.equals, so entry order never matters.
     */
    public Map<String, String> properties;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SGChatMessageContent)) {
            return false;
        }
        final SGChatMessageContent that = (SGChatMessageContent)obj;
        // In each of the three fields null matches only null; attachments are compared element by
        // element through ChatMessageAttachment.equals.
        return (this.text == that.text || (this.text != null && this.text.equals(that.text))) && (this.attachments == that.attachments || (this.attachments != null && this.attachments.equals(that.attachments))) && (this.properties == that.properties || (this.properties != null && this.properties.equals(that.properties)));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.text == null) ? 0 : this.text.hashCode())) * -2128831035;
        result = (result ^ ((this.attachments == null) ? 0 : this.attachments.hashCode())) * -2128831035;
        result = (result ^ ((this.properties == null) ? 0 : this.properties.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "SGChatMessageContent{" +
                "text=" + this.text +
                ", attachments=" + this.attachments +
                ", properties=" + this.properties +
                '}';
    }

    // Field type codes: 11 string, 12 struct, 13 map, 15 list
    public static void write(final Protocol oprot, final SGChatMessageContent struct) {
        if (struct.text != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.text);
        }
        if (struct.attachments != null) {
            oprot.writeFieldBegin(2, (byte) 15);
            // Each list element is a full nested struct, closed by its own stop marker inside
            // ChatMessageAttachment.write.
            oprot.writeListBegin((byte) 12, struct.attachments.size());
            for (final ChatMessageAttachment attachment : struct.attachments) {
                ChatMessageAttachment.write(oprot, attachment);
            }
        }
        if (struct.properties != null) {
            oprot.writeFieldBegin(3, (byte) 13);
            // Keys and values are both strings, and entries go out in the map's entrySet order,
            // which depends on the Map implementation.
            oprot.writeMapBegin((byte) 11, (byte) 11, struct.properties.size());
            for (final Map.Entry<String, String> entry : struct.properties.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                // For every entry the key is written before the value, which is the order read
                // expects.
                oprot.writeString(key);
                oprot.writeString(value);
            }
        }
        oprot.writeFieldStop();
    }

    public static SGChatMessageContent read(final Protocol iprot) {
        final SGChatMessageContent struct = new SGChatMessageContent();
        while (true) {
            final FieldHeader field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    if (field.type == 11) {
                        struct.text = iprot.readString();
                        break;
                    }
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
                case 2: {
                    if (field.type == 15) {
                        final ListHeader listHeader = iprot.readListBegin();
                        // The list is pre-sized from the header, and each pass must fully consume
                        // one attachment struct, or the next element would start in the middle of
                        // the previous one.
                        final List<ChatMessageAttachment> list = new ArrayList<ChatMessageAttachment>(listHeader.size);
                        for (int i = 0; i < listHeader.size; ++i) {
                            final ChatMessageAttachment element = ChatMessageAttachment.read(iprot);
                            list.add(element);
                        }
                        struct.attachments = list;
                        break;
                    }
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
                case 3: {
                    if (field.type == 13) {
                        final MapHeader mapHeader = iprot.readMapBegin();
                        // Keys and values are read in pairs, and a repeated key keeps the later
                        // value, so the map may hold fewer entries than mapHeader.size.
                        final Map<String, String> map = new HashMap<String, String>(mapHeader.size);
                        for (int j = 0; j < mapHeader.size; ++j) {
                            final String key = iprot.readString();
                            final String value = iprot.readString();
                            map.put(key, value);
                        }
                        struct.properties = map;
                        break;
                    }
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
                default: {
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
            }
        }
        return struct;
    }
}
