/*
 * Bundles a session id with a group id and writes them onto a Protocol as string fields 1 and 2
 * plus a stop marker, with equality, hashing and toString over the same two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class GetGroupRequest {
  public String sessionId;
  public String id;

  public GetGroupRequest() {
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }

    if (!(that instanceof GetGroupRequest)) {
      return false;
    }

    GetGroupRequest other = (GetGroupRequest) that;
return ((this.sessionId == other.sessionId)
     || ((this.sessionId != null)
     && this.sessionId.equals(other.sessionId)))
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
    result ^= (this.id == null ? 0 : this.id.hashCode());
    result *= 0x811c9dc5;
    return result;
  }

  @Override
  public final String toString() {
    return "GetGroupRequest{"
         + "sessionId=" + this.sessionId
         + ", id=" + this.id
        + '}';
  }

  /**
   * Each field is written only when non-null, so a request with both fields null produces just the
   * stop marker; a null struct throws NullPointerException on the first field access.
   */
  public static void write(Protocol protocol, GetGroupRequest struct) {
    if (struct.sessionId != null) {
      protocol.writeFieldBegin(1, (byte) 11);
      protocol.writeString(struct.sessionId);
    }
    if (struct.id != null) {
      protocol.writeFieldBegin(2, (byte) 11);
      protocol.writeString(struct.id);
    }
    protocol.writeFieldStop();
  }
}
