package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

/** A struct of the API whose fields no job reads: its reader skips it whole. */
public final class Reactor {

    @Override
    public final boolean equals(Object o) {
        // With no fields, every Reactor equals every other, hence the fixed hash.
        return o instanceof Reactor;
    }

    @Override
    public final int hashCode() {
        return 16777619;
    }

    @Override
    public final String toString() {
        return "AFReactor{}";
    }

    public static void write(Protocol protocol, Reactor struct) {
        protocol.writeFieldStop();
    }

    public static Reactor read(Protocol protocol) {
        // The struct must still be consumed from the stream, or the next read would start inside
        // it.
        FieldSkipper.skip(protocol, (byte) 12);
        return new Reactor();
    }
}
