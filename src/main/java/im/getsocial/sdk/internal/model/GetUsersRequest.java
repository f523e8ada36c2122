/*
 * Holds the parameters of a user listing request (session, followedByUserId, search term and
 * pagination) and writes them into a Thrift-style Protocol. Only non-null fields are written,
 * under ids 1 to 4 in declaration order, and a stop marker follows them. equals and hashCode cover
 * all four fields, treating null as a value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetUsersRequest {
    public String sessionId;
    public String followedByUserId;
    public String searchTerm;
    public Pagination pagination;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof GetUsersRequest)) {
            return false;
        }
        GetUsersRequest getusersrequest = (GetUsersRequest) o;
        // Two null fields count as a match; a null field never matches a non-null one.
        return (sessionId == getusersrequest.sessionId || sessionId != null && sessionId.equals(getusersrequest.sessionId)) && (followedByUserId == getusersrequest.followedByUserId || followedByUserId != null && followedByUserId.equals(getusersrequest.followedByUserId)) && (searchTerm == getusersrequest.searchTerm || searchTerm != null && searchTerm.equals(getusersrequest.searchTerm)) && (pagination == getusersrequest.pagination || pagination != null && pagination.equals(getusersrequest.pagination));
    }

    @Override
    public final int hashCode() {
        // Mixes sessionId, followedByUserId, searchTerm and pagination in that order, with 0
        // standing in for each null.
        int i = (0x1000193 ^ (sessionId != null ? sessionId.hashCode() : 0)) * -2128831035;
        int j = 0;
        if (followedByUserId != null) {
            j = followedByUserId.hashCode();
        }
        int k = (i ^ j) * -2128831035;
        int l = 0;
        if (searchTerm != null) {
            l = searchTerm.hashCode();
        }
        int i1 = (k ^ l) * -2128831035;
        int j1 = 0;
        if (pagination != null) {
            j1 = pagination.hashCode();
        }
        return (i1 ^ j1) * -2128831035;
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("GetUsersRequest{sessionId=").append(sessionId).append(", followedByUserId=").append(followedByUserId).append(", searchTerm=").append(searchTerm).append(", pagination=").append(pagination).append("}").toString();
    }

    public static void write(Protocol oProtocol, GetUsersRequest getusersrequest) {
        // only fields that are set are written, each preceded by its id and wire type
        if (getusersrequest.sessionId != null) {
            // The three string fields use wire type 11, under ids 1, 2 and 3.
            oProtocol.writeFieldBegin(1, (byte) 11);
            oProtocol.writeString(getusersrequest.sessionId);
        }
        if (getusersrequest.followedByUserId != null) {
            oProtocol.writeFieldBegin(2, (byte) 11);
            oProtocol.writeString(getusersrequest.followedByUserId);
        }
        if (getusersrequest.searchTerm != null) {
            oProtocol.writeFieldBegin(3, (byte) 11);
            oProtocol.writeString(getusersrequest.searchTerm);
        }
        if (getusersrequest.pagination != null) {
            oProtocol.writeFieldBegin(4, (byte) 12);
            // Pagination is nested as a struct (type 12) under id 4.
            Pagination.write(oProtocol, getusersrequest.pagination);
        }
        // The stop marker ends the struct and is written even if no field was set.
        oProtocol.writeFieldStop();
    }
}
