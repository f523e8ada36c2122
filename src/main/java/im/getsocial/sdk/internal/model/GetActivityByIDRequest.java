/*
 * Pairs a session id with an activity id and writes both onto a Protocol as string fields 1 and 2,
 * followed by a stop marker. equals, hashCode and toString cover both fields, treating two nulls
 * as a match.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetActivityByIDRequest {
  public String sessionId;
  public String activityId;

  public GetActivityByIDRequest() {
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }

    if (!(that instanceof GetActivityByIDRequest)) {
      return false;
    }

    GetActivityByIDRequest other = (GetActivityByIDRequest) that;
return ((this.sessionId == other.sessionId)
     || ((this.sessionId != null)
     && this.sessionId.equals(other.sessionId)))
 && ((this.activityId == other.activityId)
     || ((this.activityId != null)
     && this.activityId.equals(other.activityId)));
  }

  // FNV-1 style hash: xor in each field, then multiply by the FNV offset basis
  @Override
  public final int hashCode() {
    int result = 16777619;
    result ^= (this.sessionId == null ? 0 : this.sessionId.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.activityId == null ? 0 : this.activityId.hashCode());
    result *= 0x811c9dc5;
    return result;
  }

  @Override
  public final String toString() {
    return "GetActivityByIDRequest{"
         + "sessionId=" + this.sessionId
         + ", activityId=" + this.activityId
        + '}';
  }

  /**
   * The order of the checks fixes the field order as 1 then 2, and a null field is omitted; for
   * example with only activityId set, the output is the field 2 header, its string, then the stop
   * marker.
   */
  public static void write(Protocol protocol, GetActivityByIDRequest struct) {
    if (struct.sessionId != null) {
      protocol.writeFieldBegin(1, (byte) 11);
      protocol.writeString(struct.sessionId);
    }
    if (struct.activityId != null) {
      protocol.writeFieldBegin(2, (byte) 11);
      protocol.writeString(struct.activityId);
    }
    protocol.writeFieldStop();
  }
}
