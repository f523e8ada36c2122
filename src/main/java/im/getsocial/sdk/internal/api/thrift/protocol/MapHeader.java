package im.getsocial.sdk.internal.api.thrift.protocol;

/** The header of a map: key type, value type and entry count. */
public final class MapHeader {
    public final byte keyType;
    public final byte valueType;
    /**
     * Count of key/value pairs; Protocol rejects negative values before building this.
     */
    public final int size;

    public MapHeader(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
