/*
 * Decodes a Thrift-encoded response that maps string keys to boolean flags. read walks the
 * struct's field headers until the stop marker and fills result from field 1 when that field
 * carries a map. It skips everything else so that later fields stay aligned. equals, hashCode and
 * toString all work off the single result map and delegate to the map's own methods.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class IsFollowingResponse {

    /**
     * Stays null when field 1 is absent or arrives with a non-map type. An empty map on the wire
     * gives an empty HashMap instead.
     */
    public Map<String, Boolean> result;

    @Override
    public final boolean equals(Object comparator) {
        if (this == comparator) {
            return true;
        }

        if (comparator == null) {
            return false;
        }

        if (!(comparator instanceof IsFollowingResponse)) {
            return false;
        }

        IsFollowingResponse that = (IsFollowingResponse) comparator;
        return this.result == that.result || (this.result != null && this.result.equals(that.result));
    }

    @Override
    public final int hashCode() {
        // each field's hash is xor-ed into the result, which is then multiplied
        final int seed = 0x01000193;
        final int prime = 0x811C9DC5;
        int result = seed;
        result = (result ^ ((this.result != null) ? this.result.hashCode() : 0)) * prime;
        return result;
    }

    @Override
    public final String toString() {
        return "IsFollowingResponse{"
                + "result=" + result
                + "}";
    }

    public static IsFollowingResponse read(Protocol protocol) {
        IsFollowingResponse res = new IsFollowingResponse();

        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Type 0 marks the end of the struct, so the loop stops there and leaves the rest of
            // the stream to the caller.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 13) {
                        MapHeader map = protocol.readMapBegin();
                        // The size from the wire pre-sizes the HashMap. For a size of 0 the loop
                        // never runs, and result becomes an empty map rather than null.
                        Map<String, Boolean> temp = new HashMap<String, Boolean>(map.size);
                        for (int i = 0; i < map.size; i++) {
                            // Java evaluates the put arguments left to right, so the key string is
                            // read before its boolean, matching the wire order. A repeated key
                            // keeps the later value.
                            temp.put(protocol.readString(), protocol.readBool());
                        }
                        res.result = temp;
                    } else {
                        // A field 1 of an unexpected type is consumed and dropped rather than
                        // misread.
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                default:
                    // Unknown field ids are skipped whole, so extra fields from the server do not
                    // break decoding.
                    FieldSkipper.skip(protocol, field.type);
            }
        }
        return res;
    }
}
