/*
 * Reads the reply to an activity edit from a Protocol stream; the reply holds one optional
 * Activity struct in field 1. read passes the stream to Activity.read when field 1 arrives with
 * type 12. It skips every other field up to the type-0 end marker, so a reply without that field
 * leaves activity null. equals and hashCode defer to Activity's own methods.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class UpdateActivityResponse {
  /**
   * Updated activity
   */
  public Activity activity;

  public static UpdateActivityResponse read(final Protocol iprot) {
    final UpdateActivityResponse thiz = new UpdateActivityResponse();

    while (true) {
      final FieldHeader field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          // A field 1 of any other type is skipped as a whole, leaving activity null rather than
          // reading its bytes as an Activity.
          if (field.type == 12) {
            thiz.activity = Activity.read(iprot);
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
   * Performs a deep comparison of this {@link UpdateActivityResponse} object with another one.
   */
  public boolean equals(final Object another) {
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof UpdateActivityResponse))
      return false;
    final UpdateActivityResponse otherObject = (UpdateActivityResponse) another;

    // The identity check covers the case where both are null; otherwise Activity.equals decides,
    // so this comparison is only as deep as that method.
    if (this.activity == otherObject.activity || (this.activity != null && this.activity.equals(otherObject.activity))) {
      return true;
    }

    return false;
  }

  /**
   * Computes a total hash code based on the hash codes of all member fields.
   */
  public int hashCode() {
    int hashCode = 16777619;

    hashCode = (hashCode ^ (this.activity != null ? this.activity.hashCode() : 0)) * -2128831035;

    return hashCode;
  }

  public String toString() {
    final StringBuilder sb = new StringBuilder("UpdateActivityResponse");

    sb.append("{");
    sb.append("activity=").append(this.activity);
    sb.append("}");

    return sb.toString();
  }
}
