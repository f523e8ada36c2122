package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

/** A struct of the API whose fields no job reads: its reader skips it whole. */
public final class EntityDetails {

    @Override
    public final boolean equals(Object o) {
        return o instanceof EntityDetails;
    }

    @Override
    public final int hashCode() {
        return 16777619;
    }

    @Override
    public final String toString() {
        return "SGEntityDetails{}";
    }

    /**
     * Only the stop marker is written, which makes an empty struct.
     */
    public static void write(Protocol protocol, EntityDetails struct) {
        protocol.writeFieldStop();
    }

    public static EntityDetails read(Protocol protocol) {
        // Skipping a whole type-12 struct consumes its fields up to the stop marker and leaves the
        // stream at the next field.
        FieldSkipper.skip(protocol, (byte) 12);
        return new EntityDetails();
    }
}
