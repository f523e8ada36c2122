/*
 * A value type with no fields: every SGChatMember equals every other, all share one fixed hash,
 * and toString prints user, role and createdAt as null for any instance.
 */
package im.getsocial.sdk.internal.model;

public final class SGChatMember {
  public SGChatMember() {
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }

    if (!(that instanceof SGChatMember)) {
      return false;
    }

return true;
  }

  // Fixed hash: the class carries no field values
  @Override
  public final int hashCode() {
    return 1210879623;
  }

  @Override
  public final String toString() {
    return "SGChatMember{"
         + "user=null"
         + ", role=null"
         + ", createdAt=null"
        + '}';
  }
}
