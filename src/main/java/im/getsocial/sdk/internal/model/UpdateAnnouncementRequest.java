package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class UpdateAnnouncementRequest {
  /**
   * The struct carries no fields, so only the stop marker is written and the receiver sees an
   * empty struct.
   */
  public static void write(final Protocol oprot, final UpdateAnnouncementRequest struct) {

    oprot.writeFieldStop();
  }

  /**
   * Performs a deep comparison of this {@link UpdateAnnouncementRequest} object with another one.
   */
  public boolean equals(final Object another) {
    // With no fields to compare, any two instances are equal, which matches the constant hashCode
    // below.
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof UpdateAnnouncementRequest))
      return false;

    return true;
  }

  /**
   * Computes the hash code over the fields listed in toString, which are never set.
   */
  public int hashCode() {
    int hashCode = 16777619;

    // sessionId, content, startDate, endDate, properties, id, poll and allowMultiReactions each contribute 0
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;

    return hashCode;
  }

  public String toString() {
    final StringBuilder sb = new StringBuilder("UpdateAnnouncementRequest");

    sb.append("{");
    // Each listed name has no backing field and always prints as null.
    sb.append("sessionId=").append((String)(null));
    sb.append(", content=").append((Object)(null));
    sb.append(", startDate=").append((Object)(null));
    sb.append(", endDate=").append((Object)(null));
    sb.append(", properties=").append((Object)(null));
    sb.append(", id=").append((Object)(null));
    sb.append(", poll=").append((Object)(null));
    sb.append(", allowMultiReactions=").append((Object)(null));
    sb.append("}");

    return sb.toString();
  }

}
