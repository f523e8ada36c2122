/*
 * Models a feed activity decoded from a Thrift-style Protocol stream: identity, timestamps,
 * status, author, source, keyed rich content, grouped mentions, string properties, reactions and
 * an optional poll. read loops over field headers until the stop marker and dispatches on field
 * id. It checks the wire type before decoding, so a field that never arrives, or arrives with an
 * unexpected type, stays null. Nested structs are handed to each type's own static read, which
 * must consume exactly that struct so this loop resumes at the next header. equals and hashCode
 * cover all fourteen fields, treating null as a value.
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

public final class Activity {
    /**
     * Boxed so an absent timestamp stays null instead of defaulting to 0; it is read from a 64-bit
     * integer field (type 10).
     */
    public Long createdAt;
    public String id;
    public EntityDetails source;
    /**
     * Keyed by string; each value is decoded with RichContent.read.
     */
    public Map<String, RichContent> content;
    public String contentType;
    /**
     * Each key maps to a list of Mention structs, so one key can carry several mentions.
     */
    public Map<String, List<Mention>> mentions;
    public Map<String, String> properties;
    public String status;
    /**
     * Boxed Boolean: null means the flag was absent, which is distinct from false.
     */
    public Boolean isAnnouncement;
    public Author author;
    public Long statusUpdatedAt;
    public AFUserReactions reactions;
    public AFPollContent poll;
    public Boolean allowMultiReactions;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Activity)) {
            return false;
        }
        Activity afactivity = (Activity) o;
        // Compares in a different order from the declarations but still covers every field, and
        // stops at the first mismatch.
        return (id == afactivity.id || id != null && id.equals(afactivity.id)) && (content == afactivity.content || content != null && content.equals(afactivity.content)) && (contentType == afactivity.contentType || contentType != null && contentType.equals(afactivity.contentType)) && (reactions == afactivity.reactions || reactions != null && reactions.equals(afactivity.reactions)) && (properties == afactivity.properties || properties != null && properties.equals(afactivity.properties)) && (author == afactivity.author || author != null && author.equals(afactivity.author)) && (createdAt == afactivity.createdAt || createdAt != null && createdAt.equals(afactivity.createdAt)) && (isAnnouncement == afactivity.isAnnouncement || isAnnouncement != null && isAnnouncement.equals(afactivity.isAnnouncement)) && (mentions == afactivity.mentions || mentions != null && mentions.equals(afactivity.mentions)) && (source == afactivity.source || source != null && source.equals(afactivity.source)) && (status == afactivity.status || status != null && status.equals(afactivity.status)) && (statusUpdatedAt == afactivity.statusUpdatedAt || statusUpdatedAt != null && statusUpdatedAt.equals(afactivity.statusUpdatedAt)) && (poll == afactivity.poll || poll != null && poll.equals(afactivity.poll)) && (allowMultiReactions == afactivity.allowMultiReactions || allowMultiReactions != null && allowMultiReactions.equals(afactivity.allowMultiReactions));
    }

    @Override
    public final int hashCode() {
        // Repeats the seed-XOR-multiply step once per field in this fixed order: id, content,
        // contentType, reactions, properties, author, createdAt, isAnnouncement, mentions, source,
        // status, statusUpdatedAt, poll, allowMultiReactions. Reordering the steps changes the
        // values produced but keeps the contract with equals, as long as every field that equals
        // compares is still mixed in.
        int i = (0x1000193 ^ (id != null ? id.hashCode() : 0)) * -2128831035;
        int j = 0;
        if (content != null) {
            j = content.hashCode();
        }
        int k = (i ^ j) * -2128831035;
        int l = 0;
        if (contentType != null) {
            l = contentType.hashCode();
        }
        int i1 = (k ^ l) * -2128831035;
        int j1 = 0;
        if (reactions != null) {
            j1 = reactions.hashCode();
        }
        int k1 = (i1 ^ j1) * -2128831035;
        int l1 = 0;
        if (properties != null) {
            l1 = properties.hashCode();
        }
        int i2 = (k1 ^ l1) * -2128831035;
        int j2 = 0;
        if (author != null) {
            j2 = author.hashCode();
        }
        int k2 = (i2 ^ j2) * -2128831035;
        int l2 = 0;
        if (createdAt != null) {
            l2 = createdAt.hashCode();
        }
        int i3 = (k2 ^ l2) * -2128831035;
        int j3 = 0;
        if (isAnnouncement != null) {
            j3 = isAnnouncement.hashCode();
        }
        int k3 = (i3 ^ j3) * -2128831035;
        int l3 = 0;
        if (mentions != null) {
            l3 = mentions.hashCode();
        }
        int i4 = (k3 ^ l3) * -2128831035;
        int j4 = 0;
        if (source != null) {
            j4 = source.hashCode();
        }
        int k4 = (i4 ^ j4) * -2128831035;
        int l4 = 0;
        if (status != null) {
            l4 = status.hashCode();
        }
        int i5 = (k4 ^ l4) * -2128831035;
        int j5 = 0;
        if (statusUpdatedAt != null) {
            j5 = statusUpdatedAt.hashCode();
        }
        int k5 = (i5 ^ j5) * -2128831035;
        int l5 = 0;
        if (poll != null) {
            l5 = poll.hashCode();
        }
        int i6 = (k5 ^ l5) * -2128831035;
        int j6 = 0;
        if (allowMultiReactions != null) {
            j6 = allowMultiReactions.hashCode();
        }
        return (i6 ^ j6) * -2128831035;
    }

    @Override
    public final String toString() {
        // Appends each nested value through its own toString, so maps, lists and nested structs
        // expand inline and the output can be long.
        return (new StringBuilder()).append("AFActivity{id=").append(id).append(", content=").append(content).append(", contentType=").append(contentType).append(", reactions=").append(reactions).append(", properties=").append(properties).append(", author=").append(author).append(", createdAt=").append(createdAt).append(", isAnnouncement=").append(isAnnouncement).append(", mentions=").append(mentions).append(", source=").append(source).append(", status=").append(status).append(", statusUpdatedAt=").append(statusUpdatedAt).append(", poll=").append(poll).append(", allowMultiReactions=").append(allowMultiReactions).append("}").toString();
    }

    public static Activity read(Protocol iProtocol) {
        Activity afactivity = new Activity();
        do {
            FieldHeader oFieldHeader = iProtocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (oFieldHeader.type == 0)
                break;
            switch (oFieldHeader.id) {
                case 1:
                    // Type 11 is a string; a value of another type under id 1 is skipped and id
                    // stays null.
                    if (oFieldHeader.type == 11) {
                        afactivity.id = iProtocol.readString();
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 2:
                    // Type 13 is a map, and its header gives the entry count. Keys are read as
                    // strings and values as RichContent structs, whatever key and value types the
                    // header declares.
                    if (oFieldHeader.type == 13) {
                        MapHeader oMapHeader = iProtocol.readMapBegin();
                        HashMap hashmap = new HashMap(oMapHeader.size);
                        for (int i = 0; i < oMapHeader.size; i++) {
                            String s = iProtocol.readString();
                            RichContent africhcontent = RichContent.read(iProtocol);
                            // A duplicate key replaces the earlier entry, so the map can end up
                            // smaller than the declared count.
                            hashmap.put(s, africhcontent);
                        }

                        afactivity.content = hashmap;
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 3:
                    if (oFieldHeader.type == 11) {
                        afactivity.contentType = iProtocol.readString();
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 4:
                    if (oFieldHeader.type == 12) {
                        // Delegates to AFUserReactions.read, which consumes the whole nested
                        // struct including its stop marker.
                        afactivity.reactions = AFUserReactions.read(iProtocol);
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 6:
                    // Both the key and the value of each property are read as strings.
                    if (oFieldHeader.type == 13) {
                        MapHeader oMapHeader1 = iProtocol.readMapBegin();
                        HashMap hashmap1 = new HashMap(oMapHeader1.size);
                        for (int j = 0; j < oMapHeader1.size; j++) {
                            String s1 = iProtocol.readString();
                            String s2 = iProtocol.readString();
                            hashmap1.put(s1, s2);
                        }

                        afactivity.properties = hashmap1;
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 7:
                    if (oFieldHeader.type == 12) {
                        afactivity.author = Author.read(iProtocol);
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 8:
                    // Type 10 is a 64-bit integer; the primitive from readI64 is autoboxed into
                    // the Long field.
                    if (oFieldHeader.type == 10) {
                        afactivity.createdAt = iProtocol.readI64();
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 9:
                    // Type 2 is a boolean; it is autoboxed into the Boolean field.
                    if (oFieldHeader.type == 2) {
                        afactivity.isAnnouncement = iProtocol.readBool();
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 10:
                    // For each entry this reads the key string, then a nested list header, then
                    // that many Mention structs. These reads follow the wire layout, so reordering
                    // them would misalign the stream.
                    if (oFieldHeader.type == 13) {
                        MapHeader oMapHeader2 = iProtocol.readMapBegin();
                        HashMap hashmap2 = new HashMap(oMapHeader2.size);
                        for (int k = 0; k < oMapHeader2.size; k++) {
                            String s3 = iProtocol.readString();
                            ListHeader oListHeader = iProtocol.readListBegin();
                            // A fresh list is created for each map entry; a negative element count
                            // makes the ArrayList constructor throw IllegalArgumentException.
                            ArrayList arraylist = new ArrayList(oListHeader.size);
                            for (int l = 0; l < oListHeader.size; l++) {
                                Mention afmention = Mention.read(iProtocol);
                                arraylist.add(afmention);
                            }

                            // A repeated key replaces the earlier list rather than merging with
                            // it.
                            hashmap2.put(s3, arraylist);
                        }

                        afactivity.mentions = hashmap2;
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 11:
                    if (oFieldHeader.type == 12) {
                        // source is decoded by EntityDetails.read as a nested struct (type 12).
                        afactivity.source = EntityDetails.read(iProtocol);
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 12:
                    if (oFieldHeader.type == 11) {
                        afactivity.status = iProtocol.readString();
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 13:
                    if (oFieldHeader.type == 10) {
                        // statusUpdatedAt uses the same 64-bit encoding as createdAt.
                        afactivity.statusUpdatedAt = iProtocol.readI64();
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 14:
                    if (oFieldHeader.type == 12) {
                        // The poll is optional and stays null when field 14 is absent.
                        afactivity.poll = AFPollContent.read(iProtocol);
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 15:
                    if (oFieldHeader.type == 2) {
                        // Boolean field 15, decoded the same way as isAnnouncement.
                        afactivity.allowMultiReactions = iProtocol.readBool();
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;
                // Ids with no case here, such as 5 or anything above 15, are skipped according to
                // their type, so fields this reader does not know are passed over rather than
                // causing a failure.
                default:
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;
            }
        } while (true);
        // Reached only after the stop marker; any field not seen remains null.
        return afactivity;
    }
}
