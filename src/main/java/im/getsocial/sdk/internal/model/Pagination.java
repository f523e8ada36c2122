/*
 * Holds paging parameters, an optional page-size limit and an optional next cursor string, read
 * from and written to a Thrift-style field stream. Both directions use field ids 2 and 3 and leave
 * id 1 unused, so on read a field with id 1 is skipped like any unknown field. Missing fields stay
 * null after read.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class Pagination {
    /**
     * The limit is boxed so that an unset limit is left out of the stream instead of being sent as
     * 0.
     */
    public Integer limit;
    public String next;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Pagination)) {
            return false;
        }
        Pagination that = (Pagination) o;
        return (limit == that.limit || limit != null && limit.equals(that.limit))
                && (next == that.next || next != null && next.equals(that.next));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (limit == null ? 0 : limit.hashCode())) * -2128831035;
        hash = (hash ^ (next == null ? 0 : next.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        // The printed label is THPagination, not the class name.
        return "THPagination{limit=" + limit + ", next=" + next + "}";
    }

    public static void write(Protocol protocol, Pagination struct) {
        if (struct.limit != null) {
            // The limit goes out as a 32-bit integer under id 2. write and read must keep using
            // the same ids, or values land in the wrong field.
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(struct.limit);
        }
        if (struct.next != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.next);
        }
        protocol.writeFieldStop();
    }

    public static Pagination read(Protocol protocol) {
        Pagination struct = new Pagination();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                // For example, a stream carrying id 2 as i32 25, then id 3 as a string, then stop
                // yields limit 25 and next set to that string.
                case 2:
                    if (header.type == 8) {
                        struct.limit = protocol.readI32();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 3:
                    if (header.type == 11) {
                        struct.next = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                // This case also catches id 1, which this struct never writes.
                default:
                    FieldSkipper.skip(protocol, header.type);
                    break;
            }
        } while (true);
        return struct;
    }
}
