/*
 * Reads the reply to an announcement update from a Protocol stream; the reply holds a single
 * optional Announcement in field 1. read passes the stream to Announcement.read when that field
 * arrives with type 12, and skips mismatched or unknown fields until the type-0 header. A reply
 * without it therefore leaves announcement null. equals, hashCode and toString all delegate to the
 * Announcement value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class UpdateAnnouncementResponse {
  /**
   * Updated announcement
   */
  public Announcement announcement;

  public static UpdateAnnouncementResponse read(final Protocol iprot) {
    final UpdateAnnouncementResponse thiz = new UpdateAnnouncementResponse();

    // If field 1 appears more than once, each occurrence is decoded and the last one is kept.
    while (true) {
      final FieldHeader field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          if (field.type == 12) {
            thiz.announcement = Announcement.read(iprot);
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
   * Performs a deep comparison of this {@link UpdateAnnouncementResponse} object with another one.
   */
  public boolean equals(final Object another) {
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof UpdateAnnouncementResponse))
      return false;
    final UpdateAnnouncementResponse otherObject = (UpdateAnnouncementResponse) another;

    // Both null counts as equal through ==; otherwise the result rests on Announcement.equals.
    if (this.announcement == otherObject.announcement || (this.announcement != null && this.announcement.equals(otherObject.announcement))) {
      return true;
    }

    return false;
  }

  /**
   * Computes a total hash code based on the hash codes of all member fields.
   */
  public int hashCode() {
    int hashCode = 16777619;

    // With announcement null this step XORs in 0, so every empty response hashes to the same
    // value.
    hashCode = (hashCode ^ (this.announcement != null ? this.announcement.hashCode() : 0)) * -2128831035;

    return hashCode;
  }

  public String toString() {
    final StringBuilder sb = new StringBuilder("UpdateAnnouncementResponse");

    sb.append("{");
    sb.append("announcement=").append(this.announcement);
    sb.append("}");

    return sb.toString();
  }
}
