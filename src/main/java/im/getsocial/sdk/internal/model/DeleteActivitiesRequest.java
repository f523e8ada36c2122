package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Set;

public final class DeleteActivitiesRequest {
    public Set<String> ids;
    public String sessionId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DeleteActivitiesRequest)) {
            return false;
        }
        DeleteActivitiesRequest other = (DeleteActivitiesRequest) obj;
        String str = this.sessionId;
        String str2 = other.sessionId;
        if (str == str2 || (str != null && str.equals(str2))) {
            Set<String> set = this.ids;
            Set<String> set2 = other.ids;
            if (set == set2 || (set != null && set.equals(set2))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionId;
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 16777619) * -2128831035;
        Set<String> set = this.ids;
        return (hashCode ^ (set == null ? 0 : set.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "DeleteActivitiesRequest{sessionId=" + this.sessionId + ", ids=" + this.ids + "}";
    }

    public static void write(Protocol oprot, DeleteActivitiesRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.ids != null) {
            oprot.writeFieldBegin(2, (byte) 14);
            oprot.writeSetBegin((byte) 11, struct.ids.size());
            for (String element : struct.ids) {
                oprot.writeString(element);
            }
        }
        oprot.writeFieldStop();
    }
}
