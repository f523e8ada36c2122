/*
 * Carries a report on an entity, made of a session id, a ReportReason, a free-text explanation and
 * an Entity id, and encodes it onto a Protocol as fields 1 to 4 ending with a stop marker. A null
 * field is left out of the encoding, while equals, hashCode and toString cover all four fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class ReportEntityV2Request {
  public String sessionId;
  public ReportReason reason;
  public String explanation;
  public Entity id;

  public ReportEntityV2Request() {
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }

    if (!(that instanceof ReportEntityV2Request)) {
      return false;
    }

    ReportEntityV2Request other = (ReportEntityV2Request) that;
return ((this.sessionId == other.sessionId)
     || ((this.sessionId != null)
     && this.sessionId.equals(other.sessionId)))
 && ((this.reason == other.reason)
     || ((this.reason != null)
     && this.reason.equals(other.reason)))
 && ((this.explanation == other.explanation)
     || ((this.explanation != null)
     && this.explanation.equals(other.explanation)))
 && ((this.id == other.id)
     || ((this.id != null)
     && this.id.equals(other.id)));
  }

  // FNV-1 style hash: xor in each field, then multiply by the FNV offset basis
  @Override
  public final int hashCode() {
    int result = 16777619;
    result ^= (this.sessionId == null ? 0 : this.sessionId.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.reason == null ? 0 : this.reason.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.explanation == null ? 0 : this.explanation.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.id == null ? 0 : this.id.hashCode());
    result *= 0x811c9dc5;
    return result;
  }

  @Override
  public final String toString() {
    return "ReportEntityV2Request{"
         + "sessionId=" + this.sessionId
         + ", reason=" + this.reason
         + ", explanation=" + this.explanation
         + ", id=" + this.id
        + '}';
  }

  /**
   * Fields go out in id order 1 to 4; a request with only reason and id set writes field 2, field
   * 4, then the stop marker.
   */
  public static void write(Protocol protocol, ReportEntityV2Request struct) {
    if (struct.sessionId != null) {
      protocol.writeFieldBegin(1, (byte) 11);
      protocol.writeString(struct.sessionId);
    }
    if (struct.reason != null) {
      // The reason travels as the number in its value field, written as a 32-bit integer under
      // type 8, so the receiver gets that number, not the constant's name.
      protocol.writeFieldBegin(2, (byte) 8);
      protocol.writeI32(struct.reason.value);
    }
    if (struct.explanation != null) {
      protocol.writeFieldBegin(3, (byte) 11);
      protocol.writeString(struct.explanation);
    }
    if (struct.id != null) {
      // Type 12 marks a nested struct; Entity.write encodes the id right after this header.
      protocol.writeFieldBegin(4, (byte) 12);
      Entity.write(protocol, struct.id);
    }
    protocol.writeFieldStop();
  }
}
