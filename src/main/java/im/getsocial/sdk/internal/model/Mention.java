package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class Mention {
    public String userId;
    public Integer startIndex;
    public Integer endIndex;
    public String type;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Mention)) {
            return false;
        }
        Mention that = (Mention) o;
        return (userId == that.userId || userId != null && userId.equals(that.userId))
                && (startIndex == that.startIndex || startIndex != null && startIndex.equals(that.startIndex))
                && (endIndex == that.endIndex || endIndex != null && endIndex.equals(that.endIndex))
                && (type == that.type || type != null && type.equals(that.type));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (userId == null ? 0 : userId.hashCode())) * -2128831035;
        hash = (hash ^ (startIndex == null ? 0 : startIndex.hashCode())) * -2128831035;
        hash = (hash ^ (endIndex == null ? 0 : endIndex.hashCode())) * -2128831035;
        hash = (hash ^ (type == null ? 0 : type.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "AFMention{userId=" + userId + ", startIndex=" + startIndex + ", endIndex=" + endIndex + ", type=" + type + "}";
    }

    public static void write(Protocol protocol, Mention struct) {
        if (struct.userId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.userId);
        }
        if (struct.startIndex != null) {
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(struct.startIndex);
        }
        if (struct.endIndex != null) {
            protocol.writeFieldBegin(3, (byte) 8);
            protocol.writeI32(struct.endIndex);
        }
        if (struct.type != null) {
            protocol.writeFieldBegin(4, (byte) 11);
            protocol.writeString(struct.type);
        }
        protocol.writeFieldStop();
    }

    public static Mention read(Protocol protocol) {
        Mention struct = new Mention();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    if (header.type == 11) {
                        struct.userId = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 8) {
                        struct.startIndex = protocol.readI32();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 3:
                    if (header.type == 8) {
                        struct.endIndex = protocol.readI32();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 4:
                    if (header.type == 11) {
                        struct.type = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                default:
                    FieldSkipper.skip(protocol, header.type);
                    break;
            }
        } while (true);
        return struct;
    }
}
