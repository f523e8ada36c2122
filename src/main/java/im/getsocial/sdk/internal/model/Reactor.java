package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class Reactor {
    public Author2 creator;
    public List<String> reactions;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Reactor)) {
            return false;
        }
        Reactor that = (Reactor) o;
        return (creator == that.creator || creator != null && creator.equals(that.creator))
                && (reactions == that.reactions || reactions != null && reactions.equals(that.reactions));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (creator == null ? 0 : creator.hashCode())) * -2128831035;
        hash = (hash ^ (reactions == null ? 0 : reactions.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "AFReactor{creator=" + creator + ", reactions=" + reactions + "}";
    }

    public static void write(Protocol protocol, Reactor struct) {
        if (struct.creator != null) {
            protocol.writeFieldBegin(1, (byte) 12);
            Author2.write(protocol, struct.creator);
        }
        if (struct.reactions != null) {
            protocol.writeFieldBegin(2, (byte) 15);
            protocol.writeListBegin((byte) 11, struct.reactions.size());
            for (String element : struct.reactions) {
                protocol.writeString(element);
            }
        }
        protocol.writeFieldStop();
    }

    public static Reactor read(Protocol protocol) {
        Reactor struct = new Reactor();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    if (header.type == 12) {
                        struct.creator = Author2.read(protocol);
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 15) {
                        ListHeader listHeader = protocol.readListBegin();
                        List<String> list = new ArrayList<>(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            list.add(protocol.readString());
                        }
                        struct.reactions = list;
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
