/*
 * Models a group record decoded from a Protocol stream. read walks the field headers, maps wire
 * ids 1 to 12 onto the twelve fields, and hands nested structs to Settings.read and
 * MembershipInfo.read. Every field is a reference type, so a field missing from the stream stays
 * null rather than becoming zero or false. equals, hashCode and toString all visit the fields in
 * wire-id order, from id through membership, so equal groups always hash alike.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class SGGroup {
    /**
     * Boxed Boolean at wire id 10, so a group whose payload has no follower flag (null) can be
     * told apart from false.
     */
    public Boolean isFollower;
    /**
     * String-to-string map at wire id 3, filled by read with one entry per pair counted in the map
     * header.
     */
    public Map<String, String> groupDescription;
    /**
     * Read from wire id 11 as a 32-bit integer; it stays null when absent.
     */
    public Integer membersCount;

    /**
     * Nested struct at wire id 8, decoded by Settings.read.
     */
    public Settings settings;

    /**
     * String-to-string map at wire id 2, built the same way as groupDescription.
     */
    public Map<String, String> title;

    /**
     * Nested struct at wire id 12, decoded by MembershipInfo.read.
     */
    public MembershipInfo membership;

    /**
     * 32-bit count at wire id 9; null when absent, which is distinct from 0.
     */
    public Integer followersCount;

    public String createdBy;

    public String avatarUrl;

    /**
     * 64-bit value at wire id 6; createdAt is the same kind of value at wire id 5.
     */
    public Long updatedAt;

    public Long createdAt;

    public String id;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof SGGroup)) {
            return false;
        }
        SGGroup that = (SGGroup) object;
        // Compares all twelve fields null-safely in wire-id order. The reference check catches two
        // nulls or the same object, and otherwise equals decides, so boxed numbers and booleans
        // compare by value and maps compare by their entries.
        return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
                && (this.title == that.title || (this.title != null && this.title.equals(that.title)))
                && (this.groupDescription == that.groupDescription || (this.groupDescription != null && this.groupDescription.equals(that.groupDescription)))
                && (this.avatarUrl == that.avatarUrl || (this.avatarUrl != null && this.avatarUrl.equals(that.avatarUrl)))
                && (this.createdAt == that.createdAt || (this.createdAt != null && this.createdAt.equals(that.createdAt)))
                && (this.updatedAt == that.updatedAt || (this.updatedAt != null && this.updatedAt.equals(that.updatedAt)))
                && (this.createdBy == that.createdBy || (this.createdBy != null && this.createdBy.equals(that.createdBy)))
                && (this.settings == that.settings || (this.settings != null && this.settings.equals(that.settings)))
                && (this.followersCount == that.followersCount || (this.followersCount != null && this.followersCount.equals(that.followersCount)))
                && (this.isFollower == that.isFollower || (this.isFollower != null && this.isFollower.equals(that.isFollower)))
                && (this.membersCount == that.membersCount || (this.membersCount != null && this.membersCount.equals(that.membersCount)))
                && (this.membership == that.membership || (this.membership != null && this.membership.equals(that.membership)));
    }

    public final int hashCode() {
        // Starts the chain by XORing the id hash (0 if null) with 16777619 and then multiplying by
        // -2128831035, with int overflow wrapping.
        int idHashCode = ((this.id == null ? 0 : this.id.hashCode()) ^ 16777619) * -2128831035;
        // Each further line XORs the next field's hash into the running value and multiplies by
        // the same constant, so field order changes the result. A null field contributes 0, which
        // leaves only the multiplication.
        int titleHashCode = (idHashCode ^ (this.title == null ? 0 : this.title.hashCode())) * -2128831035;
        int groupDescriptionHashCode = (titleHashCode ^ (this.groupDescription == null ? 0 : this.groupDescription.hashCode())) * -2128831035;
        int avatarUrlHashCode = (groupDescriptionHashCode ^ (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * -2128831035;
        int createdAtHashCode = (avatarUrlHashCode ^ (this.createdAt == null ? 0 : this.createdAt.hashCode())) * -2128831035;
        int updatedAtHashCode = (createdAtHashCode ^ (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * -2128831035;
        int createdByHashCode = (updatedAtHashCode ^ (this.createdBy == null ? 0 : this.createdBy.hashCode())) * -2128831035;
        int settingsHashCode = (createdByHashCode ^ (this.settings == null ? 0 : this.settings.hashCode())) * -2128831035;
        int followersCountHashCode = (settingsHashCode ^ (this.followersCount == null ? 0 : this.followersCount.hashCode())) * -2128831035;
        int isFollowerHashCode = (followersCountHashCode ^ (this.isFollower == null ? 0 : this.isFollower.hashCode())) * -2128831035;
        int membersCountHashCode = (isFollowerHashCode ^ (this.membersCount == null ? 0 : this.membersCount.hashCode())) * -2128831035;
        // With every field null, the result is 16777619 * -2128831035, multiplied by -2128831035
        // eleven more times.
        return (membersCountHashCode ^ (this.membership == null ? 0 : this.membership.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "SGGroup{id=" + this.id + ", title=" + this.title
                + ", groupDescription=" + this.groupDescription
                + ", avatarUrl=" + this.avatarUrl
                + ", createdAt=" + this.createdAt
                + ", updatedAt=" + this.updatedAt
                + ", createdBy=" + this.createdBy
                + ", settings=" + this.settings
                + ", followersCount=" + this.followersCount
                + ", isFollower=" + this.isFollower
                + ", membersCount=" + this.membersCount
                + ", membership=" + this.membership + "}";
    }

    public static SGGroup read(Protocol protocol) {
        SGGroup struct = new SGGroup();

        FieldHeader head;
        // Reads headers until one has type 0. A header with a known id but an unexpected type is
        // skipped, so that field stays null.
        while (true) {
            head = protocol.readFieldBegin();
            // A field type of 0 marks the end of the struct.
            if (head.type != 0) {
                switch (head.id) {
                    case 1:
                        if (head.type == 11) {
                            struct.id = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 2:
                        if (head.type == 13) {
                            // Field 2 must be type 13 (map). The HashMap is presized to the header
                            // count, and each entry is read as a key and then a value, both
                            // strings.
                            MapHeader mapHeader = protocol.readMapBegin();
                            struct.title = new HashMap<String, String>(mapHeader.size);
                            for (int i = 0; i < mapHeader.size; ++i) {
                                String key = protocol.readString();
                                String value = protocol.readString();
                                // A key repeated in the stream overwrites the earlier value, so
                                // the map can end up smaller than mapHeader.size.
                                struct.title.put(key, value);
                            }

                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 3:
                        if (head.type == 13) {
                            MapHeader mapHeader = protocol.readMapBegin();
                            // Decoded the same way as title: the entry count comes from the
                            // header, and each entry is a string key followed by a string value.
                            struct.groupDescription = new HashMap<String, String>(mapHeader.size);
                            for (int i = 0; i < mapHeader.size; ++i) {
                                String key = protocol.readString();
                                String value = protocol.readString();
                                struct.groupDescription.put(key, value);
                            }

                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 4:
                        if (head.type == 11) {
                            struct.avatarUrl = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 5:
                        if (head.type == 10) {
                            // Type 10 is read with readI64 into a boxed Long; updatedAt at id 6
                            // below is decoded the same way.
                            struct.createdAt = protocol.readI64();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 6:
                        if (head.type == 10) {
                            struct.updatedAt = protocol.readI64();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 7:
                        if (head.type == 11) {
                            struct.createdBy = protocol.readString();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 8:
                        if (head.type == 12) {
                            // Type 12 marks a nested struct. Settings.read must consume it through
                            // its own stop header for this loop to resume at the group's next
                            // field.
                            struct.settings = Settings.read(protocol);
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 9:
                        if (head.type == 8) {
                            // Type 8 is read with readI32; membersCount at id 11 is decoded the
                            // same way.
                            struct.followersCount = protocol.readI32();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 10:
                        if (head.type == 2) {
                            // Type 2 is read with readBool and boxed, so a false that is present
                            // differs from an absent null.
                            struct.isFollower = protocol.readBool();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 11:
                        if (head.type == 8) {
                            struct.membersCount = protocol.readI32();
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 12:
                        if (head.type == 12) {
                            struct.membership = MembershipInfo.read(protocol);
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    default:
                        // Unknown ids are skipped by their declared type. For example, a header
                        // with id 13 and type 11 is consumed as a string and discarded.
                        FieldSkipper.skip(protocol, head.type);
                        break;
                }
            } else {
                break;
            }
        }

        return struct;
    }
}
