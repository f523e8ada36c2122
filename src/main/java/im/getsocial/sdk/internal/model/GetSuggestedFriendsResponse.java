/*
 * Decodes a page of suggested friends from a Protocol stream, where field 1 is a list of
 * SuggestedFriend structs and field 2 a cursor string. read consumes field headers until the stop
 * header, stores a field only when both its id and its type match, and passes the rest to
 * FieldSkipper.skip. equals, hashCode and toString then work over both fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

public final class GetSuggestedFriendsResponse {
  public List<SuggestedFriend> users;
  public String nextCursor;

  public GetSuggestedFriendsResponse() {
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }

    if (!(that instanceof GetSuggestedFriendsResponse)) {
      return false;
    }

    GetSuggestedFriendsResponse other = (GetSuggestedFriendsResponse) that;
// users is compared with List.equals, so two responses match only when their lists hold equal
// SuggestedFriend entries in the same order.
return ((this.users == other.users)
     || ((this.users != null)
     && this.users.equals(other.users)))
 && ((this.nextCursor == other.nextCursor)
     || ((this.nextCursor != null)
     && this.nextCursor.equals(other.nextCursor)));
  }

  // FNV-1 style hash: xor in each field, then multiply by the FNV offset basis
  @Override
  public final int hashCode() {
    int result = 16777619;
    result ^= (this.users == null ? 0 : this.users.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
    result *= 0x811c9dc5;
    return result;
  }

  @Override
  public final String toString() {
    return "GetSuggestedFriendsResponse{"
         + "users=" + this.users
         + ", nextCursor=" + this.nextCursor
        + '}';
  }

  public static GetSuggestedFriendsResponse read(Protocol protocol) {
    GetSuggestedFriendsResponse struct = new GetSuggestedFriendsResponse();
    while (true) {
      FieldHeader field = protocol.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          // Type 15 is the list type; each element is read in place by SuggestedFriend.read, which
          // has to consume exactly one element so the next iteration starts at the following one.
          // For a header of size 2 the loop runs twice and users ends with two entries.
          if (field.type == 15) {
            ListHeader list = protocol.readListBegin();
            List<SuggestedFriend> value1 = new ArrayList<SuggestedFriend>(list.size);
            for (int i3 = 0; i3 < list.size; i3++) {
              value1.add(SuggestedFriend.read(protocol));
            }
            struct.users = value1;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 2: {
          // Without a field 2 of the string type, nextCursor stays null.
          if (field.type == 11) {
            String value2 = protocol.readString();
            struct.nextCursor = value2;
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
