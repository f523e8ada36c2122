/*
 * Decodes a single server error from a field-tagged binary stream: a numeric code, a message and a
 * string-to-string context map. There is only a read path, and ServerErrors.read calls it once for
 * each list element. Equality and hashing cover all three fields, and any of them may be null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class ServerError {

    /**
     * This is boxed so that an absent code stays null. equals falls back to Integer.equals
     * whenever the references differ, so two equal codes match even if they are separate Integer
     * objects.
     */
    public Integer errorCode;
    public String errorMsg;
    public Map<String, String> context;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (!(o instanceof ServerError))
            return false;
        final ServerError other = (ServerError)o;
        return (this.errorCode == other.errorCode || (this.errorCode != null && this.errorCode.equals(other.errorCode)))
            && (this.errorMsg == other.errorMsg || (this.errorMsg != null && this.errorMsg.equals(other.errorMsg)))
            && (this.context == other.context || (this.context != null && this.context.equals(other.context)));
    }

    @Override
    public final int hashCode() {
        int hashCode = 16777619;
        // A null field contributes 0 before the multiply, so a missing code hashes the same as one
        // whose hashCode is 0.
        hashCode = (hashCode ^ (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.errorMsg == null ? 0 : this.errorMsg.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.context == null ? 0 : this.context.hashCode())) * 0x811C9DC5;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "THError{errorCode=" + this.errorCode + ", errorMsg=" + this.errorMsg + ", context=" + this.context + "}";
    }

    /**
     * Reads field headers until one has type 0, and fields that never appear stay null. A known id
     * that arrives with an unexpected type is skipped rather than failing, as is any unknown id. A
     * repeated id overwrites the earlier value.
     */
    public static ServerError read(final Protocol protocol) {
        final ServerError result = new ServerError();
        FieldHeader header;
        // Field types: 0 stop, 8 i32, 11 string, 13 map
        while ((header = protocol.readFieldBegin()).type != 0) {
            switch (header.id) {
                case 1:
                    if (header.type == 8) {
                        result.errorCode = protocol.readI32();
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                case 2:
                    if (header.type == 11) {
                        result.errorMsg = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                case 3:
                    if (header.type == 13) {
                        // The map header's entry count is both the HashMap's initial capacity and
                        // the loop bound. Each entry is read as a key string followed by a value
                        // string, and a duplicate key keeps the last value read.
                        final MapHeader mapHeader = protocol.readMapBegin();
                        final Map<String, String> context = new HashMap<>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            final String key = protocol.readString();
                            final String value = protocol.readString();
                            context.put(key, value);
                        }
                        result.context = context;
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                default:
                    // The loop calls readFieldBegin again right after this, so the skip must leave
                    // the stream at the next field header.
                    FieldSkipper.skip(protocol, header.type);

            }
        }
        return result;
    }

}
