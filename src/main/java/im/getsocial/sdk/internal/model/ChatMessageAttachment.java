/*
 * Represents a chat attachment as an optional image URL and an optional video URL, both plain
 * strings, and encodes it in both directions over a Protocol. write sends each non-null URL under
 * its own field id and closes with a stop marker; read loops over field headers until that marker.
 * SGChatMessageContent reads and writes lists of these, relying on each call producing or
 * consuming exactly one struct up to its stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class ChatMessageAttachment {
    public String imageUrl;
    public String videoUrl;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ChatMessageAttachment)) {
            return false;
        }
        final ChatMessageAttachment that = (ChatMessageAttachment)obj;
        // Two attachments are equal only when both URLs match, with null matching only null.
        return (this.imageUrl == that.imageUrl || (this.imageUrl != null && this.imageUrl.equals(that.imageUrl))) && (this.videoUrl == that.videoUrl || (this.videoUrl != null && this.videoUrl.equals(that.videoUrl)));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.imageUrl == null) ? 0 : this.imageUrl.hashCode())) * -2128831035;
        result = (result ^ ((this.videoUrl == null) ? 0 : this.videoUrl.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        // The printed label and key names differ from the class and field names, so log output
        // shows this prefix and these keys.
        return "SGChatMessageAttachment{" +
                "imageURL=" + this.imageUrl +
                ", videoURL=" + this.videoUrl +
                '}';
    }

    // Field type codes: 11 string
    public static void write(final Protocol oprot, final ChatMessageAttachment struct) {
        if (struct.imageUrl != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.imageUrl);
        }
        // Both fields can be absent, and an attachment with no URLs is written as just the stop
        // marker.
        if (struct.videoUrl != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.videoUrl);
        }
        oprot.writeFieldStop();
    }

    public static ChatMessageAttachment read(final Protocol iprot) {
        final ChatMessageAttachment struct = new ChatMessageAttachment();
        while (true) {
            final FieldHeader field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    // Both fields have the string type, so the field id alone decides which URL is
                    // filled.
                    if (field.type == 11) {
                        struct.imageUrl = iprot.readString();
                        break;
                    }
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
                case 2: {
                    // If field 2 repeats, the later string wins.
                    if (field.type == 11) {
                        struct.videoUrl = iprot.readString();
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
