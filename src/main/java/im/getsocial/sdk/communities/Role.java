package im.getsocial.sdk.communities;

/** A member's role in a group; the values are the API's, a lower one may do more. */
public enum Role {
    OWNER(0),
    ADMIN(1),
    /**
     * The values skip 2, so findByValue(2) returns null, as it does for any unknown value.
     */
    MEMBER(3);

    private final int value;

    Role(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Role findByValue(final int value) {
        for (final Role role : values()) {
            if (role.value == value) {
                return role;
            }
        }
        return null;
    }
}
