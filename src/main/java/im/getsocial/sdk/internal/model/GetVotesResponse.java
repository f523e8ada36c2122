/*
 * Decodes a list of AFPollVote, each parsed by AFPollVote.read, together with a cursor string from
 * a field stream. equals, hashCode and toString then compare, hash and print those two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class GetVotesResponse {
    public List<AFPollVote> votes;
    /**
     * Null when field 2 is absent, and also when it arrives with a type other than 11; the caller
     * cannot tell these two cases apart.
     */
    public String nextCursor;

    public GetVotesResponse() {
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (!(other instanceof GetVotesResponse)) {
            return false;
        }

        GetVotesResponse o = (GetVotesResponse)other;
        // List equality is element by element in order, so the same votes in a different order
        // make two responses unequal.
        return  (this.votes == o.votes || (this.votes != null && this.votes.equals(o.votes))) && (this.nextCursor == o.nextCursor || (this.nextCursor != null && this.nextCursor.equals(o.nextCursor)));
    }

    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (this.votes == null ? 0 : this.votes.hashCode())) * -2128831035;
        hash = (hash ^ (this.nextCursor == null ? 0 : this.nextCursor.hashCode())) * -2128831035;
        return hash;
    }

    public final String toString() {
        return "GetVotesResponse{votes=" + this.votes + ", nextCursor=" + this.nextCursor + "}";
    }

    public static GetVotesResponse read(Protocol iprot) {
        GetVotesResponse result = new GetVotesResponse();
        // Reads fields until the stop field (type 0); unknown or mistyped fields are skipped.
        while (true) {
            FieldHeader field = iprot.readFieldBegin();
            if (field.type == 0) {
                return result;
            }

            switch (field.id) {
                case 1:
                    // A count of 0 gives an empty list rather than null, which lets callers tell
                    // an empty result from a missing field. A negative count makes the ArrayList
                    // constructor throw IllegalArgumentException.
                    if (field.type == 15) {
                        ListHeader list0 = iprot.readListBegin();
                        List<AFPollVote> list1 = new ArrayList<AFPollVote>(list0.size);

                        for (int i0 = 0; i0 < list0.size; ++i0) {
                            AFPollVote t2 = AFPollVote.read(iprot);
                            list1.add(t2);
                        }

                        result.votes = list1;
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                // The cursor is kept exactly as read, with no check for an empty string.
                case 2:
                    if (field.type == 11) {
                        result.nextCursor = iprot.readString();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                default:
                    FieldSkipper.skip(iprot, field.type);
            }
        }
    }
}
