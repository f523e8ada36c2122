/*
 * Holds an optional list of invite providers and optional invite content, and converts them to and
 * from a field-tagged Thrift-style stream. write emits each non-null field with its id and type
 * code, writing the list element by element, then writes a stop marker. read loops over field
 * headers until the stop marker, fills the fields whose id and type both match, and passes
 * everything else to FieldSkipper. Fields absent from the stream stay null, and equals, hashCode
 * and toString treat null as an ordinary value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class InviteProviders {
    public List<InviteProvider> providers;
    public THInviteContent inviteContent;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof InviteProviders)) {
            return false;
        }
        InviteProviders that = (InviteProviders) o;
        // Each field matches when both sides are the same reference, which includes both null, or
        // when this side is non-null and equal. So two fresh instances compare equal.
        return (providers == that.providers || providers != null && providers.equals(that.providers))
                && (inviteContent == that.inviteContent || inviteContent != null && inviteContent.equals(that.inviteContent));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        // Each field is folded in by XOR and then multiply, so the order of the fields changes the
        // result. A null field contributes 0, which keeps the hash consistent with equals.
        hash = (hash ^ (providers == null ? 0 : providers.hashCode())) * -2128831035;
        hash = (hash ^ (inviteContent == null ? 0 : inviteContent.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        // The printed label is THInviteProviders, not the class name, so searches through logged
        // output must use that label.
        return "THInviteProviders{providers=" + providers + ", inviteContent=" + inviteContent + "}";
    }

    public static void write(Protocol protocol, InviteProviders struct) {
        if (struct.providers != null) {
            protocol.writeFieldBegin(1, (byte) 15);
            // Type code 15 is a list and 12 marks struct elements. The count is taken from size()
            // before the loop, so the list must not change while it is being written.
            protocol.writeListBegin((byte) 12, struct.providers.size());
            for (InviteProvider element : struct.providers) {
                InviteProvider.write(protocol, element);
            }
        }
        if (struct.inviteContent != null) {
            protocol.writeFieldBegin(2, (byte) 12);
            THInviteContent.write(protocol, struct.inviteContent);
        }
        // The stop marker is written even when both fields are null. This gives an empty struct,
        // which read turns back into an instance with both fields null.
        protocol.writeFieldStop();
    }

    public static InviteProviders read(Protocol protocol) {
        InviteProviders struct = new InviteProviders();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            // Fields are matched by id, not by position, so the sender may order them freely. If
            // an id repeats, the later value overwrites the earlier one.
            switch (header.id) {
                case 1:
                    if (header.type == 15) {
                        ListHeader listHeader = protocol.readListBegin();
                        // The declared size sets both the capacity and the number of elements
                        // read. A size of 0 yields an empty list rather than null.
                        List<InviteProvider> list = new ArrayList<>(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            list.add(InviteProvider.read(protocol));
                        }
                        struct.providers = list;
                        break;
                    }
                    // A field with id 1 and any type other than list is consumed and dropped, so
                    // providers stays null. For example, a string under id 1 is skipped whole.
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 12) {
                        struct.inviteContent = THInviteContent.read(protocol);
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                default:
                    FieldSkipper.skip(protocol, header.type);
                    break;
            }
        } while (true);
        return struct;
    }
}
