/*
 * Models a poll vote as a creator and a list of chosen option ids, and converts it to and from a
 * field stream through a Protocol. write emits each non-null field as a header followed by its
 * value, then closes with a stop marker; read consumes headers until the stop marker and fills in
 * the fields it recognises. The nested Author is encoded through Author.write and Author.read, so
 * the stream must sit exactly at the nested struct when they are called. equals, hashCode and
 * toString all cover the same two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class AFPollVote {
    public Author creator;
    public List<String> optionIds;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AFPollVote)) {
            return false;
        }
        final AFPollVote that = (AFPollVote)obj;
        // Each field matches when both are null or both are equal. optionIds uses List.equals, so
        // the same ids in a different order are not equal.
        return (this.creator == that.creator || (this.creator != null && this.creator.equals(that.creator))) && (this.optionIds == that.optionIds || (this.optionIds != null && this.optionIds.equals(that.optionIds)));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        // Each field's hash (0 for null) is XORed in and then multiplied, with int overflow
        // wrapping. A vote with both fields null therefore hashes to the start value multiplied
        // twice, the same for every such vote.
        result = (result ^ ((this.creator == null) ? 0 : this.creator.hashCode())) * -2128831035;
        result = (result ^ ((this.optionIds == null) ? 0 : this.optionIds.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "AFPollVote{" +
                "creator=" + this.creator +
                ", optionIds=" + this.optionIds +
                '}';
    }

    // Field type codes: 11 string, 12 struct, 15 list
    public static void write(final Protocol oprot, final AFPollVote struct) {
        // Null fields are left out of the stream entirely, so read leaves them null on the other
        // side.
        if (struct.creator != null) {
            oprot.writeFieldBegin(1, (byte) 12);
            Author.write(oprot, struct.creator);
        }
        if (struct.optionIds != null) {
            oprot.writeFieldBegin(2, (byte) 15);
            // The element count is written before the strings so read can size its loop; ids go
            // out in list order.
            oprot.writeListBegin((byte) 11, struct.optionIds.size());
            for (final String optionId : struct.optionIds) {
                oprot.writeString(optionId);
            }
        }
        oprot.writeFieldStop();
    }

    public static AFPollVote read(final Protocol iprot) {
        final AFPollVote struct = new AFPollVote();
        while (true) {
            final FieldHeader field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    // A field 1 that arrives with any other type is skipped rather than decoded,
                    // and creator stays null.
                    if (field.type == 12) {
                        struct.creator = Author.read(iprot);
                        break;
                    }
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
                case 2: {
                    if (field.type == 15) {
                        final ListHeader header = iprot.readListBegin();
                        // If field 2 appears twice, the later list replaces the earlier one.
                        final List<String> list = new ArrayList<String>(header.size);
                        for (int i = 0; i < header.size; ++i) {
                            final String element = iprot.readString();
                            list.add(element);
                        }
                        struct.optionIds = list;
                        break;
                    }
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
                default: {
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
            }
        }
        return struct;
    }
}
