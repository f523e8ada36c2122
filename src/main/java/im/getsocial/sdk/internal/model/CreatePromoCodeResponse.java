/*
 * Decodes a reply holding one PromoCode from a Protocol stream and gives it value equality,
 * hashing and a readable toString. read loops over field headers until the stop header, keeps
 * field 1 when it arrives as a nested struct, and hands every other field to FieldSkipper.skip
 * without storing it.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class CreatePromoCodeResponse {
  public PromoCode code;

  public CreatePromoCodeResponse() {
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }

    if (!(that instanceof CreatePromoCodeResponse)) {
      return false;
    }

    CreatePromoCodeResponse other = (CreatePromoCodeResponse) that;
return ((this.code == other.code)
     || ((this.code != null)
     && this.code.equals(other.code)));
  }

  // FNV-1 style hash: xor in each field, then multiply by the FNV offset basis
  @Override
  public final int hashCode() {
    int result = 16777619;
    result ^= (this.code == null ? 0 : this.code.hashCode());
    result *= 0x811c9dc5;
    return result;
  }

  @Override
  public final String toString() {
    return "CreatePromoCodeResponse{"
         + "code=" + this.code
        + '}';
  }

  /**
   * The result is created before any header is read, so a stream holding only the stop header
   * yields a response whose code is null instead of an error.
   */
  public static CreatePromoCodeResponse read(Protocol protocol) {
    CreatePromoCodeResponse struct = new CreatePromoCodeResponse();
    while (true) {
      FieldHeader field = protocol.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          // Type 12 is the nested-struct type, the same one CreatePromoCodeRequest uses when it
          // writes a PromoCode; a field 1 carrying any other type is skipped and code stays null.
          if (field.type == 12) {
            PromoCode value1 = PromoCode.read(protocol);
            struct.code = value1;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        default: {
          FieldSkipper.skip(protocol, field.type);
          break;
        }
      }
    }
    return struct;
  }
}
