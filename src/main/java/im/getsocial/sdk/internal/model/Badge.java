/*
 * Carries two optional integers, increase and value, and converts them to and from the wire
 * protocol. Each is written only when set, with the i32 type 8. On read, each is taken only when
 * its header has that type and otherwise stays null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class Badge {
    /**
     * Boxed so that an unset count can be told apart from 0. null is left out on write, while 0 is
     * written like any other number.
     */
    public Integer increase;
    public Integer value;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Badge)) {
            return false;
        }
        Badge that = (Badge) o;
        return (increase == that.increase || increase != null && increase.equals(that.increase))
                && (value == that.value || value != null && value.equals(that.value));
    }

    /**
     * With both fields null, each step XORs 0, so the result is the seed 16777619 multiplied by
     * -2128831035 twice, with overflow wrapping. A set field changes the result through its
     * Integer hash, which is the number itself.
     */
    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (increase == null ? 0 : increase.hashCode())) * -2128831035;
        hash = (hash ^ (value == null ? 0 : value.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "PNBadge{increase=" + increase + ", value=" + value + "}";
    }

    public static void write(Protocol protocol, Badge struct) {
        if (struct.increase != null) {
            protocol.writeFieldBegin(1, (byte) 8);
            // The Integer is auto-unboxed here; the null check above is what keeps this line from
            // throwing.
            protocol.writeI32(struct.increase);
        }
        if (struct.value != null) {
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(struct.value);
        }
        protocol.writeFieldStop();
    }

    public static Badge read(Protocol protocol) {
        Badge struct = new Badge();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    // A field 1 sent with any type other than 8 is skipped, and increase stays
                    // null.
                    if (header.type == 8) {
                        struct.increase = protocol.readI32();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 8) {
                        struct.value = protocol.readI32();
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
