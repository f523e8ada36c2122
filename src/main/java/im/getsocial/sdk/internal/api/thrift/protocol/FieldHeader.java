package im.getsocial.sdk.internal.api.thrift.protocol;

/** The header of one struct field: its id and Thrift type (type 0 marks the end of the struct). */
public final class FieldHeader {
    /**
     * Always 0 for the stop marker, because no id follows type 0 on the wire.
     */
    public final short id;
    public final byte type;

    public FieldHeader(short id, byte type) {
        this.id = id;
        this.type = type;
    }
}
