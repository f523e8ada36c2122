/*
 * Carries a chat message request made of a session, a message id, a user, content and string
 * properties, and encodes it for the binary protocol. write emits each non-null field with its id
 * and type code, hands the content to SGChatMessageContent.write and ends with the stop marker.
 * equals and hashCode cover all five fields in the same order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class SendChatMessageRequest {

    public String sessionId;
    public String id;
    public String userId;
    public SGChatMessageContent content;
    public Map<String, String> properties;

    /**
     * Compares all five fields null-safely, with the first mismatch falling through to false;
     * content relies on SGChatMessageContent.equals, and properties relies on Map.equals, which
     * ignores entry order.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!(o instanceof SendChatMessageRequest)) {
            return false;
        }

        SendChatMessageRequest that = (SendChatMessageRequest)o;

        if (sessionId == that.sessionId || (sessionId != null && sessionId.equals(that.sessionId))) {
            if (id == that.id || (id != null && id.equals(that.id))) {
                if (userId == that.userId || (userId != null && userId.equals(that.userId))) {
                    if (content == that.content || (content != null && content.equals(that.content))) {
                        if (properties == that.properties || (properties != null && properties.equals(that.properties))) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // XORs each field's hash into the running value (0 when null), then multiplies by the
        // constant with wrapping int overflow, following the field order equals uses.
        int _hashCode = 16777619;
        _hashCode ^= (sessionId == null ? 0 : sessionId.hashCode());
        _hashCode *= 0x811c9dc5;
        _hashCode ^= (id == null ? 0 : id.hashCode());
        _hashCode *= 0x811c9dc5;
        _hashCode ^= (userId == null ? 0 : userId.hashCode());
        _hashCode *= 0x811c9dc5;
        _hashCode ^= (content == null ? 0 : content.hashCode());
        _hashCode *= 0x811c9dc5;
        _hashCode ^= (properties == null ? 0 : properties.hashCode());
        _hashCode *= 0x811c9dc5;
        return _hashCode;
    }

    @Override
    public final String toString() {
        return "SendChatMessageRequest{" +
                "sessionId=" + sessionId +
                ", id=" + id +
                ", userId=" + userId +
                ", content=" + content +
                ", properties=" + properties +
                "}";
    }

    // Field type codes: 11 string, 12 struct, 13 map
    public static void write(final Protocol protocol, final SendChatMessageRequest struct) {

        // Fields 1 to 5 are written only when non-null, so absent values are left off the wire
        // rather than sent empty, and the content field stays null-safe.
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.id != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.id);
        }
        if (struct.userId != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.userId);
        }
        if (struct.content != null) {
            protocol.writeFieldBegin(4, (byte) 12);
            SGChatMessageContent.write(protocol, struct.content);
        }
        if (struct.properties != null) {
            protocol.writeFieldBegin(5, (byte) 13);
            // An empty map still writes its header with count 0; otherwise each key is followed
            // directly by its value.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.properties.size());
            Set<Entry<String, String>> _kv_iter = struct.properties.entrySet();
            for (Entry<String, String> _key_value_entry : _kv_iter) {
                String _key = _key_value_entry.getKey();
                String _value = _key_value_entry.getValue();
                protocol.writeString(_key);
                protocol.writeString(_value);
            }
        }
        // Ends the struct's field list and must come after the last field written.
        protocol.writeFieldStop();

    }

}
