package im.getsocial.sdk.communities;

/** The kinds of things of a community; the values are the API's entity types. */
public enum CommunitiesEntityType {
    APP(1),
    TOPIC(2),
    GROUP(3),
    USER(4),
    /**
     * No constant has the value 5. The values are the API's, so renumbering breaks the mapping.
     */
    ACTIVITY(6);

    private final int value;

    CommunitiesEntityType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for 5 or for any other value without a constant.
     */
    public static CommunitiesEntityType findByValue(final int value) {
        for (final CommunitiesEntityType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
