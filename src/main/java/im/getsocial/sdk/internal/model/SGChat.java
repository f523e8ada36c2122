/*
 * Decodes a chat record from a Protocol stream into eleven nullable fields: id, title and avatar
 * strings, creation and update timestamps, creator, member count, nested Settings, the last
 * SGChatMessage, a ChatType and an Author for the other member. read loops over field headers
 * until the stop header, storing each field whose id and type match and skipping the rest with
 * FieldSkipper.skip. The exception is an unknown ChatType number, which aborts the read with
 * ProtocolException. equals, hashCode and toString run over all eleven fields in declaration
 * order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.ProtocolException;
import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class SGChat {
  public String id;
  public String title;
  public String avatarUrl;
  /**
   * A boxed Long, so a timestamp missing from the stream stays null instead of reading as 0; read
   * fills it from a 64-bit integer.
   */
  public Long createdAt;
  public Long updatedAt;
  public String createdBy;
  /**
   * Boxed for the same reason: a missing field 7 leaves null, which is distinct from a chat with 0
   * members.
   */
  public Integer membersCount;
  public Settings settings;
  public SGChatMessage lastMessage;
  public ChatType type;
  public Author otherMember;

  public SGChat() {
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }

    if (!(that instanceof SGChat)) {
      return false;
    }

    SGChat other = (SGChat) that;
// Each field uses the same null-safe test, either the same reference, including both null, or
// non-null and equals. The nested Settings, SGChatMessage and Author values are judged by their
// own equals.
return ((this.id == other.id)
     || ((this.id != null)
     && this.id.equals(other.id)))
 && ((this.title == other.title)
     || ((this.title != null)
     && this.title.equals(other.title)))
 && ((this.avatarUrl == other.avatarUrl)
     || ((this.avatarUrl != null)
     && this.avatarUrl.equals(other.avatarUrl)))
 && ((this.createdAt == other.createdAt)
     || ((this.createdAt != null)
     && this.createdAt.equals(other.createdAt)))
 && ((this.updatedAt == other.updatedAt)
     || ((this.updatedAt != null)
     && this.updatedAt.equals(other.updatedAt)))
 && ((this.createdBy == other.createdBy)
     || ((this.createdBy != null)
     && this.createdBy.equals(other.createdBy)))
 && ((this.membersCount == other.membersCount)
     || ((this.membersCount != null)
     && this.membersCount.equals(other.membersCount)))
 && ((this.settings == other.settings)
     || ((this.settings != null)
     && this.settings.equals(other.settings)))
 && ((this.lastMessage == other.lastMessage)
     || ((this.lastMessage != null)
     && this.lastMessage.equals(other.lastMessage)))
 && ((this.type == other.type)
     || ((this.type != null)
     && this.type.equals(other.type)))
 && ((this.otherMember == other.otherMember)
     || ((this.otherMember != null)
     && this.otherMember.equals(other.otherMember)));
  }

  // FNV-1 style hash: xor in each field, then multiply by the FNV offset basis
  @Override
  public final int hashCode() {
    // Fields are mixed in the same order equals checks them; a null field adds 0 to the xor but
    // still takes its multiply step.
    int result = 16777619;
    result ^= (this.id == null ? 0 : this.id.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.title == null ? 0 : this.title.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.createdAt == null ? 0 : this.createdAt.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.createdBy == null ? 0 : this.createdBy.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.membersCount == null ? 0 : this.membersCount.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.settings == null ? 0 : this.settings.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.lastMessage == null ? 0 : this.lastMessage.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.type == null ? 0 : this.type.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.otherMember == null ? 0 : this.otherMember.hashCode());
    result *= 0x811c9dc5;
    return result;
  }

  @Override
  public final String toString() {
    return "SGChat{"
         + "id=" + this.id
         + ", title=" + this.title
         + ", avatarUrl=" + this.avatarUrl
         + ", createdAt=" + this.createdAt
         + ", updatedAt=" + this.updatedAt
         + ", createdBy=" + this.createdBy
         + ", membersCount=" + this.membersCount
         + ", settings=" + this.settings
         + ", lastMessage=" + this.lastMessage
         + ", type=" + this.type
         + ", otherMember=" + this.otherMember
        + '}';
  }

  /**
   * Starts from an SGChat with every field null and fills fields as they arrive. They may come in
   * any order, a repeated id overwrites the earlier value, and any field not sent stays null.
   */
  public static SGChat read(Protocol protocol) {
    SGChat struct = new SGChat();
    while (true) {
      FieldHeader field = protocol.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      // Dispatch is by field id, and a known id with an unexpected type is skipped rather than
      // converted; for example a field 4 sent as a string leaves createdAt null.
      switch (field.id) {
        case 1: {
          if (field.type == 11) {
            String value1 = protocol.readString();
            struct.id = value1;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 2: {
          if (field.type == 11) {
            String value2 = protocol.readString();
            struct.title = value2;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 3: {
          if (field.type == 11) {
            String value3 = protocol.readString();
            struct.avatarUrl = value3;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 4: {
          // Type 10 carries a 64-bit integer, read with readI64 and boxed into createdAt.
          if (field.type == 10) {
            long value4 = protocol.readI64();
            struct.createdAt = value4;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 5: {
          if (field.type == 10) {
            long value5 = protocol.readI64();
            struct.updatedAt = value5;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 6: {
          if (field.type == 11) {
            String value6 = protocol.readString();
            struct.createdBy = value6;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 7: {
          if (field.type == 8) {
            int value7 = protocol.readI32();
            struct.membersCount = value7;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 8: {
          // Type 12 marks a nested struct; Settings.read consumes it from the same stream, so the
          // outer loop resumes at this chat's next field header.
          if (field.type == 12) {
            Settings value8 = Settings.read(protocol);
            struct.settings = value8;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 9: {
          if (field.type == 12) {
            SGChatMessage value9 = SGChatMessage.read(protocol);
            struct.lastMessage = value9;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 10: {
          // The stream holds the enum's number; ChatType.findByValue maps it to a constant, and a
          // null result means no constant has that number.
          if (field.type == 8) {
            int value10 = protocol.readI32();
            ChatType enumvalue10 = ChatType.findByValue(value10);
            if(enumvalue10 == null) {
              // Unlike a mistyped field, an unknown number is not skipped: the exception abandons
              // the whole chat and leaves the stream inside this struct.
              throw new ProtocolException(ProtocolException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type SGChatType: " + value10);
            }
            struct.type = enumvalue10;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 11: {
          if (field.type == 12) {
            Author value11 = Author.read(protocol);
            struct.otherMember = value11;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        // Any id outside 1 to 11 is passed to FieldSkipper.skip and leaves no trace on the result.
        default: {
          FieldSkipper.skip(protocol, field.type);
          break;
        }
      }
    }
    return struct;
  }
}
