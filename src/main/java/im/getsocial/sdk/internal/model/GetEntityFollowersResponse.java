/*
 * Decodes a page of followers from a Protocol stream: a list of Author2 entries, a total count and
 * a cursor string. read walks field headers until the stop header, fills whichever of the three
 * fields arrive with the expected type and passes the rest to FieldSkipper.skip. The resulting
 * object compares, hashes and prints by all three fields, with List.equals deciding follower
 * equality element by element in order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

public final class GetEntityFollowersResponse {
  public List<Author2> followers;
  /**
   * Boxed, so a reply without field 2 leaves null, which a caller can tell apart from a total of
   * 0.
   */
  public Integer totalNumber;
  public String nextCursor;

  public GetEntityFollowersResponse() {
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }

    if (!(that instanceof GetEntityFollowersResponse)) {
      return false;
    }

    GetEntityFollowersResponse other = (GetEntityFollowersResponse) that;
return ((this.followers == other.followers)
     || ((this.followers != null)
     && this.followers.equals(other.followers)))
 && ((this.totalNumber == other.totalNumber)
     || ((this.totalNumber != null)
     && this.totalNumber.equals(other.totalNumber)))
 && ((this.nextCursor == other.nextCursor)
     || ((this.nextCursor != null)
     && this.nextCursor.equals(other.nextCursor)));
  }

  // FNV-1 style hash: xor in each field, then multiply by the FNV offset basis
  @Override
  public final int hashCode() {
    int result = 16777619;
    result ^= (this.followers == null ? 0 : this.followers.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.totalNumber == null ? 0 : this.totalNumber.hashCode());
    result *= 0x811c9dc5;
    result ^= (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
    result *= 0x811c9dc5;
    return result;
  }

  @Override
  public final String toString() {
    return "GetEntityFollowersResponse{"
         + "followers=" + this.followers
         + ", totalNumber=" + this.totalNumber
         + ", nextCursor=" + this.nextCursor
        + '}';
  }

  /**
   * Fields may arrive in any order; if an id repeats, the later value overwrites the earlier one,
   * since each case assigns straight into the struct.
   */
  public static GetEntityFollowersResponse read(Protocol protocol) {
    GetEntityFollowersResponse struct = new GetEntityFollowersResponse();
    while (true) {
      FieldHeader field = protocol.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1: {
          if (field.type == 15) {
            // The header gives the element count up front; for a size of 3 the ArrayList is
            // presized to 3 and exactly three Author2.read calls take the elements one after
            // another from the same stream. A size of 0 still yields an empty list, not null.
            ListHeader list = protocol.readListBegin();
            List<Author2> value1 = new ArrayList<Author2>(list.size);
            for (int i3 = 0; i3 < list.size; i3++) {
              value1.add(Author2.read(protocol));
            }
            struct.followers = value1;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 2: {
          if (field.type == 8) {
            // Type 8 carries a 32-bit integer; the primitive is autoboxed into totalNumber.
            int value2 = protocol.readI32();
            struct.totalNumber = value2;
          }
          else {
            FieldSkipper.skip(protocol, field.type);
          }
          break;
        }
        case 3: {
          // A cursor sent with any type other than 11, the string type, is skipped and nextCursor
          // stays null.
          if (field.type == 11) {
            String value3 = protocol.readString();
            struct.nextCursor = value3;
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
