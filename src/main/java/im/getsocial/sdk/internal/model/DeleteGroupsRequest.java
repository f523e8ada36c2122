/*
 * Holds a session id and a list of id strings and serializes them into a Protocol through write;
 * there is no read here, so this type only goes outward. equals and hashCode depend on the same
 * two members in the same order, which keeps them consistent with each other.
 */
package im.getsocial.sdk.internal.model;

import java.util.List;

public final class DeleteGroupsRequest
{
    public String sessionId;

    public List<String> ids;

    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null) return false;

        return that instanceof DeleteGroupsRequest && equals((DeleteGroupsRequest)that);
    }

    private final boolean equals(DeleteGroupsRequest that)
    {
        return (this.sessionId == that.sessionId || this.sessionId != null && this.sessionId.equals(that.sessionId)) &&
               (this.ids == that.ids || this.ids != null && this.ids.equals(that.ids));
    }

    @Override
    public final int hashCode()
    {
        // Starts at 16777619 and, for each member in order, XORs in its hash (0 when null) then
        // multiplies by 0x811C9DC5 with int wraparound, so swapping the two values generally
        // changes the result.
        int code = 16777619;
        code ^= (this.sessionId == null ? 0 : this.sessionId.hashCode());
        code *= 0x811C9DC5;
        code ^= (this.ids == null ? 0 : this.ids.hashCode());
        code *= 0x811C9DC5;
        return code;
    }

    @Override
    public final String toString()
    {
        return "DeleteGroupsRequest" + "{" + "sessionId=" + sessionId + ", ids=" + ids + "}";
    }

    // Field types: 11 = string, 15 = list
    public static void write(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto, DeleteGroupsRequest struct)
    {
        // Null members are left out of the stream entirely rather than written as empty values.
        if (struct.sessionId != null)
        {
            proto.writeFieldBegin(1, (byte)11);
            proto.writeString(struct.sessionId);
        }

        if (struct.ids != null)
        {
            proto.writeFieldBegin(2, (byte)15);
            // The header announces element type 11 and the count up front, so the count must match
            // the number of strings written after it.
            proto.writeListBegin((byte)11, struct.ids.size());
            {
                for (String slapComplanter : struct.ids)
                {
                    proto.writeString(slapComplanter);
                }
            }
        }
        proto.writeFieldStop();
    }
}
