/*
 * Holds four 64-bit chunk sizes, one for each connection kind (wifi, lte, tg and other), decoded
 * from a Protocol stream as fields 1 to 4. read fills each size from a field of type 10 and skips
 * mismatched or unknown fields until the type-0 header. Sizes that are absent stay null. equals
 * and hashCode cover all four fields in declaration order, and toString labels its output
 * THUploadChunkSize.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class UploadChunkSize {
  /**
   * Chunk size for Wi-Fi connections
   */
  public Long wifi;

  /**
   * Chunk size for LTE connections
   */
  public Long lte;

  /**
   * Chunk size for "tg" connections
   */
  public Long tg;

  /**
   * Chunk size for other connection types
   */
  public Long other;

  /**
   * Performs a deep comparison of this {@link UploadChunkSize} object with another one.
   */
  public boolean equals(final Object another) {
    if (this == another)
      return true;
    if (another == null)
      return false;
    if (!(another instanceof UploadChunkSize))
      return false;
    final UploadChunkSize otherObject = (UploadChunkSize) another;

    // All four sizes must match, each compared so that null is handled; a null size and a size of
    // 0 are not equal.
    if (this.wifi == otherObject.wifi || (this.wifi != null && this.wifi.equals(otherObject.wifi))) {
      if (this.lte == otherObject.lte || (this.lte != null && this.lte.equals(otherObject.lte))) {
        if (this.tg == otherObject.tg || (this.tg != null && this.tg.equals(otherObject.tg))) {
          if (this.other == otherObject.other || (this.other != null && this.other.equals(otherObject.other))) {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * Computes a total hash code based on the hash codes of all member fields.
   */
  public int hashCode() {
    int hashCode = 16777619;

    // Each step XORs and then multiplies, so position counts: wifi=1 with the others null and
    // lte=1 with the others null give, in general, different hashes.
    hashCode = (hashCode ^ (this.wifi != null ? this.wifi.hashCode() : 0)) * -2128831035;
    hashCode = (hashCode ^ (this.lte != null ? this.lte.hashCode() : 0)) * -2128831035;
    hashCode = (hashCode ^ (this.tg != null ? this.tg.hashCode() : 0)) * -2128831035;
    hashCode = (hashCode ^ (this.other != null ? this.other.hashCode() : 0)) * -2128831035;

    return hashCode;
  }

  public String toString() {
    // The label differs from the class name, so a search through logs must look for
    // THUploadChunkSize.
    final StringBuilder sb = new StringBuilder("THUploadChunkSize");

    sb.append("{");
    sb.append("wifi=").append(this.wifi);
    sb.append(", lte=").append(this.lte);
    sb.append(", tg=").append(this.tg);
    sb.append(", other=").append(this.other);
    sb.append("}");

    return sb.toString();
  }

  public static UploadChunkSize read(final Protocol iprot) {
      // Each call builds a new instance, so separate reads share no state.
      UploadChunkSize thiz = new UploadChunkSize();

    while (true) {
      final FieldHeader field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          // A size sent with another type is skipped, not converted, so callers must treat null as
          // not provided and choose their own fallback.
          if (field.type == 10) {
            thiz.wifi = iprot.readI64();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        }
        case 2: {
          if (field.type == 10) {
            thiz.lte = iprot.readI64();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        }
        case 3: {
          if (field.type == 10) {
            thiz.tg = iprot.readI64();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        }
        case 4: {
          if (field.type == 10) {
            thiz.other = iprot.readI64();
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

    // The result is returned without checking that any field was set, so an empty struct yields
    // all four sizes null.
    return thiz;
  }
}
