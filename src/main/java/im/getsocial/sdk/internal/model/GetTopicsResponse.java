/*
 * Decodes a page of topics from a Thrift struct: a list of Topic, a total count and a cursor
 * string. read fills a new instance by looping over field headers until the stop header,
 * dispatching on the field id and then checking the type code. Each topic is decoded through
 * Topic.read in stream order, and the list's length comes from its header. Value equality and the
 * hash depend on all three fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

public final class GetTopicsResponse
{
    public List<Topic> topics;

    public Integer totalNumber;

    public String nextCursor;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof GetTopicsResponse))
            return false;

        GetTopicsResponse that = (GetTopicsResponse) o;

        return (topics == that.topics || (topics != null && topics.equals(that.topics)))
                && (totalNumber == that.totalNumber || (totalNumber != null && totalNumber.equals(that.totalNumber)))
                && (nextCursor == that.nextCursor || (nextCursor != null && nextCursor.equals(that.nextCursor)));
    }

    @Override
    public final String toString()
    {
        return "GetTopicsResponse{topics=" + topics + ", totalNumber=" + totalNumber + ", nextCursor=" + nextCursor + "}";
    }

    @Override
    public final int hashCode()
    {
        int hash = 0x1000193;
        hash ^= (topics == null) ? 0 : topics.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (totalNumber == null) ? 0 : totalNumber.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (nextCursor == null) ? 0 : nextCursor.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    public static GetTopicsResponse read(Protocol p)
    {
        GetTopicsResponse s = new GetTopicsResponse();

        // Reads fields until a stop header (type 0); unexpected ones are skipped.
        while (true) {
            FieldHeader f = p.readFieldBegin();
            if (f.type == 0) {
                break;
            }

            // A known id with an unexpected type code goes to the skipper just as an unknown id
            // does, so that field keeps its earlier value.
            switch (f.id) {
                case 1: {
                    if (f.type == 15) {
                        // The list header carries the element count; it presizes the ArrayList and
                        // sets the exact number of Topic.read calls.
                        ListHeader l = p.readListBegin();
                        s.topics = new ArrayList<>(l.size);
                        for (int i = 0; i < l.size; i++) {
                            // Topic.read must leave the stream at the start of the next element,
                            // or at the next field header after the last one, for the loop to stay
                            // aligned.
                            s.topics.add(Topic.read(p));
                        }
                        break;
                    } else {
                        FieldSkipper.skip(p, f.type);
                        break;
                    }
                }
                case 2: {
                    if (f.type == 8) {
                        // Type 8 is a 32-bit integer; without field 2, totalNumber stays null
                        // rather than 0.
                        s.totalNumber = p.readI32();
                        break;
                    } else {
                        FieldSkipper.skip(p, f.type);
                        break;
                    }
                }
                case 3: {
                    if (f.type == 11) {
                        // Type 11 is a string; a second field 3 in the same struct would overwrite
                        // this value.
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

        // A fresh object is returned on every call; when the stop header comes first, all three
        // fields are null.
        return s;
    }
}
