package im.getsocial.sdk.communities;

/** Where a user stands in a group: invited, or a member; the values are the API's. */
public enum MemberStatus {
    INVITATION_PENDING(1),
    MEMBER(2);

    private final int value;

    MemberStatus(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null, not an exception, for a value no constant has, such as 0.
     */
    public static MemberStatus findByValue(final int value) {
        for (final MemberStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
