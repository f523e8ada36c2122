/*
 * Models a request type with no fields: any two instances are equal, hashCode returns a constant,
 * and toString prints null for sessionId, id and pagination.
 */
package im.getsocial.sdk.internal.model;

public final class GetChatMembersRequest {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetChatMembersRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "GetChatMembersRequest{sessionId=" + null + ", id=" + null + ", pagination=" + null + "}";
    }

    @Override
    public final int hashCode() {
        return 1210879623;
    }
}
