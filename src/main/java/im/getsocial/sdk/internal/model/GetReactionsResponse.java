/*
 * Decodes a page of Reaction values and a next cursor from a Protocol stream, and gives the result
 * value equality. read fills a fresh instance field by field, while equals, hashCode and toString
 * all cover reactions before nextCursor.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class GetReactionsResponse {
    public String nextCursor;

    public List<Reaction> reactions;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof GetReactionsResponse)) {
            return false;
        }
        GetReactionsResponse that = (GetReactionsResponse) object;
        return (this.reactions == that.reactions || (this.reactions != null && this.reactions.equals(that.reactions)))
                && (this.nextCursor == that.nextCursor || (this.nextCursor != null && this.nextCursor.equals(that.nextCursor)));
    }

    public final int hashCode() {
        int reactionsHashCode = ((this.reactions == null ? 0 : this.reactions.hashCode()) ^ 16777619) * -2128831035;
        return (reactionsHashCode ^ (this.nextCursor == null ? 0 : this.nextCursor.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "GetReactionsResponse{reactions=" + this.reactions + ", nextCursor=" + this.nextCursor + "}";
    }

    public static GetReactionsResponse read(Protocol protocol) {
        GetReactionsResponse struct = new GetReactionsResponse();

        FieldHeader head;
        // Loops over field headers until the stop header. Fields never seen stay null, and a field
        // that appears twice keeps its last value.
        while (true) {
            head = protocol.readFieldBegin();
            // A field type of 0 marks the end of the struct.
            if (head.type != 0) {
                switch (head.id) {
                    case 1:
                        if (head.type == 15) {
                            ListHeader listHeader = protocol.readListBegin();
                            // The list is presized to the count from its header, and each element
                            // is decoded in turn by Reaction.read. That call must consume exactly
                            // one struct for the next header to line up.
                            struct.reactions = new ArrayList<Reaction>(listHeader.size);
                            Reaction element;
                            for (int i = 0; i < listHeader.size; ++i) {
                                element = Reaction.read(protocol);
                                struct.reactions.add(element);
                            }

                        } else {
                            // A field with id 1 but a type other than 15 (list) is skipped, which
                            // leaves reactions null.
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 2:
                        if (head.type == 11) {
                            struct.nextCursor = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    default:
                        // Unknown field ids are skipped by their type, so reading continues at the
                        // next header. For example, a header with id 7 and type 8 is consumed and
                        // ignored.
                        FieldSkipper.skip(protocol, head.type);
                        break;
                }
            } else {
                break;
            }
        }

        return struct;
    }
}
