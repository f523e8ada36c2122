/*
 * Models a response that carries no fields: read skips every field it meets until the stop header,
 * and any two instances are equal and share one fixed hash.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class ActivityTrackViewResponse {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj instanceof ActivityTrackViewResponse;
    }

    public static ActivityTrackViewResponse read(Protocol iprot) {
        ActivityTrackViewResponse obj = new ActivityTrackViewResponse();
        FieldHeader field;
        // Each field's value is skipped according to its type, which leaves the stream positioned
        // just after this struct's stop marker.
        while ((field = iprot.readFieldBegin()).type != (byte) 0) {
            FieldSkipper.skip(iprot, field.type);
        }
        return obj;
    }

    @Override
    public final int hashCode() {
        return 16777619;
    }

    @Override
    public final String toString() {
        return "ActivityTrackViewResponse{}";
    }
}
