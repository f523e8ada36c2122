/*
 * Holds one invite provider's settings, including a localized-style name map and nested invite
 * content, and converts them to and from a Thrift struct. write sends each non-null field under
 * ids 1 to 6 with a fixed Thrift type. read accepts those ids in any order, but only with the same
 * types. An id outside 1 to 6, or a known id with another type, goes to FieldSkipper.skip and
 * leaves the field null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class InviteProvider {
    public String providerId;
    /**
     * This is a string-to-string map. It is written as a Thrift map and rebuilt as a HashMap on
     * read, so entry order is not kept.
     */
    public Map<String, String> name;
    public String iconUrl;
    /**
     * The flag is boxed so that null means "not sent": write leaves field 4 out and read leaves it
     * null when absent.
     */
    public Boolean enabled;
    /**
     * Display order travels as an i32 (type 8). It is null unless field 5 arrived with that type.
     */
    public Integer displayOrder;
    public THInviteContent inviteContent;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof InviteProvider)) {
            return false;
        }
        InviteProvider that = (InviteProvider) o;
        // The nested content is compared through THInviteContent.equals, and the name map through
        // Map.equals, which ignores entry order.
        return (providerId == that.providerId || providerId != null && providerId.equals(that.providerId))
                && (name == that.name || name != null && name.equals(that.name))
                && (iconUrl == that.iconUrl || iconUrl != null && iconUrl.equals(that.iconUrl))
                && (enabled == that.enabled || enabled != null && enabled.equals(that.enabled))
                && (displayOrder == that.displayOrder || displayOrder != null && displayOrder.equals(that.displayOrder))
                && (inviteContent == that.inviteContent || inviteContent != null && inviteContent.equals(that.inviteContent));
    }

    @Override
    public final int hashCode() {
        // Six steps of the same fold, in declared order: XOR each field's hash (0 for null), then
        // multiply.
        int hash = 16777619;
        hash = (hash ^ (providerId == null ? 0 : providerId.hashCode())) * -2128831035;
        hash = (hash ^ (name == null ? 0 : name.hashCode())) * -2128831035;
        hash = (hash ^ (iconUrl == null ? 0 : iconUrl.hashCode())) * -2128831035;
        hash = (hash ^ (enabled == null ? 0 : enabled.hashCode())) * -2128831035;
        hash = (hash ^ (displayOrder == null ? 0 : displayOrder.hashCode())) * -2128831035;
        hash = (hash ^ (inviteContent == null ? 0 : inviteContent.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "THInviteProvider{providerId=" + providerId + ", name=" + name + ", iconUrl=" + iconUrl + ", enabled=" + enabled + ", displayOrder=" + displayOrder + ", inviteContent=" + inviteContent + "}";
    }

    /**
     * The ids and types here must match the cases in read: 1 string (11), 2 map (13), 3 string
     * (11), 4 bool (2), 5 i32 (8), 6 struct (12). Changing one side alone makes read skip that
     * field.
     */
    public static void write(Protocol protocol, InviteProvider struct) {
        if (struct.providerId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.providerId);
        }
        if (struct.name != null) {
            protocol.writeFieldBegin(2, (byte) 13);
            // For name {"en": "Email"} this writes the header (11, 11, 1), then "en", then
            // "Email".
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.name.size());
            for (Map.Entry<String, String> entry : struct.name.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        if (struct.iconUrl != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.iconUrl);
        }
        if (struct.enabled != null) {
            protocol.writeFieldBegin(4, (byte) 2);
            // The Boolean auto-unboxes here. The null check above keeps that from throwing a
            // NullPointerException.
            protocol.writeBool(struct.enabled);
        }
        if (struct.displayOrder != null) {
            protocol.writeFieldBegin(5, (byte) 8);
            // The Integer auto-unboxes here, guarded by the null check above in the same way.
            protocol.writeI32(struct.displayOrder);
        }
        if (struct.inviteContent != null) {
            protocol.writeFieldBegin(6, (byte) 12);
            THInviteContent.write(protocol, struct.inviteContent);
        }
        protocol.writeFieldStop();
    }

    /**
     * Starts from an empty struct and loops until the stop field. Each case stores its value only
     * when the header type matches and otherwise skips it. For example, field 5 sent as a string
     * (11) leaves displayOrder null.
     */
    public static InviteProvider read(Protocol protocol) {
        InviteProvider struct = new InviteProvider();
        do {
            FieldHeader header = protocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (header.type == 0)
                break;
            switch (header.id) {
                case 1:
                    if (header.type == 11) {
                        struct.providerId = protocol.readString();
                        // This break leaves the switch, not the loop, so the next pass reads the
                        // next header.
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 2:
                    if (header.type == 13) {
                        MapHeader mapHeader = protocol.readMapBegin();
                        // Capacity comes from the header size. Each key is read before its value,
                        // matching the wire order. A repeated key keeps the last value, since put
                        // overwrites.
                        Map<String, String> map = new HashMap<>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            String key = protocol.readString();
                            map.put(key, protocol.readString());
                        }
                        struct.name = map;
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 3:
                    if (header.type == 11) {
                        struct.iconUrl = protocol.readString();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 4:
                    if (header.type == 2) {
                        struct.enabled = protocol.readBool();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 5:
                    if (header.type == 8) {
                        struct.displayOrder = protocol.readI32();
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                case 6:
                    if (header.type == 12) {
                        // Nested content is decoded by THInviteContent.read, which continues
                        // reading from the same protocol position.
                        struct.inviteContent = THInviteContent.read(protocol);
                        break;
                    }
                    FieldSkipper.skip(protocol, header.type);
                    break;

                default:
                    // Unknown ids are skipped so that fields this class does not know do not break
                    // the read.
                    FieldSkipper.skip(protocol, header.type);
                    break;
            }
        } while (true);
        // The loop exits only at the stop-field break above. Fields never seen stay null.
        return struct;
    }
}
