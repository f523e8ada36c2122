/*
 * Extends the author record with a list of identities and a string-to-string map of public
 * properties, and converts it to and from the wire protocol. Fields 1 to 4 use the same ids and
 * types as the plain author struct. Field 5 is a list whose elements are written and read through
 * THIdentity, and field 6 is a map of strings. write emits only the non-null fields and then a
 * stop marker. read starts with every field null and sets each one whose header id and type match.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Author2 {
    public String id;
    public String displayName;
    public String avatarUrl;
    public Boolean verified;
    /**
     * Element order is kept on the wire and counts for equality, because List.equals compares
     * element by element in order.
     */
    public List<THIdentity> identities;
    /**
     * Map equality ignores entry order, but write emits the entries in the map's own iteration
     * order.
     */
    public Map<String, String> publicProperties;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Author2)) {
            return false;
        }
        Author2 that = (Author2) o;
        return (id == that.id || id != null && id.equals(that.id))
                && (displayName == that.displayName || displayName != null && displayName.equals(that.displayName))
                && (avatarUrl == that.avatarUrl || avatarUrl != null && avatarUrl.equals(that.avatarUrl))
                && (verified == that.verified || verified != null && verified.equals(that.verified))
                && (identities == that.identities || identities != null && identities.equals(that.identities))
                && (publicProperties == that.publicProperties || publicProperties != null && publicProperties.equals(that.publicProperties));
    }

    /**
     * Uses the same folding as the plain author, over six fields in declaration order: XOR each
     * field's hash (0 when null) into the running value, then multiply by -2128831035 with
     * wrapping overflow. Lists and maps hash consistently with their equals, so equal instances
     * get equal hashes.
     */
    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (id == null ? 0 : id.hashCode())) * -2128831035;
        hash = (hash ^ (displayName == null ? 0 : displayName.hashCode())) * -2128831035;
        hash = (hash ^ (avatarUrl == null ? 0 : avatarUrl.hashCode())) * -2128831035;
        hash = (hash ^ (verified == null ? 0 : verified.hashCode())) * -2128831035;
        hash = (hash ^ (identities == null ? 0 : identities.hashCode())) * -2128831035;
        hash = (hash ^ (publicProperties == null ? 0 : publicProperties.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "THAuthor2{id=" + id + ", displayName=" + displayName + ", avatarUrl=" + avatarUrl + ", verified=" + verified + ", identities=" + identities + ", publicProperties=" + publicProperties + "}";
    }

    public static void write(Protocol protocol, Author2 struct) {
        if (struct.id != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.id);
        }
        if (struct.displayName != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.displayName);
        }
        if (struct.avatarUrl != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.avatarUrl);
        }
        if (struct.verified != null) {
            protocol.writeFieldBegin(4, (byte) 2);
            protocol.writeBool(struct.verified);
        }
        // The list header carries element type 12 and the list size, and then each element is
        // written by THIdentity.write. An empty list still writes the field with size 0, while a
        // null list writes nothing.
        if (struct.identities != null) {
            protocol.writeFieldBegin(5, (byte) 15);
            protocol.writeListBegin((byte) 12, struct.identities.size());
            for (THIdentity element : struct.identities) {
                THIdentity.write(protocol, element);
            }
        }
        if (struct.publicProperties != null) {
            protocol.writeFieldBegin(6, (byte) 13);
            // For example, {"tier": "gold"} writes a map header with key type 11, value type 11
            // and size 1, followed by "tier" and "gold" back to back. read depends on this
            // key-then-value order.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.publicProperties.size());
            for (Map.Entry<String, String> entry : struct.publicProperties.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        protocol.writeFieldStop();
    }

    public static Author2 read(Protocol protocol) {
        Author2 struct = new Author2();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    if (header.type == 11) {
                        struct.id = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 11) {
                        struct.displayName = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 3:
                    if (header.type == 11) {
                        struct.avatarUrl = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 4:
                    if (header.type == 2) {
                        struct.verified = protocol.readBool();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 5:
                    if (header.type == 15) {
                        // The list is pre-sized to the size in the header, and THIdentity.read is
                        // called once per element to fill it.
                        ListHeader listHeader = protocol.readListBegin();
                        List<THIdentity> list = new ArrayList<>(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            list.add(THIdentity.read(protocol));
                        }
                        struct.identities = list;
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 6:
                    if (header.type == 13) {
                        MapHeader mapHeader = protocol.readMapBegin();
                        Map<String, String> map = new HashMap<>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            // The key is read into a local first, so it is taken from the stream
                            // before its value. A repeated key overwrites the earlier entry, so
                            // the last value wins.
                            String key = protocol.readString();
                            map.put(key, protocol.readString());
                        }
                        struct.publicProperties = map;
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                // Any id other than 1 to 6 is skipped whole, so unknown fields do not break
                // decoding.
                default:
                    FieldSkipper.skip(protocol, header.type);
                    break;
            }
        } while (true);
        return struct;
    }
}
