package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetChatMessagesRequest {
    public String sessionId;
    public String id;
    public ChatPagination pagination;
    public String userId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetChatMessagesRequest)) {
            return false;
        }
        GetChatMessagesRequest other = (GetChatMessagesRequest) obj;
        String str = this.sessionId;
        String str2 = other.sessionId;
        if (str == str2 || (str != null && str.equals(str2))) {
            str = this.id;
            str2 = other.id;
            if (str == str2 || (str != null && str.equals(str2))) {
                str = this.userId;
                str2 = other.userId;
                if (str == str2 || (str != null && str.equals(str2))) {
                    ChatPagination chatPagination = this.pagination;
                    ChatPagination chatPagination2 = other.pagination;
                    if (chatPagination == chatPagination2) {
                        return true;
                    }
                    if (chatPagination != null && chatPagination.equals(chatPagination2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionId;
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 16777619) * -2128831035;
        String str2 = this.id;
        hashCode = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * -2128831035;
        str2 = this.userId;
        hashCode = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * -2128831035;
        ChatPagination chatPagination = this.pagination;
        return (hashCode ^ (chatPagination != null ? chatPagination.hashCode() : 0)) * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetChatMessagesRequest{sessionId=" + this.sessionId + ", id=" + this.id + ", userId=" + this.userId + ", pagination=" + this.pagination + "}";
    }

    public static void write(Protocol oprot, GetChatMessagesRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.id != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.id);
        }
        if (struct.userId != null) {
            oprot.writeFieldBegin(3, (byte) 11);
            oprot.writeString(struct.userId);
        }
        if (struct.pagination != null) {
            oprot.writeFieldBegin(4, (byte) 12);
            ChatPagination.write(oprot, struct.pagination);
        }
        oprot.writeFieldStop();
    }
}
