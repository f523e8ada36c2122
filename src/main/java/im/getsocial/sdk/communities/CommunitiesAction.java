/*
 * Gives each group action the int the API uses. FindByValue and findByName scan every constant and
 * return null when none matches, so callers must check for null.
 */
package im.getsocial.sdk.communities;

/** What a group's permissions are about; the values are the API's. */
public enum CommunitiesAction {
    POST(0),
    COMMENT(1),
    REACT(2),
    VOTE(3);

    private final int value;

    CommunitiesAction(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CommunitiesAction findByValue(final int value) {
        for (final CommunitiesAction action : values()) {
            if (action.value == value) {
                return action;
            }
        }
        // An unknown value, such as 4, gives null rather than an exception.
        return null;
    }

    public static CommunitiesAction findByName(final String name) {
        for (final CommunitiesAction action : values()) {
            // Case-insensitive, so "vote" and "VOTE" both give VOTE. A null name matches nothing,
            // because equalsIgnoreCase returns false for null.
            if (action.name().equalsIgnoreCase(name)) {
                return action;
            }
        }
        return null;
    }
}
