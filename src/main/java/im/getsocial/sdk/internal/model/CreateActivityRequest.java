/*
 * Serializes a create-activity request to a Protocol stream. Each non-null field is written under
 * ids 1 to 5 in fixed order, and the output ends with a stop marker. Null fields are omitted
 * rather than written empty, and nested content, target and poll values are delegated to
 * RichContent.write, Entity.write and AFPollContent.write. equals, hashCode and toString cover the
 * same five fields, plus an allowMultiReactions slot that is always null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Map;

public final class CreateActivityRequest {

    /**
     * Writes fields only, followed by the stop marker. struct must be non-null, or the first null
     * check throws NullPointerException.
     */
    public static void write(Protocol proto, CreateActivityRequest struct) {
        if (struct.sessionId != null) {
            proto.writeFieldBegin(1, (byte) 11);
            proto.writeString(struct.sessionId);
        }
        if (struct.content != null) {
            proto.writeFieldBegin(2, (byte) 13);
            // The map header declares string keys, struct values and the entry count up front, so
            // the loop must write exactly size() key and value pairs. Entries go out in the map's
            // own iteration order.
            proto.writeMapBegin((byte) 11, (byte) 12, struct.content.size());
            for (Map.Entry<String, RichContent> entry : struct.content.entrySet()) {
                proto.writeString(entry.getKey());
                RichContent.write(proto, entry.getValue());
            }
        }
        if (struct.properties != null) {
            proto.writeFieldBegin(3, (byte) 13);
            proto.writeMapBegin((byte) 11, (byte) 11, struct.properties.size());
            for (Map.Entry<String, String> entry : struct.properties.entrySet()) {
                proto.writeString(entry.getKey());
                proto.writeString(entry.getValue());
            }
        }
        if (struct.target != null) {
            proto.writeFieldBegin(4, (byte) 12);
            // Entity.write emits its own stop marker, which closes the nested target before field
            // 5 starts.
            Entity.write(proto, struct.target);
        }
        if (struct.poll != null) {
            proto.writeFieldBegin(5, (byte) 12);
            AFPollContent.write(proto, struct.poll);
        }
        // The stop marker is written even when every field is null, so an empty request is a
        // single stop.
        proto.writeFieldStop();
    }

    @Override
    public final boolean equals(Object _other) {
        if (this == _other) return true;
        if (_other == null) return false;
        if (!(_other instanceof CreateActivityRequest)) return false;
        CreateActivityRequest _o = (CreateActivityRequest) _other;
        // A null map and an empty map are not equal here, even though write emits nothing for null
        // and a size-0 header for empty.
        return ((this.sessionId == _o.sessionId) || (this.sessionId != null && this.sessionId.equals(_o.sessionId))) &&
                ((this.content == _o.content) || (this.content != null && this.content.equals(_o.content))) &&
                ((this.properties == _o.properties) || (this.properties != null && this.properties.equals(_o.properties))) &&
                ((this.target == _o.target) || (this.target != null && this.target.equals(_o.target))) &&
                ((this.poll == _o.poll) || (this.poll != null && this.poll.equals(_o.poll)));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing of the field hashes
        int _h = 16777619;
        _h ^= this.sessionId == null ? 0 : this.sessionId.hashCode();
        _h *= -2128831035;
        _h ^= this.content == null ? 0 : this.content.hashCode();
        _h *= -2128831035;
        _h ^= this.properties == null ? 0 : this.properties.hashCode();
        _h *= -2128831035;
        _h ^= this.target == null ? 0 : this.target.hashCode();
        _h *= -2128831035;
        _h ^= this.poll == null ? 0 : this.poll.hashCode();
        _h *= -2128831035;
        // allowMultiReactions is always null and contributes 0
        _h *= -2128831035;
        return _h;
    }

    @Override
    public final String toString() {
        return "CreateActivityRequest{" +
                "sessionId=" + this.sessionId +
                ", content=" + this.content +
                ", properties=" + this.properties +
                ", target=" + this.target +
                ", poll=" + this.poll +
                ", allowMultiReactions=" + null +
                '}';
    }

    public String sessionId;

    public Map<String, RichContent> content;

    public Map<String, String> properties;

    public Entity target;

    public AFPollContent poll;

    public CreateActivityRequest() {
    }
}
