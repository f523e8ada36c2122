/*
 * Carries text, a list of AFAttachment items and an optional AFButton, and converts them to and
 * from a Protocol stream. write emits only the non-null members under ids 1, 2 and 3 and ends with
 * a stop field; read expects those same ids and types, so a value written by write reads back with
 * the same members set and the rest null. Nested attachments and the button are encoded and
 * decoded by their own types' write and read methods.
 */
package im.getsocial.sdk.internal.model;

import java.util.ArrayList;
import java.util.List;

public final class RichContent
{
    public String text;

    public List<AFAttachment> attachments;

    public AFButton button;

    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null) return false;

        return that instanceof RichContent && equals((RichContent)that);
    }

    private final boolean equals(RichContent that)
    {
        return (this.text == that.text || this.text != null && this.text.equals(that.text)) &&
               (this.attachments == that.attachments || this.attachments != null && this.attachments.equals(that.attachments)) &&
               (this.button == that.button || this.button != null && this.button.equals(that.button));
    }

    @Override
    public final int hashCode()
    {
        // Combines text, attachments and button hashes in that order, using 0 for null, through
        // XOR and then a multiply by 0x811C9DC5 after each member.
        int code = 16777619;
        code ^= (this.text == null ? 0 : this.text.hashCode());
        code *= 0x811C9DC5;
        code ^= (this.attachments == null ? 0 : this.attachments.hashCode());
        code *= 0x811C9DC5;
        code ^= (this.button == null ? 0 : this.button.hashCode());
        code *= 0x811C9DC5;
        return code;
    }

    @Override
    public final String toString()
    {
        return "AFContent{" + "text=" + text + ", attachments=" + attachments + ", button=" + button + "}";
    }

    // Field types: 11 = string, 12 = struct, 15 = list
    public static void write(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto, RichContent struct)
    {
        // Absent members are omitted rather than written as empty values, so read leaves them null
        // on the other side.
        if (struct.text != null)
        {
            proto.writeFieldBegin(1, (byte)11);
            proto.writeString(struct.text);
        }

        if (struct.attachments != null)
        {
            proto.writeFieldBegin(2, (byte)15);
            // Element type 12 tells the reader each element is a struct; the size written here
            // must equal the number of AFAttachment.write calls that follow.
            proto.writeListBegin((byte)12, struct.attachments.size());
            {
                for (AFAttachment slapComplanter : struct.attachments)
                {
                    AFAttachment.write(proto, slapComplanter);
                }
            }
        }

        if (struct.button != null)
        {
            proto.writeFieldBegin(3, (byte)12);
            // The button is written only when present; read accepts it only as a struct under id
            // 3.
            AFButton.write(proto, struct.button);
        }
        // The stop field is what ends read's loop, so it must come after every member.
        proto.writeFieldStop();
    }

    public static RichContent read(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto)
    {
        RichContent struct = new RichContent();

        // Field type 0 marks the end of the struct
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
                    if (field.type == 11)
                    {
                        struct.text = proto.readString();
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
                        // With list.size 2 the loop calls AFAttachment.read twice, each consuming
                        // one full nested struct before the next starts.
                        struct.attachments = new ArrayList<AFAttachment>(list.size);
                        for (int i = 0; i < list.size; i++)
                        {
                            struct.attachments.add(AFAttachment.read(proto));
                        }
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 12)
                    {
                        // A repeated id 3 overwrites the earlier button with the later one.
                        struct.button = AFButton.read(proto);
                    }
                    else
                    {
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped by type so decoding continues at the next field
                    // header.
                    im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    break;
            }
        }

        return struct;
    }
}
