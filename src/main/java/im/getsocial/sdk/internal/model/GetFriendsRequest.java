/*
 * Packs a session id, optional pagination and a user id into a field stream through write, with
 * equals, hashCode and toString treating the three as a plain value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetFriendsRequest {
    public String sessionId;
    public Pagination pagination;
    public String userId;

    public GetFriendsRequest() {
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (!(other instanceof GetFriendsRequest)) {
            return false;
        }

        GetFriendsRequest o = (GetFriendsRequest)other;
        return  (this.sessionId == o.sessionId || (this.sessionId != null && this.sessionId.equals(o.sessionId))) && (this.pagination == o.pagination || (this.pagination != null && this.pagination.equals(o.pagination))) && (this.userId == o.userId || (this.userId != null && this.userId.equals(o.userId)));
    }

    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035;
        hash = (hash ^ (this.pagination == null ? 0 : this.pagination.hashCode())) * -2128831035;
        hash = (hash ^ (this.userId == null ? 0 : this.userId.hashCode())) * -2128831035;
        return hash;
    }

    public final String toString() {
        return "GetFriendsRequest{sessionId=" + this.sessionId + ", pagination=" + this.pagination + ", userId=" + this.userId + "}";
    }

    /**
     * Writes ids 1, 2 and 3 in that order, skipping any null member, so an all-null request
     * produces only the stop marker. Pagination goes out as a nested struct (type 12) through
     * Pagination.write.
     */
    public static void write(Protocol oprot, GetFriendsRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin((short)1, (byte)11);
            oprot.writeString(struct.sessionId);
        }

        if (struct.pagination != null) {
            oprot.writeFieldBegin((short)2, (byte)12);
            Pagination.write(oprot, struct.pagination);
        }

        if (struct.userId != null) {
            oprot.writeFieldBegin((short)3, (byte)11);
            oprot.writeString(struct.userId);
        }

        // This marker is needed even when no field precedes it, because a reader loop ends only
        // when it meets a stop field.
        oprot.writeFieldStop();
    }
}
