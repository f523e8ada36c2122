/*
 * Carries a page limit and a cursor string for chat listing requests and writes them to a Protocol
 * as fields 1 and 2, leaving out either one when it is null. equals and hashCode use the same two
 * fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class ChatPagination {
    /**
     * Boxed so that a missing limit can be null and left out of the stream.
     */
    public Integer limit;
    public String cursor;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ChatPagination)) {
            return false;
        }
        final ChatPagination that = (ChatPagination)obj;
        // Apart from the identity shortcut, limit is compared with Integer.equals, so two
        // separately boxed equal values still match.
        return (this.limit == that.limit || (this.limit != null && this.limit.equals(that.limit)))
                && (this.cursor == that.cursor || (this.cursor != null && this.cursor.equals(that.cursor)));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.limit == null) ? 0 : this.limit.hashCode())) * -2128831035;
        result = (result ^ ((this.cursor == null) ? 0 : this.cursor.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "SGChatPagination{" +
                "limit=" + this.limit +
                ", cursor=" + this.cursor +
                '}';
    }

    // Field type codes: 11 string
    public static void write(final Protocol oprot, final ChatPagination struct) {
        if (struct.limit != null) {
            // Field 1 goes out through writeI32, which unboxes the Integer; that is why the null
            // check must come first.
            oprot.writeFieldBegin(1, (byte) 8);
            oprot.writeI32(struct.limit);
        }
        if (struct.cursor != null) {
            oprot.writeFieldBegin(2, (byte) 11);
            oprot.writeString(struct.cursor);
        }
        oprot.writeFieldStop();
    }
}
