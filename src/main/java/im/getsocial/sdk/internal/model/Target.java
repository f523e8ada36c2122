/*
 * Identifies a target by a string id and an integer entity type, and converts it to and from a
 * Protocol stream. write puts out only the non-null fields: id as field 1 and entityType as field
 * 2 with type 8, which the writeI32 call shows to be a 32-bit integer. It then writes a stop
 * marker. read walks the field headers until the stop marker and fills each field whose id and
 * type match.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class Target {
    public String id;
    public Integer entityType;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Target)) {
            return false;
        }
        Target that = (Target) o;
        return (id == that.id || id != null && id.equals(that.id))
                && (entityType == that.entityType || entityType != null && entityType.equals(that.entityType));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (id == null ? 0 : id.hashCode())) * -2128831035;
        hash = (hash ^ (entityType == null ? 0 : entityType.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "SGTarget{id=" + id + ", entityType=" + entityType + "}";
    }

    public static void write(Protocol protocol, Target struct) {
        if (struct.id != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.id);
        }
        if (struct.entityType != null) {
            protocol.writeFieldBegin(2, (byte) 8);
            // The Integer is unboxed here, which is why the null check above has to come first.
            protocol.writeI32(struct.entityType);
        }
        protocol.writeFieldStop();
    }

    public static Target read(Protocol protocol) {
        Target struct = new Target();
        // Fields absent from the stream stay null. If a field id appears twice, the later value
        // wins.
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    // Field 1 is taken only when it has string type 11. A field 1 of any other
                    // type is skipped by its type, so the reader stays aligned on the next header.
                    if (header.type == 11) {
                        struct.id = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 8) {
                        struct.entityType = protocol.readI32();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                // Unknown field ids are skipped by their type, so a stream that carries extra
                // fields can still be read.
                default:
                    FieldSkipper.skip(protocol, header.type);
                    break;
            }
        } while (true);
        return struct;
    }
}
