/*
 * Decodes a membership record from a Thrift-style field stream and gives it value semantics. read
 * pulls field headers one at a time until the stop marker. It stores each known id whose wire type
 * matches and skips everything else, so unexpected fields never abort decoding. Fields absent from
 * the stream stay null, and equals, hashCode and toString all treat null as an ordinary value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class MembershipInfo {
    /**
     * All fields are boxed so that null can mean the field never appeared on the wire.
     */
    public Integer role;
    public Integer status;
    public Long createdAt;
    public String invitationToken;

    /**
     * Consumes fields through the stop marker, which leaves the protocol positioned just past this
     * struct for any enclosing reader.
     */
    public static MembershipInfo read(Protocol protocol) {
        MembershipInfo object = new MembershipInfo();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // A field of type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    // Id 1 is accepted only with type 8, the type read here as a 32-bit integer;
                    // any other type is skipped rather than misread, so role stays null.
                    if (field.type == 8) {
                        object.role = protocol.readI32();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 2: {
                    if (field.type == 8) {
                        object.status = protocol.readI32();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 3: {
                    if (field.type == 10) {
                        object.createdAt = protocol.readI64();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                case 4: {
                    if (field.type == 11) {
                        object.invitationToken = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                }
                // Skipping unknown ids keeps the stream aligned, so a sender with extra fields
                // still decodes.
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
        if (!(that instanceof MembershipInfo)) {
            return false;
        }
        MembershipInfo other = (MembershipInfo) that;
        // A field matches when both sides are the same reference (including both null) or when
        // equals holds; the equals clause catches equal but distinct Integer or Long instances
        // that == would reject.
        return (this.role == other.role || (this.role != null && this.role.equals(other.role))) &&
                (this.status == other.status || (this.status != null && this.status.equals(other.status))) &&
                (this.createdAt == other.createdAt || (this.createdAt != null && this.createdAt.equals(other.createdAt))) &&
                (this.invitationToken == other.invitationToken || (this.invitationToken != null && this.invitationToken.equals(other.invitationToken)));
    }

    @Override
    public final int hashCode() {
        final int PRIME = -2128831035;
        int result = 16777619;
        // Folds the fields in a fixed order, XOR with the field hash (0 for null) and then a
        // multiply that wraps on int overflow; reordering these lines changes every hash value.
        result = (result ^ (this.role == null ? 0 : this.role.hashCode())) * PRIME;
        result = (result ^ (this.status == null ? 0 : this.status.hashCode())) * PRIME;
        result = (result ^ (this.createdAt == null ? 0 : this.createdAt.hashCode())) * PRIME;
        result = (result ^ (this.invitationToken == null ? 0 : this.invitationToken.hashCode())) * PRIME;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        // Null fields print as the text null, because StringBuilder.append writes that for a null
        // object.
        result.append("SGMembershipInfo{");
        result.append("role=");
        result.append(this.role);
        result.append(", ");
        result.append("status=");
        result.append(this.status);
        result.append(", ");
        result.append("createdAt=");
        result.append(this.createdAt);
        result.append(", ");
        result.append("invitationToken=");
        result.append(this.invitationToken);
        result.append("}");
        return result.toString();
    }
}
