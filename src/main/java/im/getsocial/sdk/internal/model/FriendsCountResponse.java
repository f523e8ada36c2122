/*
 * Reads one optional integer count from a Thrift struct and gives it value equality. The count
 * stays null when field 1 is absent or arrives with another type.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

/** The answer of the calls that change the user's friends: how many friends the user has now. */
public final class FriendsCountResponse {
    public Integer totalNumber;

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FriendsCountResponse)) {
            return false;
        }
        final FriendsCountResponse that = (FriendsCountResponse) object;
        return this.totalNumber == that.totalNumber || (this.totalNumber != null && this.totalNumber.equals(that.totalNumber));
    }

    @Override
    public final int hashCode() {
        // With one field the fold is a single step: XOR the count's hash (0 when null) with the
        // seed, then multiply.
        return ((this.totalNumber == null ? 0 : this.totalNumber.hashCode()) ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        return "FriendsCountResponse{totalNumber=" + this.totalNumber + "}";
    }

    public static FriendsCountResponse read(final Protocol protocol) {
        final FriendsCountResponse struct = new FriendsCountResponse();
        // Headers are read until one of type 0. Field 1 is kept only when typed i32 (8). Anything
        // else goes to FieldSkipper.skip, including field 1 with a different type.
        for (FieldHeader field = protocol.readFieldBegin(); field.type != 0; field = protocol.readFieldBegin()) {
            if (field.id == 1 && field.type == 8) {
                struct.totalNumber = protocol.readI32();
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
        }
        return struct;
    }
}
