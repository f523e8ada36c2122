/*
 * Decodes one page of tag strings plus a cursor from a Protocol stream. read loops over field
 * headers, fills tags from field 1 and nextCursor from field 2, and skips anything else. A field
 * with an unexpected id or type leaves its member null instead of failing. equals, hashCode and
 * toString all work from the same two members.
 */
package im.getsocial.sdk.internal.model;

import java.util.ArrayList;
import java.util.List;

public final class FindTagsResponse
{
    public List<String> tags;

    public String nextCursor;

    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null) return false;

        return that instanceof FindTagsResponse && equals((FindTagsResponse)that);
    }

    private final boolean equals(FindTagsResponse that)
    {
        return (this.tags == that.tags || this.tags != null && this.tags.equals(that.tags)) &&
               (this.nextCursor == that.nextCursor || this.nextCursor != null && this.nextCursor.equals(that.nextCursor));
    }

    @Override
    public final int hashCode()
    {
        // XORs in each member's hash (0 for null) and multiplies by 0x811C9DC5 after each, in
        // declaration order, so equal objects always get equal codes.
        int code = 16777619;
        code ^= (this.tags == null ? 0 : this.tags.hashCode());
        code *= 0x811C9DC5;
        code ^= (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        code *= 0x811C9DC5;
        return code;
    }

    @Override
    public final String toString()
    {
        return "FindTagsResponse{" + "tags=" + tags + ", nextCursor=" + nextCursor + "}";
    }

    public static FindTagsResponse read(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto)
    {
        FindTagsResponse struct = new FindTagsResponse();

        // Field types: 0 = end of struct, 11 = string, 15 = list
        while (true)
        {
            im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader field = proto.readFieldBegin();
            if (field.type == 0)
            {
                break;
            }

            // If an id repeats in the stream, it is decoded again and the later value replaces the
            // earlier one.
            switch (field.id)
            {
                case 1:
                    if (field.type == 15)
                    {
                        im.getsocial.sdk.internal.api.thrift.protocol.ListHeader list = proto.readListBegin();
                        // An empty list still yields a non-null, empty tags list, so callers can
                        // tell no tags from an absent field; for a header of size 3 the list is
                        // sized to 3 and exactly three strings are read.
                        struct.tags = new ArrayList<String>(list.size);
                        for (int i = 0; i < list.size; i++)
                        {
                            struct.tags.add(proto.readString());
                        }
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                case 2:
                    // nextCursor is set only when field 2 arrives as a string; otherwise it stays
                    // null.
                    if (field.type == 11)
                    {
                        struct.nextCursor = proto.readString();
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped by their type, which consumes the whole value so the
                    // next readFieldBegin lands on a real header.
                    im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    break;
            }
        }

        return struct;
    }
}
