/*
 * Holds a single reaction: the reaction string, its creator as a nested Author2 struct and a
 * creation time as a 64-bit integer. These are converted to and from a Thrift-style field stream.
 * write emits the non-null fields under ids 1 to 3 and a stop marker. read consumes headers until
 * the stop marker, hands the nested struct to Author2.read, and skips fields with unknown ids or
 * unexpected types.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class Reaction {
    public String reaction;
    public Author2 creator;
    /**
     * The time is a boxed Long so that a missing time stays null rather than 0. This code does not
     * fix its unit.
     */
    public Long createdAt;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Reaction)) {
            return false;
        }
        Reaction that = (Reaction) o;
        // Creator equality is delegated to Author2.equals once the references differ and this side
        // is non-null.
        return (reaction == that.reaction || reaction != null && reaction.equals(that.reaction))
                && (creator == that.creator || creator != null && creator.equals(that.creator))
                && (createdAt == that.createdAt || createdAt != null && createdAt.equals(that.createdAt));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (reaction == null ? 0 : reaction.hashCode())) * -2128831035;
        hash = (hash ^ (creator == null ? 0 : creator.hashCode())) * -2128831035;
        hash = (hash ^ (createdAt == null ? 0 : createdAt.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        // The printed label is SGReaction, not the class name.
        return "SGReaction{reaction=" + reaction + ", creator=" + creator + ", createdAt=" + createdAt + "}";
    }

    public static void write(Protocol protocol, Reaction struct) {
        if (struct.reaction != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.reaction);
        }
        if (struct.creator != null) {
            // Type 12 marks a nested struct, and Author2.write writes the creator's fields into
            // it.
            protocol.writeFieldBegin(2, (byte) 12);
            Author2.write(protocol, struct.creator);
        }
        if (struct.createdAt != null) {
            // Type code 10 is a 64-bit integer. writeI64 unboxes createdAt, so the null check is
            // required.
            protocol.writeFieldBegin(3, (byte) 10);
            protocol.writeI64(struct.createdAt);
        }
        protocol.writeFieldStop();
    }

    public static Reaction read(Protocol protocol) {
        Reaction struct = new Reaction();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    if (header.type == 11) {
                        struct.reaction = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    // If the sender put something other than a struct under id 2, the whole value
                    // is skipped and creator stays null instead of failing.
                    if (header.type == 12) {
                        struct.creator = Author2.read(protocol);
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 3:
                    if (header.type == 10) {
                        // Only type 10 is accepted here. A 32-bit value under id 3 would be
                        // skipped, leaving createdAt null.
                        struct.createdAt = protocol.readI64();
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
