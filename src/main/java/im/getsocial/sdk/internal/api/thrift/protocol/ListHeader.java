package im.getsocial.sdk.internal.api.thrift.protocol;

/** The header of a list or set: element type and element count. */
public final class ListHeader {
    public final byte elemType;
    /**
     * Never negative when built by Protocol, which rejects negative sizes.
     */
    public final int size;

    public ListHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
