package im.getsocial.sdk.internal.model;

public final class UpdateChatMembersRequest {
  /**
   * Performs a deep comparison of this {@link UpdateChatMembersRequest} object with another one.
   */
  public boolean equals(final Object another) {
    // With no fields, every instance equals every other, and hashCode returns the same constant
    // for all of them.
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof UpdateChatMembersRequest))
      return false;

    return true;
  }

  /**
   * Computes the hash code over the fields listed in toString, which are never set.
   */
  public int hashCode() {
    int hashCode = 16777619;

    // sessionId, id, userIds and role each contribute 0
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;

    return hashCode;
  }

  public String toString() {
    final StringBuilder sb = new StringBuilder("UpdateChatMembersRequest");

    sb.append("{");
    // The listed names have no backing fields and always print as null.
    sb.append("sessionId=").append((String)(null));
    sb.append(", id=").append((String)(null));
    sb.append(", userIds=").append((Object)(null));
    sb.append(", role=").append((Object)(null));
    sb.append("}");

    return sb.toString();
  }

}
