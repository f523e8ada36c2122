/*
 * Holds the parameters of a group lookup (session id, paging, a search term and two user ids) and
 * serialises them field by field through a Protocol. Every field is public and may be null.
 * equals, hashCode and toString treat null as an ordinary value, and write leaves null fields out.
 * This class offers no read counterpart.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetGroupsRequest {
    public String sessionId;
    public Pagination pagination;
    public String searchTerm;
    public String followedByUserId;
    public String memberUserId;

    /**
     * Two requests are equal when each of the five fields is either the same reference, which
     * covers both being null, or equal by its own equals.
     */
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof GetGroupsRequest)) return false;

        final GetGroupsRequest other = (GetGroupsRequest) obj;
        return (this.sessionId == other.sessionId || (this.sessionId != null && this.sessionId.equals(other.sessionId)))
                && (this.pagination == other.pagination || (this.pagination != null && this.pagination.equals(other.pagination)))
                && (this.searchTerm == other.searchTerm || (this.searchTerm != null && this.searchTerm.equals(other.searchTerm)))
                && (this.followedByUserId == other.followedByUserId || (this.followedByUserId != null && this.followedByUserId.equals(other.followedByUserId)))
                && (this.memberUserId == other.memberUserId || (this.memberUserId != null && this.memberUserId.equals(other.memberUserId)));
    }

    public final int hashCode() {
        final int FNV_prime = 0x01000193;
        final int FNV_offset_basis_32bit = 0x811c9dc5;
        // The hash starts at FNV_prime. Each field's hash (0 when null) is xored in and then
        // multiplied by the other constant, with int overflow wrapping silently. With every field
        // null, the result is FNV_prime multiplied by that constant six times over.
        int hashcode = FNV_prime;
        hashcode ^= this.sessionId == null ? 0 : sessionId.hashCode();
        hashcode *= FNV_offset_basis_32bit;
        hashcode ^= this.pagination == null ? 0 : pagination.hashCode();
        hashcode *= FNV_offset_basis_32bit;
        hashcode ^= this.searchTerm == null ? 0 : searchTerm.hashCode();
        hashcode *= FNV_offset_basis_32bit;
        hashcode ^= this.followedByUserId == null ? 0 : followedByUserId.hashCode();
        hashcode *= FNV_offset_basis_32bit;
        hashcode ^= this.memberUserId == null ? 0 : memberUserId.hashCode();
        hashcode *= FNV_offset_basis_32bit;
        // orderBy is always absent; it only adds one more round
        hashcode *= FNV_offset_basis_32bit;
        return hashcode;
    }

    public final String toString() {
        // orderBy is printed as a literal null because the class holds no such field.
        return "GetGroupsRequest{"
                + "sessionId=" + sessionId + ", "
                + "pagination=" + pagination + ", "
                + "searchTerm=" + searchTerm + ", "
                + "followedByUserId=" + followedByUserId + ", "
                + "memberUserId=" + memberUserId + ", "
                + "orderBy=" + null
                + "}";
    }

    // Field type ids: 11 = string, 12 = struct
    public static void write(Protocol p, GetGroupsRequest struct) {
        // Each non-null field gets a header of id and type followed by its value. Null fields are
        // skipped entirely, so a reader sees them as absent.
        if (struct.sessionId != null) {
            p.writeFieldBegin(1, (byte) 11);
            p.writeString(struct.sessionId);
        }
        if (struct.pagination != null) {
            p.writeFieldBegin(2, (byte) 12);
            // The nested struct is written inline, directly after its field header.
            Pagination.write(p, struct.pagination);
        }
        if (struct.searchTerm != null) {
            p.writeFieldBegin(3, (byte) 11);
            p.writeString(struct.searchTerm);
        }
        if (struct.followedByUserId != null) {
            p.writeFieldBegin(4, (byte) 11);
            p.writeString(struct.followedByUserId);
        }
        if (struct.memberUserId != null) {
            p.writeFieldBegin(5, (byte) 11);
            p.writeString(struct.memberUserId);
        }
        // The stop marker closes the struct and must come last, after every optional field.
        p.writeFieldStop();
    }
}
