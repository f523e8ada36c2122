/*
 * Pairs a user, decoded by Author2.read, with the member's MembershipInfo, and gives the pair
 * value equality. read fills a fresh instance from a Protocol stream, while equals, hashCode and
 * toString all cover user and then membership.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class SGGroupMember {
    public Author2 user;

    public MembershipInfo membership;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof SGGroupMember)) {
            return false;
        }
        SGGroupMember that = (SGGroupMember) object;
        // Each field matches when both sides are null or equal by equals, so a member with no
        // membership never equals one that has it.
        return (this.user == that.user || (this.user != null && this.user.equals(that.user)))
                && (this.membership == that.membership || (this.membership != null && this.membership.equals(that.membership)));
    }

    public final int hashCode() {
        // Seeds the hash by XORing the user hash (0 if null) with 16777619 and multiplying by
        // -2128831035. It then folds in membership the same way, with int overflow wrapping.
        int userHashCode = ((this.user == null ? 0 : this.user.hashCode()) ^ 16777619) * -2128831035;
        return (userHashCode ^ (this.membership == null ? 0 : this.membership.hashCode())) * -2128831035;
    }

    public final String toString() {
        return "SGGroupMember{user=" + this.user + ", membership=" + this.membership + "}";
    }

    public static SGGroupMember read(Protocol protocol) {
        SGGroupMember struct = new SGGroupMember();

        FieldHeader head;
        while (true) {
            // Reads headers until a type 0 stop header. Both known ids expect type 12, a nested
            // struct, and any other type or id is skipped, which leaves the matching field null.
            head = protocol.readFieldBegin();
            // A field type of 0 marks the end of the struct.
            if (head.type != 0) {
                switch (head.id) {
                    case 1:
                        if (head.type == 12) {
                            struct.user = Author2.read(protocol);
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    case 2:
                        if (head.type == 12) {
                            struct.membership = MembershipInfo.read(protocol);
                        } else {
                            FieldSkipper.skip(protocol, head.type);
                        }
                        break;

                    default:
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
