/*
 * Holds a button title, a nested THAction and an action string, and converts them to and from a
 * field stream through the static write and read methods. write emits only the non-null fields
 * under ids 1 to 3 and then a stop marker. read rebuilds an instance from those same ids, so
 * equals can compare a read-back copy with the original.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class AFButton {
    public String buttonTitle;
    public THAction action;
    public String buttonAction;

    public AFButton() {
    }

    /**
     * Compares the three fields pairwise. The == test covers both the same-instance and the
     * both-null cases, and equals is only called on a non-null left side, so null fields never
     * throw.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (!(other instanceof AFButton)) {
            return false;
        }

        AFButton o = (AFButton)other;
        return  (this.buttonTitle == o.buttonTitle || (this.buttonTitle != null && this.buttonTitle.equals(o.buttonTitle))) && (this.action == o.action || (this.action != null && this.action.equals(o.action))) && (this.buttonAction == o.buttonAction || (this.buttonAction != null && this.buttonAction.equals(o.buttonAction)));
    }

    public final int hashCode() {
        // Starts from a fixed seed, then for each field XORs in its hash and multiplies by a fixed
        // constant, letting int overflow wrap. A null field XORs in 0, and because the fields are
        // folded in order, swapping two field values generally changes the result.
        int hash = 16777619;
        hash = (hash ^ (this.buttonTitle == null ? 0 : this.buttonTitle.hashCode())) * -2128831035;
        hash = (hash ^ (this.action == null ? 0 : this.action.hashCode())) * -2128831035;
        hash = (hash ^ (this.buttonAction == null ? 0 : this.buttonAction.hashCode())) * -2128831035;
        return hash;
    }

    public final String toString() {
        return "AFButton{buttonTitle=" + this.buttonTitle + ", action=" + this.action + ", buttonAction=" + this.buttonAction + "}";
    }

    /**
     * struct must not be null. A null field is left out of the stream entirely, so the reader sees
     * it as absent rather than empty. Type code 11 marks a string and 12 marks a nested struct.
     */
    public static void write(Protocol oprot, AFButton struct) {
        if (struct.buttonTitle != null) {
            oprot.writeFieldBegin((short)1, (byte)11);
            oprot.writeString(struct.buttonTitle);
        }

        if (struct.action != null) {
            oprot.writeFieldBegin((short)2, (byte)12);
            THAction.write(oprot, struct.action);
        }

        if (struct.buttonAction != null) {
            oprot.writeFieldBegin((short)3, (byte)11);
            oprot.writeString(struct.buttonAction);
        }

        // The stop marker ends this struct; without it, read would keep consuming the bytes that
        // follow as more fields.
        oprot.writeFieldStop();
    }

    public static AFButton read(Protocol iprot) {
        AFButton result = new AFButton();
        // Reads fields until the stop field (type 0); unknown or mistyped fields are skipped.
        while (true) {
            FieldHeader field = iprot.readFieldBegin();
            if (field.type == 0) {
                return result;
            }

            // A field whose id matches but whose type differs leaves its member null. If an id
            // appears twice, the later value wins.
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        result.buttonTitle = iprot.readString();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 2:
                    if (field.type == 12) {
                        result.action = THAction.read(iprot);
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 3:
                    if (field.type == 11) {
                        result.buttonAction = iprot.readString();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                default:
                    FieldSkipper.skip(iprot, field.type);
            }
        }
    }
}
