/*
 * Builds a topics query from a session id, an optional search term, an optional follower user id
 * and pagination, and writes them to a Protocol as fields 1 to 4. Each null field is omitted, so
 * the receiver sees only the filters that were set. Pagination is nested by calling
 * Pagination.write, which writes its own fields before this struct's stop marker follows.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetTopicsRequest {
    public String sessionId;
    public String searchTerm;
    public String followedByUserId;
    public Pagination pagination;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetTopicsRequest)) {
            return false;
        }
        final GetTopicsRequest that = (GetTopicsRequest)obj;
        // All four fields must match, with null equal only to null in each; the pagination
        // comparison defers to Pagination.equals.
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId))) && (this.searchTerm == that.searchTerm || (this.searchTerm != null && this.searchTerm.equals(that.searchTerm))) && (this.followedByUserId == that.followedByUserId || (this.followedByUserId != null && this.followedByUserId.equals(that.followedByUserId))) && (this.pagination == that.pagination || (this.pagination != null && this.pagination.equals(that.pagination)));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
        result = (result ^ ((this.searchTerm == null) ? 0 : this.searchTerm.hashCode())) * -2128831035;
        result = (result ^ ((this.followedByUserId == null) ? 0 : this.followedByUserId.hashCode())) * -2128831035;
        result = (result ^ ((this.pagination == null) ? 0 : this.pagination.hashCode())) * -2128831035;
        // orderBy is always null and contributes 0
        result = result * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        // orderBy is printed as a fixed null, consistent with the hash.
        return "GetTopicsRequest{" +
                "sessionId=" + this.sessionId +
                ", searchTerm=" + this.searchTerm +
                ", followedByUserId=" + this.followedByUserId +
                ", pagination=" + this.pagination +
                ", orderBy=" + null +
                '}';
    }

    // Field type codes: 11 string, 12 struct
    public static void write(final Protocol oprot, final GetTopicsRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.searchTerm != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.searchTerm);
        }
        if (struct.followedByUserId != null) {
            oprot.writeFieldBegin(3, (byte) 11);
            oprot.writeString(struct.followedByUserId);
        }
        if (struct.pagination != null) {
            // Field 4 carries struct type 12, and its body is the nested Pagination struct.
            oprot.writeFieldBegin(4, (byte) 12);
            Pagination.write(oprot, struct.pagination);
        }
        oprot.writeFieldStop();
    }
}
