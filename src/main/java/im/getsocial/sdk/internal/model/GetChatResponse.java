/*
 * Wraps a single SGChat decoded from a Protocol stream. read takes field 1 when it carries a
 * struct and hands the stream to SGChat.read, skipping everything else, so a missing or mistyped
 * field leaves chat null. equals and hashCode both defer to the chat, so two responses match
 * exactly when their chats do.
 */
package im.getsocial.sdk.internal.model;

public final class GetChatResponse
{
    public SGChat chat;

    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null) return false;

        return that instanceof GetChatResponse && equals((GetChatResponse)that);
    }

    private final boolean equals(GetChatResponse that)
    {
        return (this.chat == that.chat || this.chat != null && this.chat.equals(that.chat));
    }

    @Override
    public final int hashCode()
    {
        int code = 16777619;
        // A null chat contributes 0 before the multiply, so every response without a chat shares
        // one hash code.
        code ^= (this.chat == null ? 0 : this.chat.hashCode());
        code *= 0x811C9DC5;
        return code;
    }

    @Override
    public final String toString()
    {
        return "GetChatResponse" + "{" + "chat=" + chat + "}";
    }

    public static GetChatResponse read(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto)
    {
        GetChatResponse struct = new GetChatResponse();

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
                        // If field 1 appears twice, the second SGChat replaces the first.
                        struct.chat = SGChat.read(proto);
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                default:
                    // Fields with other ids are skipped whole so the loop stays aligned until the
                    // type-0 stop header.
                    im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    break;
            }
        }

        return struct;
    }
}
