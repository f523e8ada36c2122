package im.getsocial.sdk.internal.model;

public final class UpdateChatRequest {
  /**
   * Performs a deep comparison of this {@link UpdateChatRequest} object with another one.
   */
  public boolean equals(final Object another) {
    // No fields exist, so any two instances compare equal and share one constant hash code.
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof UpdateChatRequest))
      return false;

    return true;
  }

  /**
   * Computes the hash code over the fields listed in toString, which are never set.
   */
  public int hashCode() {
    int hashCode = 16777619;

    // sessionId, id, title, avatarUrl and properties each contribute 0
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;

    return hashCode;
  }

  public String toString() {
    final StringBuilder sb = new StringBuilder("UpdateChatRequest");

    sb.append("{");
    // None of the names printed here has a backing field, so the output always shows null values.
    sb.append("sessionId=").append((String)(null));
    sb.append(", id=").append((String)(null));
    sb.append(", title=").append((String)(null));
    sb.append(", avatarUrl=").append((String)(null));
    sb.append(", properties=").append((Object)(null));
    sb.append("}");

    return sb.toString();
  }

}
