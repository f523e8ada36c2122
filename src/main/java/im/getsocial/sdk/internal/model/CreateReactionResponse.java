/*
 * Models an empty response: read consumes one struct from a Protocol by skipping every field it
 * meets until the type-0 stop header, so any content in the stream is discarded. With no members,
 * all instances are interchangeable; equals treats every pair as equal and hashCode returns one
 * fixed value.
 */
package im.getsocial.sdk.internal.model;

public final class CreateReactionResponse
{
    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null) return false;

        return that instanceof CreateReactionResponse && equals((CreateReactionResponse)that);
    }

    private final boolean equals(CreateReactionResponse that)
    {
        // There is nothing to compare, so any two instances are equal, and the single constant
        // hashCode keeps equal objects on equal codes.
        return true;
    }

    @Override
    public final int hashCode()
    {
        int code = 16777619;
        return code;
    }

    @Override
    public final String toString()
    {
        return "CreateReactionResponse" + "{" + "}";
    }

    public static CreateReactionResponse read(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto)
    {
        CreateReactionResponse struct = new CreateReactionResponse();

        // Reads field headers until the end-of-struct marker (type 0), skipping each field's value
        while (true)
        {
            im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader field = proto.readFieldBegin();
            if (field.type == 0)
            {
                break;
            }
            im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
        }

        return struct;
    }
}
