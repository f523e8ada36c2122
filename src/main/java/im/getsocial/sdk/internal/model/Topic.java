/*
 * Decodes a topic record from a Thrift-style field stream, including localized title and
 * description maps and a nested Settings struct, and gives it value semantics. read loops over
 * field headers until the stop marker and hands field 8 to Settings.read, which consumes the
 * nested struct through its own stop marker before control returns here. Fields that are missing
 * or carry an unexpected type are skipped and remain null. equals, hashCode and toString recurse
 * into Settings, so two topics compare equal only when their settings match deeply.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class Topic {
    public String id;
    /**
     * Maps keyed by string; null means absent, while an empty map means present without entries.
     */
    public Map<String, String> title;
    public Map<String, String> topicDescription;
    public String avatarUrl;
    public Long createdAt;
    public String createdBy;
    public Long updatedAt;
    /**
     * Set only from a field of struct type; otherwise it stays null.
     */
    public Settings settings;
    public Integer followersCount;
    public Boolean isFollower;

    /**
     * The nested Settings.read call consumes the inner stop marker, so the loop below ends only at
     * this struct's own terminator.
     */
    public static Topic read(Protocol protocol) {
        Topic object = new Topic();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // A field of type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    if (field.type == 11) {
                        object.id = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 2: {
                    if (field.type == 13) {
                        MapHeader header = protocol.readMapBegin();
                        // Initial capacity comes from the entry count in the header; entries are
                        // then read as alternating key and value strings.
                        object.title = new HashMap<>(header.size);
                        for (int i = 0; i < header.size; i++) {
                            String key = protocol.readString();
                            String value = protocol.readString();
                            object.title.put(key, value);
                        }
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 3: {
                    if (field.type == 13) {
                        MapHeader header = protocol.readMapBegin();
                        // Same layout as title, with each key read before its value; a repeated
                        // key keeps the later value.
                        object.topicDescription = new HashMap<>(header.size);
                        for (int i = 0; i < header.size; i++) {
                            String key = protocol.readString();
                            String value = protocol.readString();
                            object.topicDescription.put(key, value);
                        }
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 4: {
                    if (field.type == 11) {
                        object.avatarUrl = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 5: {
                    // Type 10 is the 64-bit integer type read by readI64; createdAt and updatedAt
                    // are both decoded this way.
                    if (field.type == 10) {
                        object.createdAt = protocol.readI64();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 6: {
                    if (field.type == 11) {
                        object.createdBy = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 7: {
                    if (field.type == 10) {
                        object.updatedAt = protocol.readI64();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 8: {
                    // Type 12 marks a nested struct; Settings.read reads its fields and its stop
                    // marker, so the next readFieldBegin here sees the following Topic field.
                    if (field.type == 12) {
                        object.settings = Settings.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 9: {
                    if (field.type == 8) {
                        // A 32-bit count, accepted only with type 8; other types are skipped and
                        // leave the field null.
                        object.followersCount = protocol.readI32();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 10: {
                    if (field.type == 2) {
                        object.isFollower = protocol.readBool();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                // Unknown ids are skipped whole, including nested structs or maps, so later fields
                // still line up.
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
        if (!(that instanceof Topic)) {
            return false;
        }
        Topic other = (Topic) that;
        // settings compares through Settings.equals, which checks every map and flag by content,
        // so a change anywhere in the nested struct makes topics unequal.
        return (this.id == other.id || (this.id != null && this.id.equals(other.id))) &&
                (this.title == other.title || (this.title != null && this.title.equals(other.title))) &&
                (this.topicDescription == other.topicDescription || (this.topicDescription != null && this.topicDescription.equals(other.topicDescription))) &&
                (this.avatarUrl == other.avatarUrl || (this.avatarUrl != null && this.avatarUrl.equals(other.avatarUrl))) &&
                (this.createdAt == other.createdAt || (this.createdAt != null && this.createdAt.equals(other.createdAt))) &&
                (this.createdBy == other.createdBy || (this.createdBy != null && this.createdBy.equals(other.createdBy))) &&
                (this.updatedAt == other.updatedAt || (this.updatedAt != null && this.updatedAt.equals(other.updatedAt))) &&
                (this.settings == other.settings || (this.settings != null && this.settings.equals(other.settings))) &&
                (this.followersCount == other.followersCount || (this.followersCount != null && this.followersCount.equals(other.followersCount))) &&
                (this.isFollower == other.isFollower || (this.isFollower != null && this.isFollower.equals(other.isFollower)));
    }

    @Override
    public final int hashCode() {
        final int PRIME = -2128831035;
        int result = 16777619;
        result = (result ^ (this.id == null ? 0 : this.id.hashCode())) * PRIME;
        result = (result ^ (this.title == null ? 0 : this.title.hashCode())) * PRIME;
        result = (result ^ (this.topicDescription == null ? 0 : this.topicDescription.hashCode())) * PRIME;
        result = (result ^ (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode())) * PRIME;
        result = (result ^ (this.createdAt == null ? 0 : this.createdAt.hashCode())) * PRIME;
        result = (result ^ (this.createdBy == null ? 0 : this.createdBy.hashCode())) * PRIME;
        result = (result ^ (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * PRIME;
        // Uses Settings.hashCode, which is built from the same fields as Settings.equals, so
        // topics that compare equal also hash equally.
        result = (result ^ (this.settings == null ? 0 : this.settings.hashCode())) * PRIME;
        result = (result ^ (this.followersCount == null ? 0 : this.followersCount.hashCode())) * PRIME;
        result = (result ^ (this.isFollower == null ? 0 : this.isFollower.hashCode())) * PRIME;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("SGTopic{");
        result.append("id=");
        result.append(this.id);
        result.append(", ");
        result.append("title=");
        result.append(this.title);
        result.append(", ");
        result.append("topicDescription=");
        result.append(this.topicDescription);
        result.append(", ");
        result.append("avatarUrl=");
        result.append(this.avatarUrl);
        result.append(", ");
        result.append("createdAt=");
        result.append(this.createdAt);
        result.append(", ");
        result.append("createdBy=");
        result.append(this.createdBy);
        result.append(", ");
        result.append("updatedAt=");
        result.append(this.updatedAt);
        result.append(", ");
        result.append("settings=");
        // The nested settings prints through its own toString, embedding its full text or null.
        result.append(this.settings);
        result.append(", ");
        result.append("followersCount=");
        result.append(this.followersCount);
        result.append(", ");
        result.append("isFollower=");
        result.append(this.isFollower);
        result.append("}");
        return result.toString();
    }
}
