/*
 * Decodes an announcement struct from a Protocol stream and gives it value semantics. read walks
 * field headers until one of type 0 and routes ids 1 to 3 into activity, startDate and endDate
 * when the header type matches the reader used for that id. It hands every other id, and any
 * mistyped one, to FieldSkipper, so such fields stay null. equals, hashCode and toString treat the
 * three public fields the same way, with null allowed for each.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class Announcement {

    public static Announcement read(Protocol proto) {
        Announcement _result = new Announcement();
        while (true) {
            FieldHeader h = proto.readFieldBegin();
            if (h.type == (byte) 0) {
                break;
            }
            switch (h.id) {
                case 1:
                    // Type 12 is the code paired with the nested Activity.read. Any other type
                    // under id 1 is skipped whole rather than misread; for example, id 1 arriving
                    // as type 11 leaves activity null.
                    if (h.type == (byte) 12) {
                        _result.activity = Activity.read(proto);
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                case 2:
                    // The dates are boxed Longs, so an absent field stays null instead of reading
                    // as 0. A repeated id overwrites the earlier value.
                    if (h.type == (byte) 10) {
                        _result.startDate = proto.readI64();
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                case 3:
                    if (h.type == (byte) 10) {
                        _result.endDate = proto.readI64();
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
        if (!(_other instanceof Announcement)) return false;
        Announcement _o = (Announcement) _other;
        // A field matches when both sides are null, are the same reference, or are equal by value.
        // Because the class is final, the instanceof check keeps equals symmetric.
        return ((this.activity == _o.activity) || (this.activity != null && this.activity.equals(_o.activity))) &&
                ((this.startDate == _o.startDate) || (this.startDate != null && this.startDate.equals(_o.startDate))) &&
                ((this.endDate == _o.endDate) || (this.endDate != null && this.endDate.equals(_o.endDate)));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing of the field hashes
        int _h = 16777619;
        _h ^= this.activity == null ? 0 : this.activity.hashCode();
        _h *= -2128831035;
        _h ^= this.startDate == null ? 0 : this.startDate.hashCode();
        _h *= -2128831035;
        _h ^= this.endDate == null ? 0 : this.endDate.hashCode();
        _h *= -2128831035;
        return _h;
    }

    @Override
    public final String toString() {
        // The printed label is AFAnnouncement, not the class name, so log searches need that
        // prefix.
        return "AFAnnouncement{" +
                "activity=" + this.activity +
                ", startDate=" + this.startDate +
                ", endDate=" + this.endDate +
                '}';
    }

    public Activity activity;

    public Long startDate;

    public Long endDate;

    public Announcement() {
    }
}
