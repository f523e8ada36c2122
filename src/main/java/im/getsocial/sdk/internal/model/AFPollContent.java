/*
 * Holds a poll's options, vote count, known voters, multi-vote flag and end time, and moves it to
 * and from the Protocol as a struct of five optional fields with ids 1 to 5. write emits only the
 * non-null fields, each as a field header then its value, and hands each nested PollOption and
 * AFPollVote to that type's own write method; it then ends with a stop marker. read does the
 * reverse: it loops over field headers until the stop type 0, fills a field only when both its id
 * and its wire type match, and skips everything else, so fields that are absent stay null. equals
 * and hashCode walk the same five fields in the same order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class AFPollContent {
    /**
     * Every field is boxed so that null can mean "not present": write leaves null fields out, and
     * read leaves any field it never sees as null.
     */
    public Boolean allowMultiVotes;
    /**
     * Carried on the wire as a 64-bit integer in field 5.
     */
    public Long endsAt;
    public List<AFPollVote> knownVoters;
    public List<PollOption> pollOptions;
    public Integer voteCount;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AFPollContent)) {
            return false;
        }
        AFPollContent other = (AFPollContent) obj;
        // Each field passes if both sides hold the same reference, which covers both being null,
        // or if this side is non-null and equals the other side; any mismatch falls through to the
        // final false.
        if (this.pollOptions == other.pollOptions || (this.pollOptions != null && this.pollOptions.equals(other.pollOptions))) {
            if (this.voteCount == other.voteCount || (this.voteCount != null && this.voteCount.equals(other.voteCount))) {
                if (this.knownVoters == other.knownVoters || (this.knownVoters != null && this.knownVoters.equals(other.knownVoters))) {
                    if (this.allowMultiVotes == other.allowMultiVotes || (this.allowMultiVotes != null && this.allowMultiVotes.equals(other.allowMultiVotes))) {
                        // endsAt is checked last, so true is returned only after the other four
                        // fields have already matched.
                        if (this.endsAt == other.endsAt) {
                            return true;
                        }
                        if (this.endsAt != null && this.endsAt.equals(other.endsAt)) {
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
        // Starts from the first field's hash, with 0 used for null, XORed with a fixed seed and
        // multiplied by a second constant; each later field is XORed in and multiplied again in
        // the same order as equals, and int overflow wraps silently.
        int hashCode = ((this.pollOptions == null ? 0 : this.pollOptions.hashCode()) ^ 16777619) * -2128831035;
        hashCode = (hashCode ^ (this.voteCount == null ? 0 : this.voteCount.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.knownVoters == null ? 0 : this.knownVoters.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.allowMultiVotes == null ? 0 : this.allowMultiVotes.hashCode())) * -2128831035;
        return (hashCode ^ (this.endsAt != null ? this.endsAt.hashCode() : 0)) * -2128831035;
    }

    @Override
    public final String toString() {
        return "AFPollContent{pollOptions=" + this.pollOptions + ", voteCount=" + this.voteCount + ", knownVoters=" + this.knownVoters + ", allowMultiVotes=" + this.allowMultiVotes + ", endsAt=" + this.endsAt + "}";
    }

    public static void write(Protocol oprot, AFPollContent struct) {
        if (struct.pollOptions != null) {
            // Field 1 uses type 15 and is followed by a list header giving element type 12 and the
            // count; read relies on that count to decide how many PollOption.read calls to make.
            oprot.writeFieldBegin(1, (byte) 15);
            oprot.writeListBegin((byte) 12, struct.pollOptions.size());
            for (PollOption element : struct.pollOptions) {
                PollOption.write(oprot, element);
            }
        }
        if (struct.voteCount != null) {
            oprot.writeFieldBegin(2, (byte) 8);
            // The null check above keeps intValue from being called on a null Integer; type 8
            // pairs with writeI32 here and with readI32 in read.
            oprot.writeI32(struct.voteCount.intValue());
        }
        if (struct.knownVoters != null) {
            oprot.writeFieldBegin(3, (byte) 15);
            oprot.writeListBegin((byte) 12, struct.knownVoters.size());
            for (AFPollVote element2 : struct.knownVoters) {
                AFPollVote.write(oprot, element2);
            }
        }
        if (struct.allowMultiVotes != null) {
            oprot.writeFieldBegin(4, (byte) 2);
            oprot.writeBool(struct.allowMultiVotes.booleanValue());
        }
        if (struct.endsAt != null) {
            oprot.writeFieldBegin(5, (byte) 10);
            oprot.writeI64(struct.endsAt.longValue());
        }
        // read's loop stops only on this marker; without it a reader would keep taking headers
        // past the end of this struct.
        oprot.writeFieldStop();
    }

    public static AFPollContent read(Protocol iprot) {
        // Shared by both list loops below, and each loop resets it to 0.
        int i;
        AFPollContent obj = new AFPollContent();
        while (true) {
            FieldHeader schemeField = iprot.readFieldBegin();
            // Type 0 is the stop marker that writeFieldStop emits; returning here ends the struct
            // and leaves any unseen fields null.
            if (schemeField.type == (byte) 0) {
                return obj;
            }
            ListHeader listMetadata;
            List<PollOption> list;
            List<AFPollVote> list2;
            switch (schemeField.id) {
                case (short) 1:
                    // A known id arriving with an unexpected wire type is passed to
                    // FieldSkipper.skip and not decoded; for example, id 1 with type 8 leaves
                    // pollOptions null.
                    if (schemeField.type != (byte) 15) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        listMetadata = iprot.readListBegin();
                        // The list is presized from the header count, and exactly that many
                        // elements are read; if field 1 repeats, the later list replaces the
                        // earlier one.
                        list = new ArrayList<>(listMetadata.size);
                        for (i = 0; i < listMetadata.size; i++) {
                            list.add(PollOption.read(iprot));
                        }
                        obj.pollOptions = list;
                        break;
                    }
                case (short) 2:
                    if (schemeField.type != (byte) 8) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        obj.voteCount = iprot.readI32();
                        break;
                    }
                case (short) 3:
                    if (schemeField.type != (byte) 15) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        listMetadata = iprot.readListBegin();
                        list2 = new ArrayList<>(listMetadata.size);
                        for (i = 0; i < listMetadata.size; i++) {
                            list2.add(AFPollVote.read(iprot));
                        }
                        obj.knownVoters = list2;
                        break;
                    }
                case (short) 4:
                    if (schemeField.type != (byte) 2) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        obj.allowMultiVotes = iprot.readBool();
                        break;
                    }
                case (short) 5:
                    if (schemeField.type != (byte) 10) {
                        FieldSkipper.skip(iprot, schemeField.type);
                        break;
                    } else {
                        obj.endsAt = iprot.readI64();
                        break;
                    }
                // Unknown ids are skipped by their wire type, so input with extra fields still
                // parses.
                default:
                    FieldSkipper.skip(iprot, schemeField.type);
                    break;
            }
        }
    }
}
