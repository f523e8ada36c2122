/*
 * Holds one poll option: an id, a map of content values keyed by string, a vote count and a flag
 * for the current user's vote. write emits the non-null fields under ids 1 to 4, writes the map as
 * string keys with struct values through AFPollOptionContent.write, and ends with a stop marker.
 * read loops over field headers until the stop marker and rebuilds the map entry by entry through
 * AFPollOptionContent.read. It skips any field whose id or type does not match, and fields absent
 * from the stream stay null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class PollOption {
    public String optionId;
    /**
     * Each map value is a nested struct, written and read by AFPollOptionContent.
     */
    public Map<String, AFPollOptionContent> content;
    public Integer voteCount;
    public Boolean isVotedByMe;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof PollOption)) {
            return false;
        }
        PollOption that = (PollOption) o;
        // Map equality compares entries regardless of order, so maps filled in different orders
        // still match. Content equality depends on AFPollOptionContent.equals.
        return (optionId == that.optionId || optionId != null && optionId.equals(that.optionId))
                && (content == that.content || content != null && content.equals(that.content))
                && (voteCount == that.voteCount || voteCount != null && voteCount.equals(that.voteCount))
                && (isVotedByMe == that.isVotedByMe || isVotedByMe != null && isVotedByMe.equals(that.isVotedByMe));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (optionId == null ? 0 : optionId.hashCode())) * -2128831035;
        hash = (hash ^ (content == null ? 0 : content.hashCode())) * -2128831035;
        hash = (hash ^ (voteCount == null ? 0 : voteCount.hashCode())) * -2128831035;
        hash = (hash ^ (isVotedByMe == null ? 0 : isVotedByMe.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        // The printed label is AFPollOption, not the class name.
        return "AFPollOption{optionId=" + optionId + ", content=" + content + ", voteCount=" + voteCount + ", isVotedByMe=" + isVotedByMe + "}";
    }

    public static void write(Protocol protocol, PollOption struct) {
        if (struct.optionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.optionId);
        }
        if (struct.content != null) {
            protocol.writeFieldBegin(2, (byte) 13);
            // The map header gives key type 11 (string), value type 12 (struct) and the entry
            // count. Each entry then writes its key followed by its value.
            protocol.writeMapBegin((byte) 11, (byte) 12, struct.content.size());
            for (Map.Entry<String, AFPollOptionContent> entry : struct.content.entrySet()) {
                protocol.writeString(entry.getKey());
                AFPollOptionContent.write(protocol, entry.getValue());
            }
        }
        if (struct.voteCount != null) {
            protocol.writeFieldBegin(3, (byte) 8);
            // writeI32 unboxes voteCount, so the null check above is needed.
            protocol.writeI32(struct.voteCount);
        }
        if (struct.isVotedByMe != null) {
            // Type code 2 is a boolean. isVotedByMe is unboxed, so the null check above is needed.
            protocol.writeFieldBegin(4, (byte) 2);
            protocol.writeBool(struct.isVotedByMe);
        }
        protocol.writeFieldStop();
    }

    public static PollOption read(Protocol protocol) {
        PollOption struct = new PollOption();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    if (header.type == 11) {
                        struct.optionId = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 13) {
                        MapHeader mapHeader = protocol.readMapBegin();
                        // The map is pre-sized from the declared count. If a key repeats, put
                        // keeps the later value and the map ends up smaller than the count.
                        Map<String, AFPollOptionContent> map = new HashMap<>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            // The key must be read before the value, matching the order write
                            // uses.
                            String key = protocol.readString();
                            map.put(key, AFPollOptionContent.read(protocol));
                        }
                        struct.content = map;
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 3:
                    if (header.type == 8) {
                        struct.voteCount = protocol.readI32();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 4:
                    if (header.type == 2) {
                        // For example, a header with id 4 and type 2 reads true or false into
                        // isVotedByMe. The same id with type 8 would be skipped, and the field
                        // would stay null.
                        struct.isVotedByMe = protocol.readBool();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                default:
                    FieldSkipper.skip(protocol, header.type);
                    break;
            }
        } while (true);
        return struct;
    }
}
