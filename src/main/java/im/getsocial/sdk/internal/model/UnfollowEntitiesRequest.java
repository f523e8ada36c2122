/*
 * Serialises an unfollow request into a Protocol stream as fields 1 to 3: a session id, an integer
 * entity type and a set of entity id strings. Fields that are null are left out. equals and
 * hashCode rely on the set's own equals and hashCode for the ids, so two requests that hold the
 * same ids in any iteration order compare and hash alike.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Set;

public final class UnfollowEntitiesRequest {
    /**
     * Session ID
     */
    public String sessionId;

    /**
     * Entity type
     */
    public Integer entityType;

    /**
     * Entity IDs
     */
    public Set<String> entityIds;

    public static void write(final Protocol oprot, final UnfollowEntitiesRequest struct) {

        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        // entityType is unboxed and written as a 32-bit integer with type 8; the null check keeps
        // a missing type from throwing.
        if (struct.entityType != null) {
            oprot.writeFieldBegin(2, (byte) 8);
            oprot.writeI32(struct.entityType);
        }
        if (struct.entityIds != null) {
            oprot.writeFieldBegin(3, (byte) 14);
            // The header records element type 11 and the set's size before any element is written.
            // The set must not change while this loop runs, or the count and the elements written
            // will disagree. An empty set still writes a header with size 0.
            oprot.writeSetBegin((byte) 11, struct.entityIds.size());
            for (final String entry : struct.entityIds) {
                oprot.writeString(entry);
            }
        }
        // The stop marker follows even when all three fields are null.
        oprot.writeFieldStop();
    }

    /**
     * Performs a deep comparison of this {@link UnfollowEntitiesRequest} object with another one.
     */
    public boolean equals(final Object another) {
        if (this == another)
            return true;
        if (another == null)
            return false;
        if (!(another instanceof UnfollowEntitiesRequest))
            return false;
        final UnfollowEntitiesRequest otherObject = (UnfollowEntitiesRequest) another;

        if (this.sessionId == otherObject.sessionId || (this.sessionId != null && this.sessionId.equals(otherObject.sessionId))) {
            if (this.entityType == otherObject.entityType || (this.entityType != null && this.entityType.equals(otherObject.entityType))) {
                if (this.entityIds == otherObject.entityIds || (this.entityIds != null && this.entityIds.equals(otherObject.entityIds))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Computes a total hash code based on the hash codes of all member fields.
     */
    public int hashCode() {
        int hashCode = 16777619;

        hashCode = (hashCode ^ (this.sessionId != null ? this.sessionId.hashCode() : 0)) * -2128831035;
        hashCode = (hashCode ^ (this.entityType != null ? this.entityType.hashCode() : 0)) * -2128831035;
        // For a Set, hashCode is the sum of its element hashes, so the order in which ids were
        // added does not affect this step.
        hashCode = (hashCode ^ (this.entityIds != null ? this.entityIds.hashCode() : 0)) * -2128831035;

        return hashCode;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("UnfollowEntitiesRequest");

        sb.append("{");
        sb.append("sessionId=").append(this.sessionId);
        sb.append(", entityType=").append(this.entityType);
        sb.append(", entityIds=").append(this.entityIds);
        sb.append("}");

        return sb.toString();
    }
}
