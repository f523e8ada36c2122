package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

/**
 * Poll option on the wire: field 1 is the text (string) and field 2 the attachment, a nested
 * AFAttachment (type 12, struct).
 */
public final class AFPollOptionContent
{
    public String text;

    public AFAttachment attachment;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof AFPollOptionContent))
            return false;

        AFPollOptionContent that = (AFPollOptionContent) o;

        // The attachment compares by AFAttachment.equals, so two separately read copies are equal.
        return (text == that.text || (text != null && text.equals(that.text)))
                && (attachment == that.attachment || (attachment != null && attachment.equals(that.attachment)));
    }

    @Override
    public final String toString()
    {
        return "AFPollOptionContent{text=" + text + ", attachment=" + attachment + "}";
    }

    @Override
    public final int hashCode()
    {
        // These are the same constants as in AFAttachment, in hex: 0x1000193 is 16777619, and
        // 0x811c9dc5 as an int is -2128831035.
        int hash = 0x1000193;
        hash ^= (text == null) ? 0 : text.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (attachment == null) ? 0 : attachment.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    public static void write(Protocol p, AFPollOptionContent s)
    {
        if (s.text != null) {
            p.writeFieldBegin(1, (byte) 11);
            p.writeString(s.text);
        }
        if (s.attachment != null) {
            // AFAttachment.write emits its own fields and stop field. No other struct header is
            // written around it.
            p.writeFieldBegin(2, (byte) 12);
            AFAttachment.write(p, s.attachment);
        }

        p.writeFieldStop();
    }

    public static AFPollOptionContent read(Protocol p)
    {
        AFPollOptionContent s = new AFPollOptionContent();

        // Reads fields until a stop header (type 0); unexpected ones are skipped.
        while (true) {
            FieldHeader f = p.readFieldBegin();
            if (f.type == 0) {
                break;
            }

            switch (f.id) {
                case 1: {
                    if (f.type == 11) {
                        s.text = p.readString();
                        break;
                    } else {
                        FieldSkipper.skip(p, f.type);
                        break;
                    }
                }
                case 2: {
                    // A field 2 of any type other than struct is skipped, leaving attachment null.
                    if (f.type == 12) {
                        s.attachment = AFAttachment.read(p);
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
