/*
 * Carries a session id, a user id, an entity type and a set of entity ids, and serializes them
 * into a Thrift-style field stream. Only write is present, so this type is sent but never decoded
 * here. Each non-null field goes out with its id (1 to 4) and type code, followed by a stop
 * marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Set;

public final class IsFollowingRequest {
    public String sessionId;
    public String userId;
    public Integer entityType;
    public Set<String> entityIds;

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IsFollowingRequest)) {
            return false;
        }
        final IsFollowingRequest that = (IsFollowingRequest) object;
        // The Integer and set fields compare by reference first and then with equals. So two
        // distinct Integer objects holding the same number still match.
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.userId == that.userId || (this.userId != null && this.userId.equals(that.userId)))
                && (this.entityType == that.entityType || (this.entityType != null && this.entityType.equals(that.entityType)))
                && (this.entityIds == that.entityIds || (this.entityIds != null && this.entityIds.equals(that.entityIds)));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035;
        hash = (hash ^ (this.userId == null ? 0 : this.userId.hashCode())) * -2128831035;
        hash = (hash ^ (this.entityType == null ? 0 : this.entityType.hashCode())) * -2128831035;
        // The last field gets the same XOR-and-multiply step inline. A set's hashCode sums its
        // element hashes, so the set's iteration order does not affect the result.
        return (hash ^ (this.entityIds == null ? 0 : this.entityIds.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "IsFollowingRequest{sessionId=" + this.sessionId + ", userId=" + this.userId + ", entityType=" + this.entityType
                + ", entityIds=" + this.entityIds + "}";
    }

    public static void write(final Protocol protocol, final IsFollowingRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.userId != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.userId);
        }
        if (struct.entityType != null) {
            // Type code 8 is a 32-bit integer. The Integer is unboxed here, which is why the null
            // check has to come first.
            protocol.writeFieldBegin(3, (byte) 8);
            protocol.writeI32(struct.entityType);
        }
        if (struct.entityIds != null) {
            protocol.writeFieldBegin(4, (byte) 14);
            // Type code 14 is a set with string (11) elements. The elements go out in the set's
            // own iteration order, and the count is taken before the loop.
            protocol.writeSetBegin((byte) 11, struct.entityIds.size());
            for (final String entityId : struct.entityIds) {
                protocol.writeString(entityId);
            }
        }
        protocol.writeFieldStop();
    }
}
