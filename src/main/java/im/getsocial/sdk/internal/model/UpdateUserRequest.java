/*
 * Carries an update to one user and writes it to a Protocol stream as fields 1 to 6. The fields
 * are the session and user ids, display name, avatar URL, and public and private properties. write
 * puts out only the non-null fields, strings as type 11 and the two property maps as
 * string-to-string maps of type 13, then a stop marker. equals, hashCode and toString span all six
 * fields. There is no read method.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Map;

public final class UpdateUserRequest {
    public String sessionId;
    public String userId;
    public String displayName;
    public String avatarUrl;
    public Map<String, String> publicProperties;
    public Map<String, String> privateProperties;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateUserRequest)) {
            return false;
        }
        UpdateUserRequest that = (UpdateUserRequest) object;
        // The property maps are compared with Map.equals, so only the key set and the values
        // count, not the order of the entries.
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.userId == that.userId || (this.userId != null && this.userId.equals(that.userId)))
                && (this.displayName == that.displayName || (this.displayName != null && this.displayName.equals(that.displayName)))
                && (this.avatarUrl == that.avatarUrl || (this.avatarUrl != null && this.avatarUrl.equals(that.avatarUrl)))
                && (this.publicProperties == that.publicProperties || (this.publicProperties != null && this.publicProperties.equals(that.publicProperties)))
                && (this.privateProperties == that.privateProperties || (this.privateProperties != null && this.privateProperties.equals(that.privateProperties)));
    }

    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035;
        hash = (hash ^ (this.userId == null ? 0 : this.userId.hashCode())) * -2128831035;
        hash = (hash ^ (this.displayName == null ? 0 : this.displayName.hashCode())) * -2128831035;
        hash = (hash ^ (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * -2128831035;
        hash = (hash ^ (this.publicProperties == null ? 0 : this.publicProperties.hashCode())) * -2128831035;
        // The sixth mixing step is returned directly. When every field is null, each step XORs 0,
        // so the hash depends only on the number of fields.
        return (hash ^ (this.privateProperties == null ? 0 : this.privateProperties.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "UpdateUserRequest{sessionId=" + this.sessionId + ", userId=" + this.userId + ", displayName=" + this.displayName
                + ", avatarUrl=" + this.avatarUrl + ", publicProperties=" + this.publicProperties + ", privateProperties=" + this.privateProperties + "}";
    }

    public static void write(Protocol protocol, UpdateUserRequest struct) {
        // Leaving a field null keeps it off the stream, while an empty string is still written as
        // a present field.
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.userId != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.userId);
        }
        if (struct.displayName != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.displayName);
        }
        if (struct.avatarUrl != null) {
            protocol.writeFieldBegin(4, (byte) 11);
            protocol.writeString(struct.avatarUrl);
        }
        if (struct.publicProperties != null) {
            protocol.writeFieldBegin(5, (byte) 13);
            // The header's entry count comes from size() before the loop runs, so the map must not
            // change during the loop, or the count and the entries written will disagree.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.publicProperties.size());
            for (Map.Entry<String, String> entry : struct.publicProperties.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        if (struct.privateProperties != null) {
            // Private properties go out as field 6, with the same key-type, value-type and count
            // layout as the public ones.
            protocol.writeFieldBegin(6, (byte) 13);
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.privateProperties.size());
            for (Map.Entry<String, String> entry : struct.privateProperties.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        protocol.writeFieldStop();
    }
}
