/*
 * Holds an application's name, icon URL and a string-to-string property map, and builds one from a
 * Thrift Protocol stream via read. read loops over field headers, stores ids 1 and 2 as strings
 * and id 3 as a map, and skips anything else. It stops at a header of type 0. equals, hashCode and
 * toString all cover the same three fields, so equal instances hash alike.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

/**
 * Final, with public mutable fields that all start as null. Changing a field while the instance
 * sits in a hash-based collection breaks lookups.
 */
public final class ApplicationInfo {
    public String name;
    public String iconUrl;
    public Map<String, String> properties;

    public ApplicationInfo() {
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof ApplicationInfo)) {
            return false;
        }
        ApplicationInfo that = (ApplicationInfo) other;
        // Null-safe per field: == covers both-null and same-reference, otherwise the left value's
        // equals decides. The properties map is compared by content.
        return ((this.name == that.name)
            || (this.name != null && this.name.equals(that.name)))
            && ((this.iconUrl == that.iconUrl)
                || (this.iconUrl != null && this.iconUrl.equals(that.iconUrl)))
            && ((this.properties == that.properties)
                || (this.properties != null && this.properties.equals(that.properties)));
    }

    @Override
    public final int hashCode() {
        // Same fold as the other models: XOR each field's hash into a fixed seed and multiply by a
        // fixed constant, with wrapping int overflow. A null contributes 0.
        int hashCode = 16777619;
        hashCode ^= (this.name == null) ? 0 : this.name.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.iconUrl == null) ? 0 : this.iconUrl.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.properties == null) ? 0 : this.properties.hashCode();
        hashCode *= 0x811C9DC5;
        return hashCode;
    }

    @Override
    public final java.lang.String toString() {
        // The prefix THApplicationInfo differs from the class name. The map prints in HashMap
        // iteration order.
        return "THApplicationInfo{" + "name=" + name + ", iconUrl=" + iconUrl + ", properties=" + properties + '}';
    }

    // Reads fields until a header of type 0; unknown fields and fields of an unexpected type are skipped.
    public static ApplicationInfo read(final Protocol protocol) {
        // Fields not present in the stream, or sent with another wire type, stay null.
        ApplicationInfo model = new ApplicationInfo();
        while (true) {
            FieldHeader header = protocol.readFieldBegin();
            if (header.type == 0) {
                break;
            }
            // A repeated id overwrites the earlier value. A wrong type for a known id is skipped,
            // not converted.
            switch (header.id) {
                case 1:
                    switch (header.type) {
                        case 11:
                            model.name = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 2:
                    switch (header.type) {
                        case 11:
                            model.iconUrl = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 3:
                    switch (header.type) {
                        case 13:
                            // Id 3 must be type 13. Every entry is read as a string key and then a
                            // string value.
                            MapHeader mapHeader2 = protocol.readMapBegin();
                            Map<String, String> map2 = new HashMap<String, String>(mapHeader2.size);
                            // Reads exactly size pairs. A size of 0 gives an empty map; a repeated
                            // key keeps its last value.
                            for (int i3 = 0; i3 < mapHeader2.size; ++i3) {
                                String key = protocol.readString();
                                String value = protocol.readString();
                                map2.put(key, value);
                            }
                            model.properties = map2;
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                // Unknown ids are skipped whole, so the next readFieldBegin starts at a header.
                default:
                    FieldSkipper.skip(protocol, header.type);
            }

        }
        // Returned even when empty, with no check that any field arrived.
        return model;
    }

}
