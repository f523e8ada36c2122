/*
 * Decodes the response to a lookup of a single activity. When field 1 has header type 12, it is
 * read through Activity.read into activity, and every other field, including id 1 of another type,
 * is passed to FieldSkipper. Reading ends at a type-0 header, so an empty body yields an instance
 * whose activity is null. equals, hashCode and toString defer to Activity's own methods.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class GetActivityByIDResponse {

    public static GetActivityByIDResponse read(Protocol proto) {
        GetActivityByIDResponse _result = new GetActivityByIDResponse();
        while (true) {
            FieldHeader h = proto.readFieldBegin();
            // The type-0 check must come before the switch, because a stop header carries no field
            // to dispatch.
            if (h.type == (byte) 0) {
                break;
            }
            switch (h.id) {
                case 1:
                    if (h.type == (byte) 12) {
                        _result.activity = Activity.read(proto);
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
        if (!(_other instanceof GetActivityByIDResponse)) return false;
        GetActivityByIDResponse _o = (GetActivityByIDResponse) _other;
        // Two responses match when both activities are null, are the same reference, or are equal
        // by Activity.equals.
        return ((this.activity == _o.activity) || (this.activity != null && this.activity.equals(_o.activity)));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing of the field hashes
        int _h = 16777619;
        _h ^= this.activity == null ? 0 : this.activity.hashCode();
        _h *= -2128831035;
        return _h;
    }

    @Override
    public final String toString() {
        return "GetActivityByIDResponse{" +
                "activity=" + this.activity +
                '}';
    }

    public Activity activity;

    public GetActivityByIDResponse() {
    }
}
