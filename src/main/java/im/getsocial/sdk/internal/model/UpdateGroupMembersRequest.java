/*
 * Carries a request to change members of a group and serializes it to a Thrift protocol. write
 * emits each non-null field with its id and type code in ascending id order and ends with a stop
 * marker. equals and hashCode cover the same six fields, so they stay consistent.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import java.util.List;

public final class UpdateGroupMembersRequest {
    public String sessionId;
    public String groupId;
    /**
     * Written as a list of strings. An empty list is still sent, with size 0, whereas null omits
     * the field.
     */
    public List<String> userIds;
    /**
     * Boxed so that null means not sent; when set, it is written as a 32-bit integer under field
     * 4.
     */
    public Integer role;
    public Integer status;
    public String invitationToken;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof UpdateGroupMembersRequest)) return false;
        UpdateGroupMembersRequest other = (UpdateGroupMembersRequest) obj;
        return (this.sessionId == other.sessionId || (this.sessionId != null && this.sessionId.equals(other.sessionId))) && (this.groupId == other.groupId || (this.groupId != null && this.groupId.equals(other.groupId))) && (this.userIds == other.userIds || (this.userIds != null && this.userIds.equals(other.userIds))) && (this.role == other.role || (this.role != null && this.role.equals(other.role))) && (this.status == other.status || (this.status != null && this.status.equals(other.status))) && (this.invitationToken == other.invitationToken || (this.invitationToken != null && this.invitationToken.equals(other.invitationToken)));
    }

    @Override
    public final int hashCode() {
        // Same XOR-and-multiply fold as the other models. A null field contributes 0, so null and
        // a value whose hash is 0 give the same step.
        int hash = 16777619;
        hash = (hash ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035;
        hash = (hash ^ (this.groupId == null ? 0 : this.groupId.hashCode())) * -2128831035;
        hash = (hash ^ (this.userIds == null ? 0 : this.userIds.hashCode())) * -2128831035;
        hash = (hash ^ (this.role == null ? 0 : this.role.hashCode())) * -2128831035;
        hash = (hash ^ (this.status == null ? 0 : this.status.hashCode())) * -2128831035;
        hash = (hash ^ (this.invitationToken == null ? 0 : this.invitationToken.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "UpdateGroupMembersRequest{" +
                "sessionId=" + this.sessionId +
                ", groupId=" + this.groupId +
                ", userIds=" + this.userIds +
                ", role=" + this.role +
                ", status=" + this.status +
                ", invitationToken=" + this.invitationToken +
                '}';
    }

    /**
     * struct must be non-null, since its fields are read directly; every field inside it is
     * optional.
     */
    public static void write(Protocol oprot, UpdateGroupMembersRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.groupId != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.groupId);
        }
        if (struct.userIds != null) {
            oprot.writeFieldBegin(3, (byte) 15);
            // The list header carries element type 11 and the size, so the reader knows how many
            // strings follow. For example, three user ids give a header of size 3 followed by
            // three strings.
            oprot.writeListBegin((byte) 11, struct.userIds.size());
            for (String userId : struct.userIds) {
                oprot.writeString(userId);
            }
        }
        if (struct.role != null) {
            oprot.writeFieldBegin(4, (byte) 8);
            oprot.writeI32(struct.role.intValue());
        }
        if (struct.status != null) {
            oprot.writeFieldBegin(5, (byte) 8);
            oprot.writeI32(struct.status.intValue());
        }
        if (struct.invitationToken != null) {
            oprot.writeFieldBegin(6, (byte) 11);
            oprot.writeString(struct.invitationToken);
        }
        oprot.writeFieldStop();
    }
}
