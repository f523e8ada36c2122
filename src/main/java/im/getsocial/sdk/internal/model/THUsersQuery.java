package im.getsocial.sdk.internal.model;

/**
 * Has no fields, so every instance equals every other instance and all instances share one hash
 * code.
 */
public final class THUsersQuery {
  /**
   * Performs a deep comparison of this {@link THUsersQuery} object with another one.
   */
  public boolean equals(final Object another) {
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof THUsersQuery))
      return false;

    // Reached for any other THUsersQuery, since there is nothing to compare.
    return true;
  }

  /**
   * Computes the hash code over the fields listed in toString, which are never set.
   */
  public int hashCode() {
    int hashCode = 16777619;

    // limit and name each contribute 0
    hashCode *= -2128831035;
    hashCode *= -2128831035;

    return hashCode;
  }

  public String toString() {
    // Always prints limit=null and name=null, whatever the instance.
    final StringBuilder sb = new StringBuilder("THUsersQuery");

    sb.append("{");
    sb.append("limit=").append((Object)(null));
    sb.append(", name=").append((String)(null));
    sb.append("}");

    return sb.toString();
  }

}
