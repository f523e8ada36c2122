/*
 * Decodes a response carrying a map from string keys to booleans, read from field 1 of a Protocol
 * stream; there is no write direction. Unknown fields and a field 1 of the wrong type are skipped,
 * so a response without a usable map leaves result null rather than empty.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class AreFriendsResponse {
    /**
     * Keyed by string, with each entry's boolean taken straight from the stream.
     */
    public Map<String, Boolean> result;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AreFriendsResponse)) {
            return false;
        }
        final AreFriendsResponse that = (AreFriendsResponse)obj;
        return this.result == that.result || (this.result != null && this.result.equals(that.result));
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        // There is a single field, so the map's hash (or 0 when null) is XORed into the start
        // value and multiplied once.
        result = (result ^ ((this.result == null) ? 0 : this.result.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "AreFriendsResponse{" +
                "result=" + this.result +
                '}';
    }

    // Field type codes: 13 map
    public static AreFriendsResponse read(final Protocol iprot) {
        final AreFriendsResponse struct = new AreFriendsResponse();
        while (true) {
            final FieldHeader field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    if (field.type == 13) {
                        final MapHeader header = iprot.readMapBegin();
                        // The declared size seeds the HashMap's capacity, and a negative size
                        // makes the HashMap constructor throw IllegalArgumentException.
                        final Map<String, Boolean> map = new HashMap<>(header.size);
                        for (int i = 0; i < header.size; ++i) {
                            // Each entry is a string key followed immediately by a bool value, so
                            // the two reads must stay in this order.
                            final String key = iprot.readString();
                            final boolean value = iprot.readBool();
                            // A repeated key overwrites the earlier value, so the map can end up
                            // smaller than header.size.
                            map.put(key, value);
                        }
                        struct.result = map;
                        break;
                    }
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
                default: {
                    FieldSkipper.skip(iprot, field.type);
                    break;
                }
            }
        }
        return struct;
    }
}
