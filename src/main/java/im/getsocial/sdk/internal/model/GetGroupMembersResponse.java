package im.getsocial.sdk.internal.model;

import java.util.ArrayList;
import java.util.List;

public final class GetGroupMembersResponse
{
    public List<SGGroupMember> members;

    /**
     * Boxed so an absent count (null) stays distinct from a reported 0.
     */
    public Integer totalNumber;

    public String nextCursor;

    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null) return false;

        return that instanceof GetGroupMembersResponse && equals((GetGroupMembersResponse)that);
    }

    private final boolean equals(GetGroupMembersResponse that)
    {
        // Null-safe per field; members compare in order, and totalNumber compares by value, not by
        // reference.
        return (this.members == that.members || this.members != null && this.members.equals(that.members)) &&
               (this.totalNumber == that.totalNumber || this.totalNumber != null && this.totalNumber.equals(that.totalNumber)) &&
               (this.nextCursor == that.nextCursor || this.nextCursor != null && this.nextCursor.equals(that.nextCursor));
    }

    @Override
    public final int hashCode()
    {
        int code = 16777619;
        // XOR then multiply per field with wrapping int overflow; the field order is part of the
        // result.
        code ^= (this.members == null ? 0 : this.members.hashCode());
        code *= 0x811C9DC5;
        code ^= (this.totalNumber == null ? 0 : this.totalNumber.hashCode());
        code *= 0x811C9DC5;
        code ^= (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        code *= 0x811C9DC5;
        return code;
    }

    @Override
    public final String toString()
    {
        return "GetGroupMembersResponse{" + "members=" + members + ", totalNumber=" + totalNumber + ", nextCursor=" + nextCursor + "}";
    }

    public static GetGroupMembersResponse read(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto)
    {
        GetGroupMembersResponse struct = new GetGroupMembersResponse();

        // Field types: 0 = end of struct, 8 = i32, 11 = string, 15 = list
        while (true)
        {
            im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader field = proto.readFieldBegin();
            if (field.type == 0)
            {
                break;
            }

            // Unknown ids are skipped, and fields not received stay null.
            switch (field.id)
            {
                case 1:
                    if (field.type == 15)
                    {
                        im.getsocial.sdk.internal.api.thrift.protocol.ListHeader list = proto.readListBegin();
                        // The list is presized from the header; zero yields an empty list, and a
                        // repeated field id replaces the earlier list.
                        struct.members = new ArrayList<SGGroupMember>(list.size);
                        for (int i = 0; i < list.size; i++)
                        {
                            struct.members.add(SGGroupMember.read(proto));
                        }
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                case 2:
                    // Only an i32 fills totalNumber; any other type is skipped and it stays null.
                    if (field.type == 8)
                    {
                        struct.totalNumber = proto.readI32();
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                case 3:
                    // A wrong type for the cursor is skipped rather than failing the read.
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
                    im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    break;
            }
        }

        return struct;
    }
}
