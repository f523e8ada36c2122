/*
 * Carries the values of a set-referrer call and writes them to a Protocol stream. write puts out
 * each non-null field as a numbered field header and its value, then a stop marker. The class has
 * a writer and no reader. equals, hashCode and toString all use the same four fields, so requests
 * built from equal values compare equal and hash alike.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Map;

public final class SetReferrerRequest {
    public String sessionId;
    public String referrerId;
    public String eventName;
    public Map<String, String> customData;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetReferrerRequest)) {
            return false;
        }
        SetReferrerRequest that = (SetReferrerRequest) o;
        // A field matches when both sides hold the same reference, which covers both being null,
        // or when the left value is non-null and equals the right one. The instanceof test above
        // already returns false for a null o.
        return (sessionId == that.sessionId || sessionId != null && sessionId.equals(that.sessionId))
                && (referrerId == that.referrerId || referrerId != null && referrerId.equals(that.referrerId))
                && (eventName == that.eventName || eventName != null && eventName.equals(that.eventName))
                && (customData == that.customData || customData != null && customData.equals(that.customData));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        // Each step XORs one field's hash into the running value and then multiplies, so field
        // order matters: swapping the sessionId and referrerId values gives a different hash. A
        // null field adds 0.
        hash = (hash ^ (sessionId == null ? 0 : sessionId.hashCode())) * -2128831035;
        hash = (hash ^ (referrerId == null ? 0 : referrerId.hashCode())) * -2128831035;
        hash = (hash ^ (eventName == null ? 0 : eventName.hashCode())) * -2128831035;
        hash = (hash ^ (customData == null ? 0 : customData.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "SetReferrerRequest{sessionId=" + sessionId + ", referrerId=" + referrerId + ", eventName=" + eventName + ", customData=" + customData + "}";
    }

    public static void write(Protocol protocol, SetReferrerRequest struct) {
        // A null field is left off the stream entirely, which is not the same as writing an empty
        // string. Type 11 marks a string field.
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.referrerId != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.referrerId);
        }
        if (struct.eventName != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.eventName);
        }
        if (struct.customData != null) {
            // Type 13 starts a map. The map header gives string keys and string values (11, 11)
            // and the entry count. Each entry then goes out as key followed by value, in the map's
            // iteration order.
            protocol.writeFieldBegin(4, (byte) 13);
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.customData.size());
            for (Map.Entry<String, String> entry : struct.customData.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        // The stop marker closes the struct. The readers in this package loop over field headers
        // until they reach a type-0 header.
        protocol.writeFieldStop();
    }
}
