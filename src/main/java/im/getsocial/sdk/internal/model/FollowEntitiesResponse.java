/*
 * Decodes a single optional integer count from a field stream and gives it value equality, hashing
 * and a text form.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class FollowEntitiesResponse {
    /**
     * Stays null when field 1 is absent or arrives with a type other than 8, so callers must check
     * for null before unboxing.
     */
    public Integer totalFollowedEntitiesCount;

    public FollowEntitiesResponse() {
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (!(other instanceof FollowEntitiesResponse)) {
            return false;
        }

        FollowEntitiesResponse o = (FollowEntitiesResponse)other;
        return  (this.totalFollowedEntitiesCount == o.totalFollowedEntitiesCount || (this.totalFollowedEntitiesCount != null && this.totalFollowedEntitiesCount.equals(o.totalFollowedEntitiesCount)));
    }

    public final int hashCode() {
        int hash = 16777619;
        // When the field is null, the result is just the seed times the constant. Otherwise the
        // Integer's hash, which is its own value, is XORed in first; for a count of 0 that also
        // XORs in 0, so null and 0 hash the same.
        hash = (hash ^ (this.totalFollowedEntitiesCount == null ? 0 : this.totalFollowedEntitiesCount.hashCode())) * -2128831035;
        return hash;
    }

    public final String toString() {
        return "FollowEntitiesResponse{totalFollowedEntitiesCount=" + this.totalFollowedEntitiesCount + "}";
    }

    public static FollowEntitiesResponse read(Protocol iprot) {
        FollowEntitiesResponse result = new FollowEntitiesResponse();
        // Reads fields until the stop field (type 0); unknown or mistyped fields are skipped.
        while (true) {
            FieldHeader field = iprot.readFieldBegin();
            if (field.type == 0) {
                return result;
            }

            switch (field.id) {
                // Only id 1 with type 8 is kept. Any other field, including id 1 sent as a string,
                // goes to FieldSkipper.
                case 1:
                    if (field.type == 8) {
                        result.totalFollowedEntitiesCount = iprot.readI32();
                        break;
                    }

                    FieldSkipper.skip(iprot, field.type);
                    break;
                default:
                    FieldSkipper.skip(iprot, field.type);
            }
        }
    }
}
