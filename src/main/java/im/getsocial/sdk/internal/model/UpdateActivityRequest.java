/*
 * Serialises an edit to an existing activity as fields 1 to 4: a session id, a map of RichContent
 * keyed by string, a map of string properties, and the id of the activity to change. write sends
 * only the fields that are not null, passes each content value to RichContent.write, and ends with
 * a stop marker. equals uses just these four fields. hashCode and toString also account for poll
 * and allowMultiReactions, which have no fields here: hashCode multiplies twice more and toString
 * prints them as null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Map;

public final class UpdateActivityRequest {
    /**
     * Session ID
     */
    public String sessionId;

    /**
     * Activity content
     */
    public Map<String, RichContent> content;

    /**
     * Custom properties
     */
    public Map<String, String> properties;

    /**
     * Activity id to edit
     */
    public String activityId;

    public static void write(final Protocol oprot, final UpdateActivityRequest struct) {

        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        // Content goes out as a map header with key type 11, value type 12 and the entry count,
        // followed by each key and its serialised RichContent. The count is taken before the loop,
        // so the map must not change during the write.
        if (struct.content != null) {
            oprot.writeFieldBegin(2, (byte) 13);
            oprot.writeMapBegin((byte) 11, (byte) 12, struct.content.size());
            // Entries follow the map's own iteration order, so two equal maps may be written in
            // different byte orders.
            for (final Map.Entry<String, RichContent> entry : struct.content.entrySet()) {
                final String key = entry.getKey();
                final RichContent value = entry.getValue();
                oprot.writeString(key);
                RichContent.write(oprot, value);
            }
        }
        if (struct.properties != null) {
            oprot.writeFieldBegin(3, (byte) 13);
            // Properties use type 11 for both key and value, written as one writeString pair per
            // entry.
            oprot.writeMapBegin((byte) 11, (byte) 11, struct.properties.size());
            for (final Map.Entry<String, String> entry : struct.properties.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                oprot.writeString(key);
                oprot.writeString(value);
            }
        }
        if (struct.activityId != null) {
            oprot.writeFieldBegin(4, (byte) 11);
            oprot.writeString(struct.activityId);
        }
        oprot.writeFieldStop();
    }

    /**
     * Performs a deep comparison of this {@link UpdateActivityRequest} object with another one.
     */
    public boolean equals(final Object another) {
        if (this == another)
            return true;
        if (another == null)
            return false;
        if (!(another instanceof UpdateActivityRequest))
            return false;
        final UpdateActivityRequest otherObject = (UpdateActivityRequest) another;

        if (this.sessionId == otherObject.sessionId || (this.sessionId != null && this.sessionId.equals(otherObject.sessionId))) {
            // Map equality compares entries regardless of order, so content maps built in a
            // different order still compare equal, provided RichContent.equals matches like
            // values.
            if (this.content == otherObject.content || (this.content != null && this.content.equals(otherObject.content))) {
                if (this.properties == otherObject.properties || (this.properties != null && this.properties.equals(otherObject.properties))) {
                    if (this.activityId == otherObject.activityId || (this.activityId != null && this.activityId.equals(otherObject.activityId))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Computes a total hash code based on the hash codes of all member fields.
     */
    public int hashCode() {
        int hashCode = 16777619;

        hashCode = (hashCode ^ (this.sessionId != null ? this.sessionId.hashCode() : 0)) * -2128831035;
        hashCode = (hashCode ^ (this.content != null ? this.content.hashCode() : 0)) * -2128831035;
        hashCode = (hashCode ^ (this.properties != null ? this.properties.hashCode() : 0)) * -2128831035;
        hashCode = (hashCode ^ (this.activityId != null ? this.activityId.hashCode() : 0)) * -2128831035;
        // poll and allowMultiReactions are never set and contribute 0
        hashCode *= -2128831035;
        // Multiplying by an odd constant is reversible modulo 2^32, so the two trailing steps
        // change every hash value but never which requests collide.
        hashCode *= -2128831035;

        return hashCode;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("UpdateActivityRequest");

        sb.append("{");
        sb.append("sessionId=").append(this.sessionId);
        sb.append(", content=").append(this.content);
        sb.append(", properties=").append(this.properties);
        sb.append(", activityId=").append(this.activityId);
        // Both names are printed with a constant null, so every log line shows poll=null and
        // allowMultiReactions=null.
        sb.append(", poll=").append((Object)(null));
        sb.append(", allowMultiReactions=").append((Object)(null));
        sb.append("}");

        return sb.toString();
    }
}
