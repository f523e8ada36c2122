/*
 * Decodes the reply to an unfollow call from a Protocol stream; the reply carries one optional
 * integer count in field 1. read loops over field headers until type 0, keeps the count only when
 * field 1 arrives with type 8, and skips everything else. An empty or unexpected reply therefore
 * yields an object whose count is null. equals, hashCode and toString all cover that single field.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class UnfollowEntitiesResponse {
  /**
   * Total number of followed entities.
   */
  public Integer totalFollowedEntitiesCount;

  public static UnfollowEntitiesResponse read(final Protocol iprot) {
    final UnfollowEntitiesResponse thiz = new UnfollowEntitiesResponse();

    // Skipping unknown ids lets a reply carry extra fields without breaking this reader; if field
    // 1 appears twice, the later value wins.
    while (true) {
      final FieldHeader field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          if (field.type == 8) {
            // readI32 gives an int that is boxed here, so null means the count was not sent, while
            // 0 means it was sent as zero.
            thiz.totalFollowedEntitiesCount = iprot.readI32();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        }
        default: {
          FieldSkipper.skip(iprot, field.type);
          break;
        }
      }
    }

    return thiz;
  }

  /**
   * Performs a deep comparison of this {@link UnfollowEntitiesResponse} object with another one.
   */
  public boolean equals(final Object another) {
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof UnfollowEntitiesResponse))
      return false;
    final UnfollowEntitiesResponse otherObject = (UnfollowEntitiesResponse) another;

    // Boxed Integers are compared with equals, since == on boxed values is reliable only inside
    // the small cache range.
    if (this.totalFollowedEntitiesCount == otherObject.totalFollowedEntitiesCount || (this.totalFollowedEntitiesCount != null && this.totalFollowedEntitiesCount.equals(otherObject.totalFollowedEntitiesCount))) {
      return true;
    }

    return false;
  }

  /**
   * Computes a total hash code based on the hash codes of all member fields.
   */
  public int hashCode() {
    int hashCode = 16777619;

    hashCode = (hashCode ^ (this.totalFollowedEntitiesCount != null ? this.totalFollowedEntitiesCount.hashCode() : 0)) * -2128831035;

    return hashCode;
  }

  public String toString() {
    final StringBuilder sb = new StringBuilder("UnfollowEntitiesResponse");

    sb.append("{");
    sb.append("totalFollowedEntitiesCount=").append(this.totalFollowedEntitiesCount);
    sb.append("}");

    return sb.toString();
  }
}
