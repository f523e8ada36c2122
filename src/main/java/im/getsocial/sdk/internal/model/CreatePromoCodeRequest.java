/*
 * Holds a session id and a PromoCode to be sent together, and encodes them onto a Protocol as
 * field 1, a string, and field 2, a nested struct. equals, hashCode and toString all use both
 * fields, so two requests match only when each pair of values is equal or both null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class CreatePromoCodeRequest {
  public String sessionId;
  public PromoCode code;

  public CreatePromoCodeRequest() {
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }

    if (!(that instanceof CreatePromoCodeRequest)) {
      return false;
    }

    CreatePromoCodeRequest other = (CreatePromoCodeRequest) that;
// A field matches when both sides are the same reference, which covers both null, or when this
// side is non-null and equals the other; null here against a value there is unequal.
return ((this.sessionId == other.sessionId)
     || ((this.sessionId != null)
     && this.sessionId.equals(other.sessionId)))
 && ((this.code == other.code)
     || ((this.code != null)
     && this.code.equals(other.code)));
  }

  // FNV-1 style hash: xor in each field, then multiply by the FNV offset basis
  @Override
  public final int hashCode() {
    int result = 16777619;
    result ^= (this.sessionId == null ? 0 : this.sessionId.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.code == null ? 0 : this.code.hashCode());
    result *= 0x811c9dc5;
    return result;
  }

  @Override
  public final String toString() {
    return "CreatePromoCodeRequest{"
         + "sessionId=" + this.sessionId
         + ", code=" + this.code
        + '}';
  }

  public static void write(Protocol protocol, CreatePromoCodeRequest struct) {
    // A null field is left out of the output entirely, so a request with only code set writes
    // field 2 and then the stop marker; a null struct argument throws NullPointerException on this
    // first access.
    if (struct.sessionId != null) {
      protocol.writeFieldBegin(1, (byte) 11);
      protocol.writeString(struct.sessionId);
    }
    if (struct.code != null) {
      protocol.writeFieldBegin(2, (byte) 12);
      PromoCode.write(protocol, struct.code);
    }
    protocol.writeFieldStop();
  }
}
