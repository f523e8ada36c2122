/*
 * Represents a response with no fields: read drains the stream up to its stop marker and returns
 * an empty object, and all instances compare equal.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class CreateVoteResponse {
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CreateVoteResponse)) {
            return false;
        }
        // Any two instances are equal, which matches the constant hashCode.
        return true;
    }

    public static CreateVoteResponse read(final Protocol iprot) {
        final CreateVoteResponse struct = new CreateVoteResponse();
        // no fields: read headers until the stop marker (type 0), skipping any field's value
        FieldHeader field;
        while ((field = iprot.readFieldBegin()).type != 0) {
            FieldSkipper.skip(iprot, field.type);
        }
        return struct;
    }

    @Override
    public final int hashCode() {
        // With no fields to mix in, the start value is returned unchanged.
        return 16777619;
    }

    @Override
    public final String toString() {
        return "CreateVoteResponse{}";
    }
}
