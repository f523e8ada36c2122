/*
 * Request to fetch a chat: a session id, a chat id and a user id, all optional strings. equals and
 * hashCode cover the three in declared order. write emits them as Thrift string fields 1 to 3 and
 * leaves out nulls.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetChatRequest {
    public String sessionId;
    public String id;
    public String userId;

    @Override
    public final boolean equals(final Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof GetChatRequest)) {
            return false;
        }
        final GetChatRequest other = (GetChatRequest) that;
        // Null and non-null never match. A request with id null differs from one with id "42" even
        // when the other fields agree.
        return (this.sessionId == other.sessionId || (this.sessionId != null && this.sessionId.equals(other.sessionId)))
                && (this.id == other.id || (this.id != null && this.id.equals(other.id)))
                && (this.userId == other.userId || (this.userId != null && this.userId.equals(other.userId)));
    }

    @Override
    public final int hashCode() {
        int code = 16777619;
        code = (code ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035;
        code = (code ^ (this.id == null ? 0 : this.id.hashCode())) * -2128831035;
        return (code ^ (this.userId == null ? 0 : this.userId.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetChatRequest{sessionId=" + sessionId + ", id=" + id + ", userId=" + userId + "}";
    }

    /**
     * Nothing here checks that only one of id and userId is set. Each non-null one is written.
     */
    public static void write(final Protocol protocol, final GetChatRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.id != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.id);
        }
        if (struct.userId != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.userId);
        }
        protocol.writeFieldStop();
    }
}
