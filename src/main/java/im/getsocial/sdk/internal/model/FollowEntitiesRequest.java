/*
 * Holds a session id, an Integer entity type and a set of entity ids, and compares and hashes them
 * by value. write emits the non-null ones as fields 1 to 3, then the stop marker.
 */
package im.getsocial.sdk.internal.model;

public final class FollowEntitiesRequest
{
    public String sessionId;
    public Integer entityType;
    public java.util.Set<String> entityIds;

    // <editor-fold desc="Equals, HashCode and ToString">
    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof FollowEntitiesRequest)) return false;
        final FollowEntitiesRequest other = (FollowEntitiesRequest) o;
        // entityType is an Integer, so apart from the reference shortcut it is compared with
        // equals; two separate Integer objects holding the same value still match.
        return (sessionId == other.sessionId || (sessionId != null && sessionId.equals(other.sessionId))) &&
            (entityType == other.entityType || (entityType != null && entityType.equals(other.entityType))) &&
            (entityIds == other.entityIds || (entityIds != null && entityIds.equals(other.entityIds)));
    }

    @Override
    public final int hashCode()
    {
        // When all fields are null, each step xors 0 and only the three multiplications act on the
        // seed, so every empty instance has the same hash.
        int h = 16777619;
        h ^= sessionId == null ? 0 : sessionId.hashCode();
        h *= 0x811C9DC5;
        h ^= entityType == null ? 0 : entityType.hashCode();
        h *= 0x811C9DC5;
        h ^= entityIds == null ? 0 : entityIds.hashCode();
        h *= 0x811C9DC5;
        return h;
    }

    @Override
    public final String toString()
    {
        return "FollowEntitiesRequest{" +
            "sessionId=" + sessionId +
            ", entityType=" + entityType +
            ", entityIds=" + entityIds +
            '}';
    }
    // </editor-fold>

    public static void write(final im.getsocial.sdk.internal.api.thrift.protocol.Protocol oprot, final FollowEntitiesRequest o) 
    {
        if (o.sessionId != null)
        {
            oprot.writeFieldBegin(1, (byte)11);
            final String sessionId = o.sessionId;
            oprot.writeString(sessionId);
        }
        if (o.entityType != null)
        {
            // Field 2 goes out as a 32-bit integer under tag 8; a null entityType omits the field
            // entirely.
            oprot.writeFieldBegin(2, (byte)8);
            final Integer entityType = o.entityType;
            oprot.writeI32(entityType);
        }
        if (o.entityIds != null)
        {
            oprot.writeFieldBegin(3, (byte)14);
            final java.util.Set<String> entityIds = o.entityIds;
            // The count in the header equals the number of strings written next, because both come
            // from the same set.
            oprot.writeSetBegin((byte)11, entityIds.size());
            for (final String entityId : entityIds)
            {
                oprot.writeString(entityId);
            }
        }
        oprot.writeFieldStop();
    }
}
