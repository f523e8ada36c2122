/*
 * Request for creating a user's invite link. The caller sets four public fields, any of which may
 * be null. equals and hashCode compare all four by value. write serializes only the non-null
 * fields to a Thrift protocol and closes with a stop marker. The class has a writer and no reader.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Map;

public final class CreateUserInviteLinkRequest {
    public String sessionId;
    public String userId;
    public String name;
    /**
     * Tags are compared with Map.equals, so the order of entries does not affect equality.
     */
    public Map<String, String> tags;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateUserInviteLinkRequest)) {
            return false;
        }
        CreateUserInviteLinkRequest that = (CreateUserInviteLinkRequest) o;
        // Two fields count as equal when both are null or equals holds. A null on just one side
        // fails the check.
        return (sessionId == that.sessionId || sessionId != null && sessionId.equals(that.sessionId))
                && (userId == that.userId || userId != null && userId.equals(that.userId))
                && (name == that.name || name != null && name.equals(that.name))
                && (tags == that.tags || tags != null && tags.equals(that.tags));
    }

    @Override
    public final int hashCode() {
        // Each field is folded in declared order: XOR its hash (0 for null) into the running
        // value, then multiply by the constant, with int overflow wrapping. Because order matters,
        // swapping the sessionId and userId values changes the hash.
        int hash = 16777619;
        hash = (hash ^ (sessionId == null ? 0 : sessionId.hashCode())) * -2128831035;
        hash = (hash ^ (userId == null ? 0 : userId.hashCode())) * -2128831035;
        hash = (hash ^ (name == null ? 0 : name.hashCode())) * -2128831035;
        hash = (hash ^ (tags == null ? 0 : tags.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "CreateUserInviteLinkRequest{sessionId=" + sessionId + ", userId=" + userId + ", name=" + name + ", tags=" + tags + "}";
    }

    /**
     * The four fields go out in id order. Fields 1 to 3 are Thrift strings (type 11) and field 4
     * is a map (type 13). A null field is left out entirely, header included.
     */
    public static void write(Protocol protocol, CreateUserInviteLinkRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.userId != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.userId);
        }
        if (struct.name != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.name);
        }
        if (struct.tags != null) {
            protocol.writeFieldBegin(4, (byte) 13);
            // The map header holds key type, value type and entry count. For tags {"a": "b"} it
            // writes (11, 11, 1), then "a", then "b". Entries follow the map's own iteration
            // order.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.tags.size());
            for (Map.Entry<String, String> entry : struct.tags.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        // Readers in this package loop until a field of type 0, so this stop marker must come
        // last.
        protocol.writeFieldStop();
    }
}
