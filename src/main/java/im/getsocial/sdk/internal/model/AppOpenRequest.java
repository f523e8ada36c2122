package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

/**
 * Three optional fields: 1 url and 2 referrer (strings), and 3 referrerData, a string-to-string
 * map (Thrift type 13).
 */
public final class AppOpenRequest {
    public String url;
    public String referrer;
    public Map<String, String> referrerData;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof AppOpenRequest)) {
            return false;
        }
        AppOpenRequest that = (AppOpenRequest) o;
        return (url == that.url || url != null && url.equals(that.url))
                && (referrer == that.referrer || referrer != null && referrer.equals(that.referrer))
                && (referrerData == that.referrerData || referrerData != null && referrerData.equals(that.referrerData));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        // Same XOR-then-multiply pattern as the other structs. A null field counts as 0, and a
        // map's hash does not depend on entry order.
        hash = (hash ^ (url == null ? 0 : url.hashCode())) * -2128831035;
        hash = (hash ^ (referrer == null ? 0 : referrer.hashCode())) * -2128831035;
        hash = (hash ^ (referrerData == null ? 0 : referrerData.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "THAppOpenRequest{url=" + url + ", referrer=" + referrer + ", referrerData=" + referrerData + "}";
    }

    public static void write(Protocol protocol, AppOpenRequest struct) {
        // Null fields are left out. read() matches on id, so the write order is not needed by it.
        if (struct.url != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.url);
        }
        if (struct.referrer != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.referrer);
        }
        if (struct.referrerData != null) {
            protocol.writeFieldBegin(3, (byte) 13);
            // The map header gives key type, value type and entry count. Each entry is then
            // written key first, then value, the order read() expects.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.referrerData.size());
            for (Map.Entry<String, String> entry : struct.referrerData.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        protocol.writeFieldStop();
    }

    public static AppOpenRequest read(Protocol protocol) {
        AppOpenRequest struct = new AppOpenRequest();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    if (header.type == 11) {
                        struct.url = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 11) {
                        struct.referrer = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 3:
                    // A field 3 of another type is skipped and referrerData stays null. equals
                    // treats null and an empty map as different.
                    if (header.type == 13) {
                        MapHeader mapHeader = protocol.readMapBegin();
                        // A key seen twice keeps its later value, so the map may hold fewer
                        // entries than the header's size.
                        Map<String, String> map = new HashMap<>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            String key = protocol.readString();
                            map.put(key, protocol.readString());
                        }
                        struct.referrerData = map;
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
