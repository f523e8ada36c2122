/*
 * Holds one friend suggestion, a nested user struct plus a mutual-friend count, decoded from a
 * Thrift stream, with value-based equals, hashCode and toString. read loops over field headers
 * until the stop marker and fills a field only when both its id and type code match, so absent or
 * mistyped fields stay null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class SuggestedFriend {
    public Author2 user;
    public Integer mutualFriends;

    @Override
    public final boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null)
            return false;
        if(!(o instanceof SuggestedFriend))
            return false;
        SuggestedFriend suggestedFriend = (SuggestedFriend)o;
        // Each field matches when both sides are the same reference or, if non-null, equal by
        // equals, so two nulls match and Integer counts compare by value.
        return (user == suggestedFriend.user || user != null && user.equals(suggestedFriend.user)) && (mutualFriends == suggestedFriend.mutualFriends || mutualFriends != null && mutualFriends.equals(suggestedFriend.mutualFriends));
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash, 0 for null, by XOR then multiplication by a fixed constant,
        // with int overflow wrapping; it uses the same fields as equals.
        return ((16777619 ^ (user == null ? 0 : user.hashCode())) * -2128831035 ^ (mutualFriends == null ? 0 : mutualFriends.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("THSuggestedFriend{user=")).append(user).append(", mutualFriends=").append(mutualFriends).append("}").toString();
    }

    public static SuggestedFriend read(Protocol protocol)
    {
        SuggestedFriend suggestedFriend = new SuggestedFriend();
        while(true)
        {
            FieldHeader header = protocol.readFieldBegin();
            // type 0 marks the end of the struct
            if(header.type == 0)
                return suggestedFriend;
            short word0 = header.id;
            if(word0 == 1)
            {
                // Type code 12 is a nested struct; field 1 of any other type is skipped to keep
                // the stream aligned.
                if(header.type == 12)
                    suggestedFriend.user = Author2.read(protocol);
                else
                    FieldSkipper.skip(protocol, header.type);
                continue;
            }
            if(word0 == 2)
            {
                // Type code 8 is a 32-bit int; for example, field 2 sent as type 11 is skipped and
                // mutualFriends stays null.
                if(header.type == 8)
                    suggestedFriend.mutualFriends = protocol.readI32();
                else
                    FieldSkipper.skip(protocol, header.type);
                continue;
            }
            FieldSkipper.skip(protocol, header.type);
        }
    }
}
