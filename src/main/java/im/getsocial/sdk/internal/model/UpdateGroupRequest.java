/*
 * Carries an update to a group's settings and serializes it to a Thrift protocol. write emits only
 * the non-null fields, in ascending id order from 1 to 9, and ends with a stop marker. title,
 * groupDescription and properties go out as string-to-string maps, permissions as an int-to-int
 * map and the two flags as booleans. equals and hashCode cover the same nine fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import java.util.Map;

public final class UpdateGroupRequest {
    public String sessionId;
    public String id;
    /**
     * A string-to-string map. Null leaves the field out; an empty map sends a map of size 0.
     */
    public Map<String, String> title;
    public Map<String, String> groupDescription;
    public String avatarUrl;
    /**
     * write unboxes both keys and values with intValue, so neither may be null by then or a
     * NullPointerException follows.
     */
    public Map<Integer, Integer> permissions;
    public Map<String, String> properties;
    /**
     * Boxed, so null omits the field while both true and false are written.
     */
    public Boolean isDiscoverable;
    public Boolean isPrivate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof UpdateGroupRequest)) return false;
        UpdateGroupRequest other = (UpdateGroupRequest) obj;
        return (this.sessionId == other.sessionId || (this.sessionId != null && this.sessionId.equals(other.sessionId))) && (this.id == other.id || (this.id != null && this.id.equals(other.id))) && (this.title == other.title || (this.title != null && this.title.equals(other.title))) && (this.groupDescription == other.groupDescription || (this.groupDescription != null && this.groupDescription.equals(other.groupDescription))) && (this.avatarUrl == other.avatarUrl || (this.avatarUrl != null && this.avatarUrl.equals(other.avatarUrl))) && (this.permissions == other.permissions || (this.permissions != null && this.permissions.equals(other.permissions))) && (this.properties == other.properties || (this.properties != null && this.properties.equals(other.properties))) && (this.isDiscoverable == other.isDiscoverable || (this.isDiscoverable != null && this.isDiscoverable.equals(other.isDiscoverable))) && (this.isPrivate == other.isPrivate || (this.isPrivate != null && this.isPrivate.equals(other.isPrivate)));
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes by XOR and multiply. A Map's hash depends only on its entries, so
        // maps with equal contents hash the same whatever their class.
        int hash = 16777619;
        hash = (hash ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035;
        hash = (hash ^ (this.id == null ? 0 : this.id.hashCode())) * -2128831035;
        hash = (hash ^ (this.title == null ? 0 : this.title.hashCode())) * -2128831035;
        hash = (hash ^ (this.groupDescription == null ? 0 : this.groupDescription.hashCode())) * -2128831035;
        hash = (hash ^ (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * -2128831035;
        hash = (hash ^ (this.permissions == null ? 0 : this.permissions.hashCode())) * -2128831035;
        hash = (hash ^ (this.properties == null ? 0 : this.properties.hashCode())) * -2128831035;
        hash = (hash ^ (this.isDiscoverable == null ? 0 : this.isDiscoverable.hashCode())) * -2128831035;
        hash = (hash ^ (this.isPrivate == null ? 0 : this.isPrivate.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "UpdateGroupRequest{" +
                "sessionId=" + this.sessionId +
                ", id=" + this.id +
                ", title=" + this.title +
                ", groupDescription=" + this.groupDescription +
                ", avatarUrl=" + this.avatarUrl +
                ", permissions=" + this.permissions +
                ", properties=" + this.properties +
                ", isDiscoverable=" + this.isDiscoverable +
                ", isPrivate=" + this.isPrivate +
                '}';
    }

    /**
     * struct must be non-null. Each present field is written as a header with its id and type
     * code, followed by the value.
     */
    public static void write(Protocol oprot, UpdateGroupRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.id != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.id);
        }
        if (struct.title != null) {
            // Type 13 is a map. The map header gives key type, value type and entry count, then
            // the entries follow as key, value pairs in the map's iteration order. For example,
            // two titles give size 2 followed by four strings.
            oprot.writeFieldBegin(3, (byte) 13);
            oprot.writeMapBegin((byte) 11, (byte) 11, struct.title.size());
            for (Map.Entry<String, String> entry : struct.title.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
        }
        if (struct.groupDescription != null) {
            oprot.writeFieldBegin(4, (byte) 13);
            oprot.writeMapBegin((byte) 11, (byte) 11, struct.groupDescription.size());
            for (Map.Entry<String, String> entry : struct.groupDescription.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
        }
        if (struct.avatarUrl != null) {
            oprot.writeFieldBegin(5, (byte) 11);
            oprot.writeString(struct.avatarUrl);
        }
        if (struct.permissions != null) {
            oprot.writeFieldBegin(6, (byte) 13);
            // Keys and values are both type 8, 32-bit integers.
            oprot.writeMapBegin((byte) 8, (byte) 8, struct.permissions.size());
            for (Map.Entry<Integer, Integer> entry : struct.permissions.entrySet()) {
                oprot.writeI32(entry.getKey().intValue());
                oprot.writeI32(entry.getValue().intValue());
            }
        }
        if (struct.properties != null) {
            oprot.writeFieldBegin(7, (byte) 13);
            oprot.writeMapBegin((byte) 11, (byte) 11, struct.properties.size());
            for (Map.Entry<String, String> entry : struct.properties.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
        }
        if (struct.isDiscoverable != null) {
            // Type 2 is a boolean.
            oprot.writeFieldBegin(8, (byte) 2);
            oprot.writeBool(struct.isDiscoverable.booleanValue());
        }
        if (struct.isPrivate != null) {
            oprot.writeFieldBegin(9, (byte) 2);
            oprot.writeBool(struct.isPrivate.booleanValue());
        }
        // The stop marker ends the struct, so the reader's field loop knows no more fields follow.
        oprot.writeFieldStop();
    }
}
