/*
 * Holds a session id and a set of user ids and writes them to a Protocol as fields 1 and 2, ending
 * with a stop marker; only the write direction exists here. equals and hashCode compare the same
 * two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Set;

public final class AreFriendsRequest {
    public String sessionId;
    public Set<String> userIds;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AreFriendsRequest)) {
            return false;
        }
        final AreFriendsRequest that = (AreFriendsRequest)obj;
        // userIds is compared with Set.equals, so element order never affects equality.
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId))) && (this.userIds == that.userIds || (this.userIds != null && this.userIds.equals(that.userIds)));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
        result = (result ^ ((this.userIds == null) ? 0 : this.userIds.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "AreFriendsRequest{" +
                "sessionId=" + this.sessionId +
                ", userIds=" + this.userIds +
                '}';
    }

    // Field type codes: 11 string, 14 set
    public static void write(final Protocol oprot, final AreFriendsRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        // A null set omits field 2, while an empty set still writes the field with a size of 0.
        if (struct.userIds != null) {
            oprot.writeFieldBegin(2, (byte) 14);
            oprot.writeSetBegin((byte) 11, struct.userIds.size());
            // Strings go out in the set's own iteration order, which the Set implementation
            // decides.
            for (final String userId : struct.userIds) {
                oprot.writeString(userId);
            }
        }
        oprot.writeFieldStop();
    }
}
