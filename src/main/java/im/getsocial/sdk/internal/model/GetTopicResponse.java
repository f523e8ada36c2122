/*
 * Wraps a single Topic decoded from a Protocol stream. read keeps field 1 only when its type is
 * struct and passes the stream to Topic.read; other ids, or field 1 with another type, are
 * skipped, leaving topic null. equals and hashCode defer to the topic, so two responses are equal
 * exactly when their topics are.
 */
package im.getsocial.sdk.internal.model;

public final class GetTopicResponse
{
    public Topic topic;

    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null) return false;

        return that instanceof GetTopicResponse && equals((GetTopicResponse)that);
    }

    private final boolean equals(GetTopicResponse that)
    {
        return (this.topic == that.topic || this.topic != null && this.topic.equals(that.topic));
    }

    @Override
    public final int hashCode()
    {
        int code = 16777619;
        // A null topic contributes 0 before the multiply, so all responses without a topic hash
        // alike.
        code ^= (this.topic == null ? 0 : this.topic.hashCode());
        code *= 0x811C9DC5;
        return code;
    }

    @Override
    public final String toString()
    {
        return "GetTopicResponse" + "{" + "topic=" + topic + "}";
    }

    public static GetTopicResponse read(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto)
    {
        GetTopicResponse struct = new GetTopicResponse();

        // Field types: 0 = end of struct, 12 = struct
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
                    if (field.type == 12)
                    {
                        // Topic.read must stop right after its own stop header, or this loop would
                        // misread the following bytes as a field header.
                        struct.topic = Topic.read(proto);
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                default:
                    // Skipping by type consumes the entire unknown value, so decoding resumes at
                    // the next header.
                    im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    break;
            }
        }

        return struct;
    }
}
