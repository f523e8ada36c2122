/*
 * Holds the parameters of a group-members query (session, group, pagination, role and status) and
 * serializes them with write into a Thrift-style Protocol. Callers set the public fields and then
 * call write. Each non-null field is emitted with a fixed id (1 to 5) and wire type, and a stop
 * marker ends the struct. equals and hashCode compare all five fields, with nulls included.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetGroupMembersRequest {
    public String sessionId;
    public String groupId;
    public Pagination pagination;
    /**
     * role and status are boxed, so leaving them null omits them from the request; when set, they
     * are written as 32-bit integers (type 8).
     */
    public Integer role;
    public Integer status;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof GetGroupMembersRequest)) {
            return false;
        }
        GetGroupMembersRequest getgroupmembersrequest = (GetGroupMembersRequest) o;
        // Each field matches when both references are the same (including both null) or when they
        // are equal by value.
        return (sessionId == getgroupmembersrequest.sessionId || sessionId != null && sessionId.equals(getgroupmembersrequest.sessionId)) && (groupId == getgroupmembersrequest.groupId || groupId != null && groupId.equals(getgroupmembersrequest.groupId)) && (pagination == getgroupmembersrequest.pagination || pagination != null && pagination.equals(getgroupmembersrequest.pagination)) && (role == getgroupmembersrequest.role || role != null && role.equals(getgroupmembersrequest.role)) && (status == getgroupmembersrequest.status || status != null && status.equals(getgroupmembersrequest.status));
    }

    @Override
    public final int hashCode() {
        // Applies the seed-XOR-multiply step per field in the order sessionId, groupId,
        // pagination, role, status; a null field contributes 0 to the XOR.
        int i = (0x1000193 ^ (sessionId != null ? sessionId.hashCode() : 0)) * -2128831035;
        int j = 0;
        if (groupId != null) {
            j = groupId.hashCode();
        }
        int k = (i ^ j) * -2128831035;
        int l = 0;
        if (pagination != null) {
            l = pagination.hashCode();
        }
        int i1 = (k ^ l) * -2128831035;
        int j1 = 0;
        if (role != null) {
            j1 = role.hashCode();
        }
        int k1 = (i1 ^ j1) * -2128831035;
        int l1 = 0;
        if (status != null) {
            l1 = status.hashCode();
        }
        return (k1 ^ l1) * -2128831035;
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("GetGroupMembersRequest{sessionId=").append(sessionId).append(", groupId=").append(groupId).append(", pagination=").append(pagination).append(", role=").append(role).append(", status=").append(status).append("}").toString();
    }

    public static void write(Protocol oProtocol, GetGroupMembersRequest getgroupmembersrequest) {
        // only fields that are set are written, each preceded by its id and wire type
        if (getgroupmembersrequest.sessionId != null) {
            // Type 11 marks a string; writing the type next to the id lets a reader skip fields it
            // does not recognise.
            oProtocol.writeFieldBegin(1, (byte) 11);
            oProtocol.writeString(getgroupmembersrequest.sessionId);
        }
        if (getgroupmembersrequest.groupId != null) {
            oProtocol.writeFieldBegin(2, (byte) 11);
            oProtocol.writeString(getgroupmembersrequest.groupId);
        }
        if (getgroupmembersrequest.pagination != null) {
            // Type 12 marks a nested struct, whose contents Pagination.write emits right after
            // this header.
            oProtocol.writeFieldBegin(3, (byte) 12);
            Pagination.write(oProtocol, getgroupmembersrequest.pagination);
        }
        if (getgroupmembersrequest.role != null) {
            oProtocol.writeFieldBegin(4, (byte) 8);
            // intValue unboxes safely here because the enclosing check guarantees role is
            // non-null.
            oProtocol.writeI32(getgroupmembersrequest.role.intValue());
        }
        if (getgroupmembersrequest.status != null) {
            oProtocol.writeFieldBegin(5, (byte) 8);
            oProtocol.writeI32(getgroupmembersrequest.status.intValue());
        }
        // The stop marker is written even when every field is null, which yields an empty struct
        // that a reader can still terminate on.
        oProtocol.writeFieldStop();
    }
}
