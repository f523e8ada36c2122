/*
 * Holds an optional image URL and video URL and moves them to and from a Protocol stream as fields
 * 1 and 2. write sends only the fields that are not null and then a stop marker. read walks field
 * headers until an end marker, fills the fields it recognises and skips the rest, so nulls survive
 * a round trip. equals, hashCode and toString cover the same two fields, so attachments that
 * compare equal also hash alike.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class AFAttachment {
  /**
   * Image url
   */
  public String imageUrl;

  /**
   * Video url
   */
  public String videoUrl;

  /**
   * A null struct throws NullPointerException on the first field access; a null field is left out,
   * not written as an empty string.
   */
  public static void write(final Protocol oprot, final AFAttachment struct) {

    if (struct.imageUrl != null) {
      oprot.writeFieldBegin(1, (byte) 11);
      oprot.writeString(struct.imageUrl);
    }
    if (struct.videoUrl != null) {
      oprot.writeFieldBegin(2, (byte) 11);
      oprot.writeString(struct.videoUrl);
    }
    // The stop marker is written even when both fields are null, so an empty attachment still ends
    // its field list.
    oprot.writeFieldStop();
  }

  public static AFAttachment read(final Protocol iprot) {
    final AFAttachment thiz = new AFAttachment();

    // A header of type 0 ends the loop. A repeated field id overwrites the earlier value, and a
    // known id that carries a type other than 11 is skipped, so that field stays null.
    while (true) {
      final FieldHeader field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          if (field.type == 11) {
            thiz.imageUrl = iprot.readString();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        }
        case 2: {
          if (field.type == 11) {
            thiz.videoUrl = iprot.readString();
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
   * Performs a deep comparison of this {@link AFAttachment} object with another one.
   */
  public boolean equals(final Object another) {
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof AFAttachment))
      return false;
    final AFAttachment otherObject = (AFAttachment) another;

    // Testing == first makes two nulls count as equal without calling equals on null.
    if (this.imageUrl == otherObject.imageUrl || (this.imageUrl != null && this.imageUrl.equals(otherObject.imageUrl))) {
      if (this.videoUrl == otherObject.videoUrl || (this.videoUrl != null && this.videoUrl.equals(otherObject.videoUrl))) {
        return true;
      }
    }

    return false;
  }

  /**
   * Computes a total hash code based on the hash codes of all member fields.
   */
  public int hashCode() {
    int hashCode = 16777619;

    // Each step XORs one field's hash in and then multiplies. Because of this, order matters: the
    // same string held in imageUrl instead of videoUrl gives, in general, a different result.
    hashCode = (hashCode ^ (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * -2128831035;
    hashCode = (hashCode ^ (this.videoUrl != null ? this.videoUrl.hashCode() : 0)) * -2128831035;

    return hashCode;
  }

  public String toString() {
    final StringBuilder sb = new StringBuilder("AFAttachment");

    sb.append("{");
    sb.append("imageUrl=").append(this.imageUrl);
    sb.append(", videoUrl=").append(this.videoUrl);
    sb.append("}");

    return sb.toString();
  }
}
