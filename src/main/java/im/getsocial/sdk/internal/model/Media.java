/*
 * Pairs an optional image string with an optional video string and converts them to and from a
 * Thrift-style field stream. write emits each non-null string under ids 1 and 2, then a stop
 * marker. read walks field headers until the stop marker, keeps string fields with those ids and
 * skips anything else.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class Media {
    public String image;
    public String video;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Media)) {
            return false;
        }
        Media that = (Media) o;
        // A null image matches only a null image. A non-null image must be equal by String.equals,
        // and the same rule applies to video.
        return (image == that.image || image != null && image.equals(that.image))
                && (video == that.video || video != null && video.equals(that.video));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (image == null ? 0 : image.hashCode())) * -2128831035;
        hash = (hash ^ (video == null ? 0 : video.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        // The printed label is PNMedia, not the class name.
        return "PNMedia{image=" + image + ", video=" + video + "}";
    }

    public static void write(Protocol protocol, Media struct) {
        if (struct.image != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.image);
        }
        if (struct.video != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.video);
        }
        // The stop marker closes the struct. read relies on it to know where this struct's fields
        // end and the following data begins.
        protocol.writeFieldStop();
    }

    public static Media read(Protocol protocol) {
        Media struct = new Media();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    // Only string type 11 is accepted. For example, a header with id 1 and type 8
                    // goes to FieldSkipper and leaves image null.
                    if (header.type == 11) {
                        struct.image = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 11) {
                        struct.video = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                // Unknown ids are skipped rather than rejected, so data with extra fields still
                // parses.
                default:
                    FieldSkipper.skip(protocol, header.type);
                    break;
            }
        } while (true);
        return struct;
    }
}
