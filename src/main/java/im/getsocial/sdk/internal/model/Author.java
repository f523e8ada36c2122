/*
 * Carries an author's id, display name, avatar URL and verified flag, and converts them to and
 * from the wire protocol. write emits only the non-null fields and then a stop marker. read fills
 * a fresh instance from whatever fields arrive, so a field that was null on write is absent on the
 * wire and null again after read.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class Author {
    public String id;
    public String displayName;
    public String avatarUrl;
    public Boolean verified;

    /**
     * Two authors are equal when each field is either the same reference (two nulls included) or
     * equal by equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Author)) {
            return false;
        }
        Author that = (Author) o;
        return (id == that.id || id != null && id.equals(that.id))
                && (displayName == that.displayName || displayName != null && displayName.equals(that.displayName))
                && (avatarUrl == that.avatarUrl || avatarUrl != null && avatarUrl.equals(that.avatarUrl))
                && (verified == that.verified || verified != null && verified.equals(that.verified));
    }

    /**
     * Starts from the seed 16777619. For each field in declaration order, it XORs that field's
     * hash (0 when null) into the running value and multiplies by -2128831035, with int overflow
     * wrapping. Because steps are chained, swapping the values of two fields usually changes the
     * result.
     */
    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (id == null ? 0 : id.hashCode())) * -2128831035;
        hash = (hash ^ (displayName == null ? 0 : displayName.hashCode())) * -2128831035;
        hash = (hash ^ (avatarUrl == null ? 0 : avatarUrl.hashCode())) * -2128831035;
        hash = (hash ^ (verified == null ? 0 : verified.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "THAuthor{id=" + id + ", displayName=" + displayName + ", avatarUrl=" + avatarUrl + ", verified=" + verified + "}";
    }

    /**
     * Field ids 1 to 4 must match the ids that read checks. Type 11 comes before writeString and
     * type 2 before writeBool, and read expects exactly these pairs.
     */
    public static void write(Protocol protocol, Author struct) {
        if (struct.id != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.id);
        }
        if (struct.displayName != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.displayName);
        }
        if (struct.avatarUrl != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.avatarUrl);
        }
        if (struct.verified != null) {
            protocol.writeFieldBegin(4, (byte) 2);
            protocol.writeBool(struct.verified);
        }
        protocol.writeFieldStop();
    }

    public static Author read(Protocol protocol) {
        Author struct = new Author();
        // Loops until the type-0 header breaks out. Each other header selects a field by its id.
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    // A known id arriving with a different type is not read as that field. The
                    // skipper consumes the value, the field stays null, and later headers still
                    // line up.
                    if (header.type == 11) {
                        struct.id = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 11) {
                        struct.displayName = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 3:
                    if (header.type == 11) {
                        struct.avatarUrl = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 4:
                    if (header.type == 2) {
                        struct.verified = protocol.readBool();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                // Ids other than 1 to 4 are skipped, so a field this struct does not know about
                // does not stop decoding.
                default:
                    FieldSkipper.skip(protocol, header.type);
                    break;
            }
        } while (true);
        return struct;
    }
}
