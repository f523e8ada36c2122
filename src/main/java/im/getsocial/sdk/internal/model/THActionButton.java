/*
 * Models a button as a title and an action id, both optional strings, and reads or writes it
 * through a Protocol. write omits null fields and ends with a stop marker. read fills the
 * recognised fields until the stop type and skips anything else.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class THActionButton {
    public String title;
    public String actionId;

    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof THActionButton)) return false;

        final THActionButton temObj = (THActionButton) obj;
        return (this.title == temObj.title || (this.title != null && this.title.equals(temObj.title)))
                && (this.actionId == temObj.actionId || (this.actionId != null && this.actionId.equals(temObj.actionId)));
    }

    /**
     * Seeded with FNV_prime, each field hash (0 for null) is xored in and then multiplied. Because
     * of this, swapping the title and actionId values usually changes the result.
     */
    public final int hashCode() {
        final int FNV_prime = 0x01000193;
        final int FNV_offset_basis_32bit = 0x811c9dc5;
        int hashcode = FNV_prime;
        hashcode ^= this.title == null ? 0 : title.hashCode();
        hashcode *= FNV_offset_basis_32bit;
        hashcode ^= this.actionId == null ? 0 : actionId.hashCode();
        hashcode *= FNV_offset_basis_32bit;
        return hashcode;
    }

    public final String toString() {
        return "THActionButton{"
            + "title=" + title + ", "
            + "actionId=" + actionId
        + "}";
    }

    // Field type id 11 = string
    public static void write(Protocol p, THActionButton struct) {
        // Field ids 1 and 2 must stay in step with the cases handled in read.
        if (struct.title != null) {
            p.writeFieldBegin(1, (byte) 11);
            p.writeString(struct.title);
        }
        if (struct.actionId != null) {
            p.writeFieldBegin(2, (byte) 11);
            p.writeString(struct.actionId);
        }
        p.writeFieldStop();
    }

    public static THActionButton read(Protocol p) {
        // A fresh instance starts with both fields null, so a stream holding only the stop marker
        // returns it unchanged.
        THActionButton struct = new THActionButton();
        while (true) {
            final FieldHeader field = p.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            // An id other than 1 or 2 falls through to default and is skipped, so the parser
            // survives fields it does not know.
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        struct.title = p.readString();
                    } else {
                        FieldSkipper.skip(p, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        struct.actionId = p.readString();
                    } else{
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
