/*
 * Represents a response with no fields. read consumes field headers until one of type 0 and
 * returns an empty instance.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class DeleteVoteResponse {

    public static DeleteVoteResponse read(Protocol proto) {
        DeleteVoteResponse _result = new DeleteVoteResponse();
        // reads field headers until the stop marker; fields are not consumed
        while (true) {
            FieldHeader h = proto.readFieldBegin();
            if (h.type == (byte) 0) {
                break;
            }
        }
        return _result;
    }

    @Override
    public final boolean equals(Object _other) {
        if (this == _other) return true;
        if (_other == null) return false;
        if (!(_other instanceof DeleteVoteResponse)) return false;
        // With no fields to compare, every DeleteVoteResponse equals every other one, which
        // matches the fixed hashCode below.
        return true;
    }

    @Override
    public final int hashCode() {
        // No field is mixed in, so every instance gets the same fixed hash.
        int _h = 16777619;
        return _h;
    }

    @Override
    public final String toString() {
        return "DeleteVoteResponse{" +
                '}';
    }


    public DeleteVoteResponse() {
    }
}
