/*
 * Holds an invite-link request made of a session id, a provider id and string link parameters, and
 * writes it to the wire protocol; there is no read method. Each non-null field goes out under ids
 * 1 to 3, and a stop marker closes the struct.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Map;

public final class CreateInviteLinkRequest {
    public String sessionId;
    public String providerId;
    public Map<String, String> linkParams;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so no separate null check is needed here.
        if (!(o instanceof CreateInviteLinkRequest)) {
            return false;
        }
        CreateInviteLinkRequest that = (CreateInviteLinkRequest) o;
        return (sessionId == that.sessionId || sessionId != null && sessionId.equals(that.sessionId))
                && (providerId == that.providerId || providerId != null && providerId.equals(that.providerId))
                && (linkParams == that.linkParams || linkParams != null && linkParams.equals(that.linkParams));
    }

    @Override
    public final int hashCode() {
        // Uses the same folding as the other structs: start from the seed 16777619, then for
        // sessionId, providerId and linkParams in turn, XOR in the field's hash (0 for null) and
        // multiply by -2128831035.
        int hash = 16777619;
        hash = (hash ^ (sessionId == null ? 0 : sessionId.hashCode())) * -2128831035;
        hash = (hash ^ (providerId == null ? 0 : providerId.hashCode())) * -2128831035;
        hash = (hash ^ (linkParams == null ? 0 : linkParams.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "CreateInviteLinkRequest{sessionId=" + sessionId + ", providerId=" + providerId + ", linkParams=" + linkParams + "}";
    }

    public static void write(Protocol protocol, CreateInviteLinkRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.providerId != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.providerId);
        }
        if (struct.linkParams != null) {
            // The map goes out as a header giving the string key type, the string value type and
            // the entry count, followed by key and value strings in the map's iteration order. An
            // empty map still writes the field with count 0, while a null map writes nothing.
            protocol.writeFieldBegin(3, (byte) 13);
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.linkParams.size());
            for (Map.Entry<String, String> entry : struct.linkParams.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        protocol.writeFieldStop();
    }
}
