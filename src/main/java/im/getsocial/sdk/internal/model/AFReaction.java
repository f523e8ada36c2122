/*
 * Holds one Author together with a list of reaction strings, and decodes itself from a
 * Thrift-style Protocol stream. read starts from an empty instance and fills each field when its
 * header arrives, so a field missing from the stream stays null. equals, hashCode and toString all
 * treat a null field as an ordinary value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and mutable; changing one after the object is placed in a hash-based
 * collection changes its hash code and can make it unfindable there.
 */
public final class AFReaction {
    public Author creator;
    public List<String> reactions;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof AFReaction)) {
            return false;
        }
        AFReaction afreaction = (AFReaction) o;
        // A field matches when both references are identical (including both null) or when the
        // left one is non-null and equals the right one.
        return (creator == afreaction.creator || creator != null && creator.equals(afreaction.creator)) && (reactions == afreaction.reactions || reactions != null && reactions.equals(afreaction.reactions));
    }

    @Override
    public final int hashCode() {
        // Starts from a fixed seed, XORs in the creator's hash (0 when null), then multiplies; the
        // product wraps silently in 32-bit int arithmetic.
        int i = (0x1000193 ^ (creator != null ? creator.hashCode() : 0)) * -2128831035;
        int j = 0;
        if (reactions != null) {
            j = reactions.hashCode();
        }
        // With both fields null the result is the seed multiplied by the constant twice; because a
        // multiply sits between the two XORs, swapping the two field hashes generally changes the
        // result.
        return (i ^ j) * -2128831035;
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("AFReaction{creator=").append(creator).append(", reactions=").append(reactions).append("}").toString();
    }

    public static AFReaction read(Protocol iProtocol) {
        AFReaction afreaction = new AFReaction();
        do {
            FieldHeader oFieldHeader = iProtocol.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (oFieldHeader.type == 0)
                break;
            switch (oFieldHeader.id) {
                case 1:
                    // Wire type 12 is a nested struct; if id 1 arrives with any other type, its
                    // value is skipped so the stream stays aligned, and creator stays null.
                    if (oFieldHeader.type == 12) {
                        afreaction.creator = Author.read(iProtocol);
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;

                case 2:
                    // Type 15 is a list; its header gives the element count, and each element is
                    // read as a string without checking the element type declared in the header.
                    if (oFieldHeader.type == 15) {
                        ListHeader oListHeader = iProtocol.readListBegin();
                        // Pre-sized to the declared count; a negative count makes the ArrayList
                        // constructor throw IllegalArgumentException.
                        ArrayList arraylist = new ArrayList(oListHeader.size);
                        for (int i = 0; i < oListHeader.size; i++) {
                            arraylist.add(iProtocol.readString());
                        }

                        afreaction.reactions = arraylist;
                        break;
                    }
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;
                default:
                    FieldSkipper.skip(iProtocol, oFieldHeader.type);
                    break;
            }
        } while (true);
        return afreaction;
    }
}
