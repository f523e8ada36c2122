/*
 * Converts an entity reference, made of an id string plus an integer type, to and from a Protocol
 * stream. write emits id as field 1 and entityType as field 2, skipping nulls, then a stop marker.
 * read accepts the same ids with the same types and skips anything else. GetReactionsRequest and
 * CreateActivityRequest embed it through write.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class Entity {

    public static void write(Protocol proto, Entity struct) {
        if (struct.id != null) {
            proto.writeFieldBegin(1, (byte) 11);
            proto.writeString(struct.id);
        }
        if (struct.entityType != null) {
            proto.writeFieldBegin(2, (byte) 8);
            // entityType is a raw Integer, not an EntityType, so any int is written.
            // EntityType.findByValue maps it back and gives null outside 0 to 6.
            proto.writeI32(struct.entityType.intValue());
        }
        proto.writeFieldStop();
    }

    public static Entity read(Protocol proto) {
        Entity _result = new Entity();
        while (true) {
            FieldHeader h = proto.readFieldBegin();
            if (h.type == (byte) 0) {
                break;
            }
            switch (h.id) {
                case 1:
                    if (h.type == (byte) 11) {
                        _result.id = proto.readString();
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                case 2:
                    if (h.type == (byte) 8) {
                        // Keeping entityType boxed leaves a missing field as null, distinct from
                        // 0, which EntityType.findByValue maps to UNKNOWN.
                        _result.entityType = proto.readI32();
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                default:
                    FieldSkipper.skip(proto, h.type);
                    break;
            }
        }
        return _result;
    }

    @Override
    public final boolean equals(Object _other) {
        if (this == _other) return true;
        if (_other == null) return false;
        if (!(_other instanceof Entity)) return false;
        Entity _o = (Entity) _other;
        // Both fields must match, and two nulls count as equal.
        return ((this.id == _o.id) || (this.id != null && this.id.equals(_o.id))) &&
                ((this.entityType == _o.entityType) || (this.entityType != null && this.entityType.equals(_o.entityType)));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing of the field hashes
        int _h = 16777619;
        _h ^= this.id == null ? 0 : this.id.hashCode();
        _h *= -2128831035;
        _h ^= this.entityType == null ? 0 : this.entityType.hashCode();
        _h *= -2128831035;
        return _h;
    }

    @Override
    public final String toString() {
        // The printed label is SGEntity, not the class name, which matters when searching logs.
        return "SGEntity{" +
                "id=" + this.id +
                ", entityType=" + this.entityType +
                '}';
    }

    public String id;

    public Integer entityType;

    public Entity() {
    }
}
