/*
 * Holds the parameters of a chat-list request and writes them onto a Thrift protocol. equals and
 * hashCode compare sessionId and pagination by value, and two nulls count as equal, so an
 * unchanged instance can serve as a map key. write emits only the non-null fields, in ascending
 * field id order, and closes the struct with a stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetChatsRequest {

    public String sessionId;
    public Pagination pagination;

    @Override
    public final boolean equals(Object comparator) {
        if (this == comparator) {
            return true;
        }

        if (comparator == null) {
            return false;
        }

        if (!(comparator instanceof GetChatsRequest)) {
            return false;
        }

        GetChatsRequest that = (GetChatsRequest) comparator;
        // A field matches when both references are the same, which includes both being null, or
        // when this side is non-null and equals the other.
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.pagination == that.pagination || (this.pagination != null && this.pagination.equals(that.pagination)));
    }

    @Override
    public final int hashCode() {
        // each field's hash is xor-ed into the result, which is then multiplied
        final int seed = 0x01000193;
        final int prime = 0x811C9DC5;
        int result = seed;
        // Order matters here: each xor is followed by a multiplication, so swapping values between
        // the two fields of an object gives a different hash.
        result = (result ^ ((this.sessionId != null) ? this.sessionId.hashCode() : 0)) * prime;
        result = (result ^ ((this.pagination != null) ? this.pagination.hashCode() : 0)) * prime;
        // orderBy and memberUserId are always null
        result = (result ^ 0) * prime;
        result = (result ^ 0) * prime;
        return result;
    }

    @Override
    public final String toString() {
        return "GetChatsRequest{"
                + "sessionId=" + sessionId
                + ", pagination=" + pagination
                + ", orderBy=" + null
                + ", memberUserId=" + null
                + "}";
    }

    public static void write(Protocol protocol, GetChatsRequest that) {
        // A null field is left off the wire rather than written empty, so a reader sees it as
        // absent.
        if (that.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(that.sessionId);
        }
        if (that.pagination != null) {
            protocol.writeFieldBegin(2, (byte) 12);
            Pagination.write(protocol, that.pagination);
        }
        // The stop marker ends the struct. The readers in this package loop over field headers
        // until they meet type 0, so without it they would read into whatever follows.
        protocol.writeFieldStop();
    }
}
