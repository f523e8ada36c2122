package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.common.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.common.serialization.protocol.Protocol;
import im.getsocial.sdk.internal.common.serialization.protocol.TField;
import im.getsocial.sdk.internal.common.serialization.util.FieldSkipper;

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

        TField head;
        while (true) {
            head = protocol.readFieldBegin();
            // A field type of 0 marks the end of the struct.
            if (head.protocolId != 0) {
                switch (head.gtId) {
                    case 1:
                        if (head.protocolId == 15) {
                            ListHeader listHeader = protocol.readListBegin();
                            struct.reactions = new ArrayList<Reaction>(listHeader.size);
                            Reaction element;
                            for (int i = 0; i < listHeader.size; ++i) {
                                element = Reaction.read(protocol);
                                struct.reactions.add(element);
                            }

                        } else {
                            FieldSkipper.skip(protocol, head.protocolId);
                        }
                        break;

                    case 2:
                        if (head.protocolId == 11) {
                            struct.nextCursor = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, head.protocolId);
                        }
                        break;

                    default:
                        FieldSkipper.skip(protocol, head.protocolId);
                        break;
                }
            } else {
                break;
            }
        }

        return struct;
    }
}
