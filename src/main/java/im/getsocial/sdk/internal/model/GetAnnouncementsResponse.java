/*
 * Decodes one page of announcements from a Protocol stream: a list of Announcement records, a list
 * of EntityDetails, a map from string keys to Author2 records, and a cursor string. read
 * dispatches on field id, delegates each nested record to that type's own read, and skips fields
 * whose id is unknown or whose type does not match. Members that never arrive stay null. equals,
 * hashCode and toString cover all four members.
 */
package im.getsocial.sdk.internal.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GetAnnouncementsResponse
{
    public List<Announcement> data;

    public List<EntityDetails> entityDetails;

    public Map<String, Author2> authors;

    public String nextCursor;

    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null) return false;

        return that instanceof GetAnnouncementsResponse && equals((GetAnnouncementsResponse)that);
    }

    private final boolean equals(GetAnnouncementsResponse that)
    {
        return (this.data == that.data || this.data != null && this.data.equals(that.data)) &&
               (this.entityDetails == that.entityDetails || this.entityDetails != null && this.entityDetails.equals(that.entityDetails)) &&
               (this.authors == that.authors || this.authors != null && this.authors.equals(that.authors)) &&
               (this.nextCursor == that.nextCursor || this.nextCursor != null && this.nextCursor.equals(that.nextCursor));
    }

    @Override
    public final int hashCode()
    {
        // Mixes the four member hashes in declaration order, XORing each (0 for null) into the
        // running value and multiplying by 0x811C9DC5 with int wraparound; because equals compares
        // the same members, equal objects get equal codes.
        int code = 16777619;
        code ^= (this.data == null ? 0 : this.data.hashCode());
        code *= 0x811C9DC5;
        code ^= (this.entityDetails == null ? 0 : this.entityDetails.hashCode());
        code *= 0x811C9DC5;
        code ^= (this.authors == null ? 0 : this.authors.hashCode());
        code *= 0x811C9DC5;
        code ^= (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        code *= 0x811C9DC5;
        return code;
    }

    @Override
    public final String toString()
    {
        return "GetAnnouncementsResponse" + "{" + "data=" + data + ", entityDetails=" + entityDetails + ", authors=" + authors + ", nextCursor=" + nextCursor + "}";
    }

    public static GetAnnouncementsResponse read(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto)
    {
        GetAnnouncementsResponse struct = new GetAnnouncementsResponse();

        // Field types: 0 = end of struct, 11 = string, 13 = map, 15 = list
        while (true)
        {
            im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader field = proto.readFieldBegin();
            if (field.type == 0)
            {
                break;
            }

            switch (field.id)
            {
                case 1:
                    if (field.type == 15)
                    {
                        im.getsocial.sdk.internal.api.thrift.protocol.ListHeader list = proto.readListBegin();
                        struct.data = new ArrayList<Announcement>(list.size);
                        for (int i = 0; i < list.size; i++)
                        {
                            // Each Announcement.read call must consume exactly one nested struct,
                            // because the loop reads the next element straight after it; with
                            // list.size 2 it is called twice.
                            struct.data.add(Announcement.read(proto));
                        }
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 15)
                    {
                        im.getsocial.sdk.internal.api.thrift.protocol.ListHeader list = proto.readListBegin();
                        struct.entityDetails = new ArrayList<EntityDetails>(list.size);
                        for (int i = 0; i < list.size; i++)
                        {
                            // The list is rebuilt from scratch, so a repeated field 2 replaces the
                            // earlier list instead of appending to it.
                            struct.entityDetails.add(EntityDetails.read(proto));
                        }
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 13)
                    {
                        im.getsocial.sdk.internal.api.thrift.protocol.MapHeader map = proto.readMapBegin();
                        // Capacity comes from the header's count; with a count of 0, authors
                        // becomes an empty map rather than null.
                        struct.authors = new HashMap<String, Author2>(map.size);
                        for (int i = 0; i < map.size; i++)
                        {
                            // Java evaluates arguments left to right, so each key string is read
                            // before its Author2 value, matching the pair order in the stream; a
                            // repeated key keeps only the last value read.
                            struct.authors.put(proto.readString(), Author2.read(proto));
                        }
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11)
                    {
                        // nextCursor is set only when field 4 arrives as a string.
                        struct.nextCursor = proto.readString();
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                default:
                    // Skipping by type consumes the whole value of an unknown field, keeping the
                    // stream aligned for the next header.
                    im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    break;
            }
        }

        return struct;
    }
}
