/*
 * Bundles a session id, shared super properties and a list of analytics events for one tracking
 * call, and writes them field by field. write hands the nested parts to other writers:
 * SuperProperties.write for field 2, and THAnalyticsBaseEvent.write once per list element for
 * field 3. Null fields are left off the stream. equals and hashCode cover all three fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.List;

public final class TrackAnalyticsEventsRequest {
    public String sessionId;
    public SuperProperties superProperties;
    public List<THAnalyticsBaseEvent> events;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TrackAnalyticsEventsRequest)) {
            return false;
        }
        final TrackAnalyticsEventsRequest that = (TrackAnalyticsEventsRequest) obj;
        // events are compared with List.equals, so the same events in a different order make two
        // requests unequal.
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.superProperties == that.superProperties || (this.superProperties != null && this.superProperties.equals(that.superProperties)))
                && (this.events == that.events || (this.events != null && this.events.equals(that.events)));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
        result = (result ^ ((this.superProperties == null) ? 0 : this.superProperties.hashCode())) * -2128831035;
        result = (result ^ ((this.events == null) ? 0 : this.events.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "TrackAnalyticsEventsRequest{" +
                "sessionId=" + this.sessionId +
                ", superProperties=" + this.superProperties +
                ", events=" + this.events +
                '}';
    }

    // Field type codes: 11 string, 12 struct, 15 list
    public static void write(final Protocol oprot, final TrackAnalyticsEventsRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.superProperties != null) {
            oprot.writeFieldBegin(2, (byte) 12);
            // Only the field header is written here. The nested struct's content comes entirely
            // from SuperProperties.write.
            SuperProperties.write(oprot, struct.superProperties);
        }
        if (struct.events != null) {
            oprot.writeFieldBegin(3, (byte) 15);
            // The element count in the list header must equal the number of elements the loop
            // writes. An empty list still writes the header, with count 0.
            oprot.writeListBegin((byte) 12, struct.events.size());
            for (final THAnalyticsBaseEvent event : struct.events) {
                THAnalyticsBaseEvent.write(oprot, event);
            }
        }
        oprot.writeFieldStop();
    }
}
