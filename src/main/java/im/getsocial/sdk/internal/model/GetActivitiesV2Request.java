/*
 * Request for a page of activities on a target, made of a session id, a target entity and
 * pagination. Equality and hashing cover all three in declared order. write emits each non-null
 * field, with target and pagination as nested Thrift structs (type 12) handled by Entity.write and
 * Pagination.write.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetActivitiesV2Request
{
    public String sessionId;

    public Entity target;

    public Pagination pagination;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof GetActivitiesV2Request))
            return false;

        GetActivitiesV2Request that = (GetActivitiesV2Request) o;

        // Target and pagination are compared through Entity.equals and Pagination.equals, so this
        // check is only as deep as theirs.
        return (sessionId == that.sessionId || (sessionId != null && sessionId.equals(that.sessionId)))
                && (target == that.target || (target != null && target.equals(that.target)))
                && (pagination == that.pagination || (pagination != null && pagination.equals(that.pagination)));
    }

    @Override
    public final String toString()
    {
        return "GetActivitiesV2Request{sessionId=" + sessionId + ", target=" + target + ", pagination=" + pagination + "}";
    }

    @Override
    public final int hashCode()
    {
        int hash = 0x1000193;
        hash ^= (sessionId == null) ? 0 : sessionId.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (target == null) ? 0 : target.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (pagination == null) ? 0 : pagination.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    /**
     * Fields go out as 1, 2, 3, and any null one is left out. An all-null request writes only the
     * stop marker.
     */
    public static void write(Protocol p, GetActivitiesV2Request s)
    {
        if (s.sessionId != null) {
            p.writeFieldBegin(1, (byte) 11);
            p.writeString(s.sessionId);
        }
        if (s.target != null) {
            p.writeFieldBegin(2, (byte) 12);
            Entity.write(p, s.target);
        }
        if (s.pagination != null) {
            p.writeFieldBegin(3, (byte) 12);
            Pagination.write(p, s.pagination);
        }

        p.writeFieldStop();
    }
}
