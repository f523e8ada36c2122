/*
 * Decodes a settings struct made of three maps and two flags from a Thrift-style field stream,
 * then compares, hashes and prints it by value. read loops over field headers until the stop
 * marker. Each map field is read as a header giving the entry count, then that many key/value
 * pairs in alternation. Fields that are absent or arrive with an unexpected wire type are skipped
 * and left null. Topic.read delegates here for its nested settings field, so this reader must stop
 * exactly after its own stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class Settings {
    /**
     * Null means the field was absent; an empty map means it was present with zero entries.
     */
    public Map<Integer, Integer> permissions;
    public Map<Integer, Boolean> allowedActions;
    public Map<String, String> properties;
    public Boolean isDiscoverable;
    public Boolean isPrivate;

    /**
     * Returns after consuming the stop marker, so a caller reading an enclosing struct resumes at
     * its own next field header.
     */
    public static Settings read(Protocol protocol) {
        Settings object = new Settings();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // A field of type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    // Type 13 is the map case; the key and value types in the header are not
                    // checked, and the entries are read as 32-bit integers regardless.
                    if (field.type == 13) {
                        MapHeader header = protocol.readMapBegin();
                        // Sizing the map from the header avoids rehashing; a size of 0 still
                        // creates an empty map, so presence stays distinguishable from absence.
                        object.permissions = new HashMap<>(header.size);
                        for (int i = 0; i < header.size; i++) {
                            // Key and value must be read in this order for every entry; swapping
                            // them or skipping one would shift every later read in the stream.
                            int key = protocol.readI32();
                            int value = protocol.readI32();
                            // If a key repeats, put keeps the last value read.
                            object.permissions.put(key, value);
                        }
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 2: {
                    if (field.type == 13) {
                        MapHeader header = protocol.readMapBegin();
                        object.allowedActions = new HashMap<>(header.size);
                        for (int i = 0; i < header.size; i++) {
                            int key = protocol.readI32();
                            // Values in this map are booleans, so readBool is used, while the keys
                            // stay 32-bit integers.
                            boolean value = protocol.readBool();
                            object.allowedActions.put(key, value);
                        }
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 3: {
                    if (field.type == 13) {
                        MapHeader header = protocol.readMapBegin();
                        object.properties = new HashMap<>(header.size);
                        for (int i = 0; i < header.size; i++) {
                            // Both keys and values here are strings, read one after the other for
                            // each entry.
                            String key = protocol.readString();
                            String value = protocol.readString();
                            object.properties.put(key, value);
                        }
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 4: {
                    // Type 2 is the boolean type read by readBool; any other type leaves
                    // isDiscoverable null.
                    if (field.type == 2) {
                        object.isDiscoverable = protocol.readBool();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 5: {
                    if (field.type == 2) {
                        object.isPrivate = protocol.readBool();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                default: {
                    FieldSkipper.skip(protocol, field.type);
                    break;
                }
            }
        }
        return object;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof Settings)) {
            return false;
        }
        Settings other = (Settings) that;
        // The maps compare by content through Map.equals, so two decoded instances with the same
        // entries match even when inserted in a different order.
        return (this.permissions == other.permissions || (this.permissions != null && this.permissions.equals(other.permissions))) &&
                (this.allowedActions == other.allowedActions || (this.allowedActions != null && this.allowedActions.equals(other.allowedActions))) &&
                (this.properties == other.properties || (this.properties != null && this.properties.equals(other.properties))) &&
                (this.isDiscoverable == other.isDiscoverable || (this.isDiscoverable != null && this.isDiscoverable.equals(other.isDiscoverable))) &&
                (this.isPrivate == other.isPrivate || (this.isPrivate != null && this.isPrivate.equals(other.isPrivate)));
    }

    @Override
    public final int hashCode() {
        final int PRIME = -2128831035;
        int result = 16777619;
        // Map.hashCode sums its entry hashes, so the value does not depend on iteration order,
        // which keeps it consistent with the content-based equals.
        result = (result ^ (this.permissions == null ? 0 : this.permissions.hashCode())) * PRIME;
        result = (result ^ (this.allowedActions == null ? 0 : this.allowedActions.hashCode())) * PRIME;
        result = (result ^ (this.properties == null ? 0 : this.properties.hashCode())) * PRIME;
        result = (result ^ (this.isDiscoverable == null ? 0 : this.isDiscoverable.hashCode())) * PRIME;
        result = (result ^ (this.isPrivate == null ? 0 : this.isPrivate.hashCode())) * PRIME;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        // The maps print in their own iteration order, so the text for equal objects can differ
        // while equals still holds.
        result.append("SGSettings{");
        result.append("permissions=");
        result.append(this.permissions);
        result.append(", ");
        result.append("allowedActions=");
        result.append(this.allowedActions);
        result.append(", ");
        result.append("properties=");
        result.append(this.properties);
        result.append(", ");
        result.append("isDiscoverable=");
        result.append(this.isDiscoverable);
        result.append(", ");
        result.append("isPrivate=");
        result.append(this.isPrivate);
        result.append("}");
        return result.toString();
    }
}
