/*
 * Decodes a page of chats from a Thrift struct: a list of SGChat, a total count and a cursor
 * string. read starts from an empty instance and loops over field headers, filling a field only
 * when both its id and its type code match, and skipping anything else. Missing or mistyped fields
 * therefore stay null. Chats are decoded one at a time through SGChat.read, in stream order.
 * equals, hashCode and toString treat all three fields by value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

public final class GetChatsResponse
{
    public List<SGChat> chats;

    /**
     * Null when the response carries no usable field 2, which is different from a count of 0.
     */
    public Integer totalNumber;

    public String nextCursor;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof GetChatsResponse))
            return false;

        GetChatsResponse that = (GetChatsResponse) o;

        return (chats == that.chats || (chats != null && chats.equals(that.chats)))
                && (totalNumber == that.totalNumber || (totalNumber != null && totalNumber.equals(that.totalNumber)))
                && (nextCursor == that.nextCursor || (nextCursor != null && nextCursor.equals(that.nextCursor)));
    }

    @Override
    public final String toString()
    {
        return "GetChatsResponse{chats=" + chats + ", totalNumber=" + totalNumber + ", nextCursor=" + nextCursor + "}";
    }

    @Override
    public final int hashCode()
    {
        int hash = 0x1000193;
        hash ^= (chats == null) ? 0 : chats.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (totalNumber == null) ? 0 : totalNumber.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (nextCursor == null) ? 0 : nextCursor.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    public static GetChatsResponse read(Protocol p)
    {
        GetChatsResponse s = new GetChatsResponse();

        // Reads fields until a stop header (type 0); unexpected ones are skipped.
        while (true) {
            FieldHeader f = p.readFieldBegin();
            if (f.type == 0) {
                break;
            }

            // A field id that arrives twice is read twice, and the later value replaces the
            // earlier one.
            switch (f.id) {
                case 1: {
                    // Type 15 is a list; the header's size both presizes the ArrayList and bounds
                    // the loop, so exactly that many SGChat structs are consumed from the stream.
                    if (f.type == 15) {
                        ListHeader l = p.readListBegin();
                        s.chats = new ArrayList<>(l.size);
                        for (int i = 0; i < l.size; i++) {
                            s.chats.add(SGChat.read(p));
                        }
                        break;
                    } else {
                        // Skipping reads past the value so the next readFieldBegin starts on a
                        // field header; chats keeps whatever it held before.
                        FieldSkipper.skip(p, f.type);
                        break;
                    }
                }
                case 2: {
                    if (f.type == 8) {
                        // Type 8 is a 32-bit integer, autoboxed into totalNumber.
                        s.totalNumber = p.readI32();
                        break;
                    } else {
                        FieldSkipper.skip(p, f.type);
                        break;
                    }
                }
                case 3: {
                    // Type 11 is a string; any other type for field 3 is skipped and leaves
                    // nextCursor unchanged.
                    if (f.type == 11) {
                        s.nextCursor = p.readString();
                        break;
                    } else {
                        FieldSkipper.skip(p, f.type);
                        break;
                    }
                }
                default: {
                    FieldSkipper.skip(p, f.type);
                    break;
                }
            }
        }

        return s;
    }
}
