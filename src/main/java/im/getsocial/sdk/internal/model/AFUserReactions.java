/*
 * Decodes counters, flags, a string-to-count map and lists of Author2, Reactor and string values
 * from a field stream, then offers value equality, hashing and a text form over them. read walks
 * the stream by field id, delegating list elements to Author2.read and Reactor.read and reading
 * the map and the string list inline. Every member starts null and is set only when its id arrives
 * with the expected type.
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

public final class AFUserReactions {
    /**
     * Every field is a boxed type or a collection, so a field absent from the stream stays null,
     * which keeps it distinct from zero, false or an empty collection.
     */
    public Integer commentCount;
    public List<Author2> knownCommenters;
    public Map<String, Integer> reactionCount;
    public List<Reactor> knownReactors;
    public List<String> myReactions;
    public Integer viewCount;
    public Boolean isViewedByMe;
    public Integer bookmarkCount;
    public Boolean isBookmarkedByMe;
    public Integer shareCount;
    public Boolean isSharedByMe;

    public AFUserReactions() {
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (!(other instanceof AFUserReactions)) {
            return false;
        }

        AFUserReactions o = (AFUserReactions)other;
        // Null-safe comparison of all eleven fields. Lists compare element by element in order,
        // and the map compares by entries, so two lists holding the same elements in a different
        // order are unequal.
        return  (this.commentCount == o.commentCount || (this.commentCount != null && this.commentCount.equals(o.commentCount))) && (this.knownCommenters == o.knownCommenters || (this.knownCommenters != null && this.knownCommenters.equals(o.knownCommenters))) && (this.reactionCount == o.reactionCount || (this.reactionCount != null && this.reactionCount.equals(o.reactionCount))) && (this.knownReactors == o.knownReactors || (this.knownReactors != null && this.knownReactors.equals(o.knownReactors))) && (this.myReactions == o.myReactions || (this.myReactions != null && this.myReactions.equals(o.myReactions))) && (this.viewCount == o.viewCount || (this.viewCount != null && this.viewCount.equals(o.viewCount))) && (this.isViewedByMe == o.isViewedByMe || (this.isViewedByMe != null && this.isViewedByMe.equals(o.isViewedByMe))) && (this.bookmarkCount == o.bookmarkCount || (this.bookmarkCount != null && this.bookmarkCount.equals(o.bookmarkCount))) && (this.isBookmarkedByMe == o.isBookmarkedByMe || (this.isBookmarkedByMe != null && this.isBookmarkedByMe.equals(o.isBookmarkedByMe))) && (this.shareCount == o.shareCount || (this.shareCount != null && this.shareCount.equals(o.shareCount))) && (this.isSharedByMe == o.isSharedByMe || (this.isSharedByMe != null && this.isSharedByMe.equals(o.isSharedByMe)));
    }

    public final int hashCode() {
        // Folds the eleven field hashes in declaration order with XOR and then a multiply. Equal
        // lists, maps and boxed values give equal hashes, which keeps the result consistent with
        // equals; a null field contributes 0.
        int hash = 16777619;
        hash = (hash ^ (this.commentCount == null ? 0 : this.commentCount.hashCode())) * -2128831035;
        hash = (hash ^ (this.knownCommenters == null ? 0 : this.knownCommenters.hashCode())) * -2128831035;
        hash = (hash ^ (this.reactionCount == null ? 0 : this.reactionCount.hashCode())) * -2128831035;
        hash = (hash ^ (this.knownReactors == null ? 0 : this.knownReactors.hashCode())) * -2128831035;
        hash = (hash ^ (this.myReactions == null ? 0 : this.myReactions.hashCode())) * -2128831035;
        hash = (hash ^ (this.viewCount == null ? 0 : this.viewCount.hashCode())) * -2128831035;
        hash = (hash ^ (this.isViewedByMe == null ? 0 : this.isViewedByMe.hashCode())) * -2128831035;
        hash = (hash ^ (this.bookmarkCount == null ? 0 : this.bookmarkCount.hashCode())) * -2128831035;
        hash = (hash ^ (this.isBookmarkedByMe == null ? 0 : this.isBookmarkedByMe.hashCode())) * -2128831035;
        hash = (hash ^ (this.shareCount == null ? 0 : this.shareCount.hashCode())) * -2128831035;
        hash = (hash ^ (this.isSharedByMe == null ? 0 : this.isSharedByMe.hashCode())) * -2128831035;
        return hash;
    }

    public final String toString() {
        return "AFUserReactions{commentCount=" + this.commentCount + ", knownCommenters=" + this.knownCommenters + ", reactionCount=" + this.reactionCount + ", knownReactors=" + this.knownReactors + ", myReactions=" + this.myReactions + ", viewCount=" + this.viewCount + ", isViewedByMe=" + this.isViewedByMe + ", bookmarkCount=" + this.bookmarkCount + ", isBookmarkedByMe=" + this.isBookmarkedByMe + ", shareCount=" + this.shareCount + ", isSharedByMe=" + this.isSharedByMe + "}";
    }

    public static AFUserReactions read(Protocol iprot) {
        AFUserReactions result = new AFUserReactions();
        // Reads fields until the stop field (type 0); unknown or mistyped fields are skipped.
        while (true) {
            FieldHeader field = iprot.readFieldBegin();
            if (field.type == 0) {
                return result;
            }

            switch (field.id) {
                case 1:
                    // Type 8 is a 32-bit integer; readI32 returns an int, which is boxed into the
                    // Integer field.
                    if (field.type == 8) {
                        result.commentCount = iprot.readI32();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 2:
                    // Type 15 is a list. The header's count presizes the ArrayList and bounds the
                    // loop. A count of 0 stores an empty list rather than null, and a negative
                    // count makes the ArrayList constructor throw IllegalArgumentException.
                    if (field.type == 15) {
                        ListHeader list0 = iprot.readListBegin();
                        List<Author2> list1 = new ArrayList<Author2>(list0.size);

                        for (int i0 = 0; i0 < list0.size; ++i0) {
                            // Each element is decoded by Author2.read directly from the same
                            // stream, so the elements must follow the list header in sequence.
                            Author2 t2 = Author2.read(iprot);
                            list1.add(t2);
                        }

                        result.knownCommenters = list1;
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 3:
                    // Type 13 is a map, and each entry is read as a string key followed by an i32
                    // value, in that order. HashMap.put replaces an earlier entry, so a repeated
                    // key keeps its last count: keys like, like with values 2 then 5 leave like
                    // mapped to 5.
                    if (field.type == 13) {
                        MapHeader map0 = iprot.readMapBegin();
                        Map<String, Integer> map1 = new HashMap<String, Integer>(map0.size);

                        for (int i0 = 0; i0 < map0.size; ++i0) {
                            String k2 = iprot.readString();
                            int v3 = iprot.readI32();
                            map1.put(k2, Integer.valueOf(v3));
                        }

                        result.reactionCount = map1;
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 4:
                    if (field.type == 15) {
                        ListHeader list0 = iprot.readListBegin();
                        List<Reactor> list1 = new ArrayList<Reactor>(list0.size);

                        for (int i0 = 0; i0 < list0.size; ++i0) {
                            Reactor t2 = Reactor.read(iprot);
                            list1.add(t2);
                        }

                        result.knownReactors = list1;
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 5:
                    if (field.type == 15) {
                        ListHeader list0 = iprot.readListBegin();
                        List<String> list1 = new ArrayList<String>(list0.size);

                        // Elements are plain strings read one after another, so the list keeps the
                        // order of the stream.
                        for (int i0 = 0; i0 < list0.size; ++i0) {
                            String t2 = iprot.readString();
                            list1.add(t2);
                        }

                        result.myReactions = list1;
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 6:
                    if (field.type == 8) {
                        result.viewCount = iprot.readI32();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 7:
                    // Type 2 is a boolean, and it is boxed into the Boolean field.
                    if (field.type == 2) {
                        result.isViewedByMe = iprot.readBool();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 8:
                    if (field.type == 8) {
                        result.bookmarkCount = iprot.readI32();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 9:
                    if (field.type == 2) {
                        result.isBookmarkedByMe = iprot.readBool();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 10:
                    if (field.type == 8) {
                        result.shareCount = iprot.readI32();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                case 11:
                    if (field.type == 2) {
                        result.isSharedByMe = iprot.readBool();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                // An unknown id, including any above 11, is skipped whole, so the loop stays
                // aligned on the next field header.
                default:
                    FieldSkipper.skip(iprot, field.type);
            }
        }
    }
}
