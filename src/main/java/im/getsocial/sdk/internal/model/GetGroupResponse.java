/*
 * Wraps a single SGGroup decoded from field 1 of a Protocol stream, skipping anything else until
 * the stop marker. Decoding the group is handed to SGGroup.read, which must consume the nested
 * struct up to its own stop marker so that the outer loop resumes at the next header. equals,
 * hashCode and toString depend only on the group.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class GetGroupResponse {
    public SGGroup group;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetGroupResponse)) {
            return false;
        }
        final GetGroupResponse that = (GetGroupResponse)obj;
        // When both groups are non-null, equality defers to SGGroup.equals.
        return this.group == that.group || (this.group != null && this.group.equals(that.group));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.group == null) ? 0 : this.group.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "GetGroupResponse{" +
                "group=" + this.group +
                '}';
    }

    // Field type codes: 12 struct
    public static GetGroupResponse read(final Protocol iprot) {
        final GetGroupResponse struct = new GetGroupResponse();
        while (true) {
            final FieldHeader field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    // A field 1 of a non-struct type is skipped, leaving group null.
                    if (field.type == 12) {
                        struct.group = SGGroup.read(iprot);
                        break;
                    }
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
                default: {
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
            }
        }
        return struct;
    }
}
