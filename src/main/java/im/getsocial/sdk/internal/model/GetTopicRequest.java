package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetTopicRequest {
    public String sessionId;
    public String id;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetTopicRequest)) {
            return false;
        }
        GetTopicRequest other = (GetTopicRequest) obj;
        String str = this.sessionId;
        String str2 = other.sessionId;
        if (str == str2 || (str != null && str.equals(str2))) {
            str = this.id;
            str2 = other.id;
            if (str == str2) {
                return true;
            }
            if (str != null && str.equals(str2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionId;
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 16777619) * -2128831035;
        String str2 = this.id;
        return (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetTopicRequest{sessionId=" + this.sessionId + ", id=" + this.id + "}";
    }

    public static void write(Protocol oprot, GetTopicRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.id != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.id);
        }
        oprot.writeFieldStop();
    }
}
