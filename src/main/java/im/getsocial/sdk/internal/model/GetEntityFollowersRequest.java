/*
 * Carries a session id, an Entity and a Pagination, and compares and hashes them by value. write
 * serializes the non-null ones as fields 1 to 3, handing both nested structs to their own write
 * methods, then writes the stop marker.
 */
package im.getsocial.sdk.internal.model;

public final class GetEntityFollowersRequest
{
    public String sessionId;
    public Entity id;
    public Pagination pagination;

    // <editor-fold desc="Equals, HashCode and ToString">
    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof GetEntityFollowersRequest)) return false;
        final GetEntityFollowersRequest other = (GetEntityFollowersRequest) o;
        // All three fields must match under the null-safe rule, so two requests with the same id
        // but different pagination are not equal.
        return (sessionId == other.sessionId || (sessionId != null && sessionId.equals(other.sessionId))) &&
            (id == other.id || (id != null && id.equals(other.id))) &&
            (pagination == other.pagination || (pagination != null && pagination.equals(other.pagination)));
    }

    @Override
    public final int hashCode()
    {
        int h = 16777619;
        h ^= sessionId == null ? 0 : sessionId.hashCode();
        h *= 0x811C9DC5;
        h ^= id == null ? 0 : id.hashCode();
        h *= 0x811C9DC5;
        h ^= pagination == null ? 0 : pagination.hashCode();
        h *= 0x811C9DC5;
        return h;
    }

    @Override
    public final String toString()
    {
        return "GetEntityFollowersRequest{" +
            "sessionId=" + sessionId +
            ", id=" + id +
            ", pagination=" + pagination +
            '}';
    }
    // </editor-fold>

    public static void write(final im.getsocial.sdk.internal.api.thrift.protocol.Protocol oprot, final GetEntityFollowersRequest o) 
    {
        if (o.sessionId != null)
        {
            oprot.writeFieldBegin(1, (byte)11);
            final String sessionId = o.sessionId;
            oprot.writeString(sessionId);
        }
        if (o.id != null)
        {
            // Both nested values go under tag 12, the code the readers label struct, and their
            // inner encoding is left to Entity.write and Pagination.write.
            oprot.writeFieldBegin(2, (byte)12);
            final Entity id = o.id;
            Entity.write(oprot, id);
        }
        if (o.pagination != null)
        {
            oprot.writeFieldBegin(3, (byte)12);
            final Pagination pagination = o.pagination;
            Pagination.write(oprot, pagination);
        }
        // The stop marker is written even when every field is null, giving an empty struct.
        oprot.writeFieldStop();
    }
}
