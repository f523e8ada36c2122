package im.getsocial.sdk.internal.model;

public final class UploadParams {
  /**
   * Performs a deep comparison of this {@link UploadParams} object with another one.
   */
  public boolean equals(final Object another) {
    // With no fields, all instances are equal and share the constant hashCode below.
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof UploadParams))
      return false;

    return true;
  }

  /**
   * Computes the hash code over the fields listed in toString, which are never set.
   */
  public int hashCode() {
    int hashCode = 16777619;

    // ids, purpose, appId and typ each contribute 0
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;
    hashCode *= -2128831035;

    return hashCode;
  }

  public String toString() {
    // The output is labelled THUploadParams, and every listed name prints as null.
    final StringBuilder sb = new StringBuilder("THUploadParams");

    sb.append("{");
    sb.append("ids=").append((Object)(null));
    sb.append(", purpose=").append((Object)(null));
    sb.append(", appId=").append((String)(null));
    sb.append(", typ=").append((Object)(null));
    sb.append("}");

    return sb.toString();
  }

}
