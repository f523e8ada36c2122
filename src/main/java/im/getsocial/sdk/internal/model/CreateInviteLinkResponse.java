/*
 * Holds the token and URL returned when an invite link is created, decoded from the wire protocol.
 * There is no write method.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class CreateInviteLinkResponse {
    public String token;
    public String url;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateInviteLinkResponse)) {
            return false;
        }
        CreateInviteLinkResponse that = (CreateInviteLinkResponse) o;
        // Each string is compared by reference first, so two nulls count as equal, and then by
        // equals.
        return (token == that.token || token != null && token.equals(that.token))
                && (url == that.url || url != null && url.equals(that.url));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        hash = (hash ^ (token == null ? 0 : token.hashCode())) * -2128831035;
        hash = (hash ^ (url == null ? 0 : url.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "CreateInviteLinkResponse{token=" + token + ", url=" + url + "}";
    }

    public static CreateInviteLinkResponse read(Protocol protocol) {
        CreateInviteLinkResponse struct = new CreateInviteLinkResponse();
        // Reads headers until one of type 0. Ids 1 and 2 are kept only when their type is the
        // string type 11. Every other header, including id 1 or 2 with another type, is skipped so
        // the next header is read from the right place. Fields that were not sent stay null.
        for (FieldHeader header = protocol.readFieldBegin(); header.type != 0; header = protocol.readFieldBegin()) {
            if (header.id == 1 && header.type == 11) {
                struct.token = protocol.readString();
            } else if (header.id == 2 && header.type == 11) {
                struct.url = protocol.readString();
            } else {
                FieldSkipper.skip(protocol, header.type);
            }
        }
        return struct;
    }
}
