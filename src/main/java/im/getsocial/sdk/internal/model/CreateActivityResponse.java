/*
 * Models a response wrapping one Activity, decoded from field 1 when it arrives as a struct of
 * type 12. read loops over field headers until the stop type 0 and passes the struct body to
 * Activity.read; it skips any other id or type, so activity stays null if field 1 is absent or has
 * the wrong type. equals and hashCode compare only activity, with null checks.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class CreateActivityResponse {
    public Activity activity;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CreateActivityResponse)) {
            return false;
        }
        CreateActivityResponse other = (CreateActivityResponse) obj;
        // True when both sides hold the same reference, including both null, or when a non-null
        // activity equals the other side's.
        return this.activity == other.activity || (this.activity != null && this.activity.equals(other.activity));
    }

    @Override
    public final int hashCode() {
        // A null activity contributes 0, so it hashes the same as an Activity whose own hash is 0.
        return ((this.activity == null ? 0 : this.activity.hashCode()) ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        return "CreateActivityResponse{activity=" + this.activity + "}";
    }

    public static CreateActivityResponse read(Protocol iprot) {
        CreateActivityResponse obj = new CreateActivityResponse();
        while (true) {
            FieldHeader schemeField = iprot.readFieldBegin();
            if (schemeField.type == (byte) 0) {
                return obj;
            }
            switch (schemeField.id) {
                case (short) 1:
                    // Field 1 must be type 12 so that Activity.read starts at a struct body; any
                    // other type is skipped as a whole.
                    if (schemeField.type != (byte) 12) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        obj.activity = Activity.read(iprot);
                        break;
                    }
                default:
                    FieldSkipper.skip(iprot, schemeField.type);
                    break;
            }
        }
    }
}
