/*
 * Request for referral users tied to an event name: session id, event name and pagination. It has
 * value equality and a writer that emits each non-null field in id order. Pagination goes out as a
 * nested Thrift struct (type 12) through Pagination.write.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetReferralUsersRequest {
    public String sessionId;
    public String eventName;
    public Pagination pagination;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetReferralUsersRequest)) {
            return false;
        }
        GetReferralUsersRequest that = (GetReferralUsersRequest) o;
        return (sessionId == that.sessionId || sessionId != null && sessionId.equals(that.sessionId))
                && (eventName == that.eventName || eventName != null && eventName.equals(that.eventName))
                && (pagination == that.pagination || pagination != null && pagination.equals(that.pagination));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (sessionId == null ? 0 : sessionId.hashCode())) * -2128831035;
        hash = (hash ^ (eventName == null ? 0 : eventName.hashCode())) * -2128831035;
        // The last step uses Pagination.hashCode. Requests equal by equals therefore hash alike
        // only while Pagination keeps its own equals and hashCode consistent.
        hash = (hash ^ (pagination == null ? 0 : pagination.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "GetReferralUsersRequest{sessionId=" + sessionId + ", eventName=" + eventName + ", pagination=" + pagination + "}";
    }

    public static void write(Protocol protocol, GetReferralUsersRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.eventName != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.eventName);
        }
        if (struct.pagination != null) {
            protocol.writeFieldBegin(3, (byte) 12);
            // The nested struct is written right after its field header. Any content must come
            // from Pagination.write, since this method adds nothing between them.
            Pagination.write(protocol, struct.pagination);
        }
        protocol.writeFieldStop();
    }
}
