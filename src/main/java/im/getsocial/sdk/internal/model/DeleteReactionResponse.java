/*
 * Represents an empty response struct. read consumes field headers until the stop marker and
 * returns an instance with no fields, and every instance equals every other.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class DeleteReactionResponse {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        return o instanceof DeleteReactionResponse;
    }

    public static DeleteReactionResponse read(Protocol iProtocol) {
        DeleteReactionResponse deletereactionresponse = new DeleteReactionResponse();
        // the struct has no fields; read headers until the end marker (type 0)
        do {
            if (iProtocol.readFieldBegin().type != 0) {
            } else {
                return deletereactionresponse;
            }
        } while (true);
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, because all instances compare equal.
        return 0x1000193;
    }

    @Override
    public final String toString() {
        return "DeleteReactionResponse{}";
    }
}
