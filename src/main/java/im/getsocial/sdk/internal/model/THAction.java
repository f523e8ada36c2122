/*
 * Models an action as a type string plus a string-to-string data map, and converts it to and from
 * the wire through a Protocol. write emits only non-null fields and then a stop marker. read loops
 * over field headers until the stop type, filling the fields it recognises and skipping the rest,
 * so unknown or mistyped fields are tolerated. equals and hashCode compare the map by content.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public final class THAction {
    public String type;
    public Map<String, String> data;

    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof THAction)) return false;

        final THAction temObj = (THAction) obj;
        return (this.type == temObj.type || (this.type != null && this.type.equals(temObj.type)))
                && (this.data == temObj.data || (this.data != null && this.data.equals(temObj.data)));
    }

    /**
     * This uses the same xor-then-multiply scheme as the other models. data.hashCode() follows the
     * Map contract, so two maps with equal entries hash alike regardless of iteration order.
     */
    public final int hashCode() {
        final int FNV_prime = 0x01000193;
        final int FNV_offset_basis_32bit = 0x811c9dc5;
        int hashcode = FNV_prime;
        hashcode ^= this.type == null ? 0 : type.hashCode();
        hashcode *= FNV_offset_basis_32bit;
        hashcode ^= this.data == null ? 0 : data.hashCode();
        hashcode *= FNV_offset_basis_32bit;
        return hashcode;
    }

    public final String toString() {
        return "THAction{"
            + "type=" + type + ", "
            + "data=" + data
        + "}";
    }

    // Field type ids: 11 = string, 13 = map
    public static void write(Protocol p, THAction struct) {
        if (struct.type != null) {
            p.writeFieldBegin(1, (byte) 11);
            p.writeString(struct.type);
        }
        if (struct.data != null) {
            p.writeFieldBegin(2, (byte) 13);
            // The map header carries the key type, the value type and the entry count, so the
            // reader knows how many string pairs follow. The count must match the entries written
            // below.
            p.writeMapBegin((byte) 11, (byte) 11, struct.data.size());
            for (Entry<String, String> e : struct.data.entrySet()) {
                String key = e.getKey();
                String value = e.getValue();
                p.writeString(key);
                p.writeString(value);
            }
        }
        p.writeFieldStop();
    }

    public static THAction read(Protocol p) {
        // Any field not present in the stream stays null on the returned instance.
        THAction struct = new THAction();
        while (true) {
            final FieldHeader field = p.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
               break;
            }
            // A known id carrying an unexpected type is skipped rather than misread, which keeps
            // the stream aligned for the next header.
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        struct.type = p.readString();
                    } else {
                        FieldSkipper.skip(p, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 13) {
                        final MapHeader mapHeader = p.readMapBegin();
                        // The header size presizes the map. A negative size makes the HashMap
                        // constructor throw IllegalArgumentException, and a repeated key keeps
                        // only its last value.
                        final Map<String, String> data = new HashMap<String, String>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; ++i) {
                            final String key = p.readString();
                            final String val = p.readString();
                            data.put(key, val);
                        }
                        struct.data = data;
                    } else {
                        FieldSkipper.skip(p, field.type);
                    }
                    break;
                default:
                    FieldSkipper.skip(p, field.type);
            }
        }
        return struct;
    }
}
