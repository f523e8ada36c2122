/*
 * Lists the entity kinds with their wire integers, and findByValue turns an integer back into a
 * constant.
 */
package im.getsocial.sdk.internal.model;

public enum EntityType {

    UNKNOWN(0),

    APP(1),

    TOPIC(2),

    GROUP(3),

    USER(4),

    CHAT(5),

    ACTIVITY(6);

    public final int value;

    EntityType(int value) {
        this.value = value;
    }

    public static EntityType findByValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return APP;
            case 2:
                return TOPIC;
            case 3:
                return GROUP;
            case 4:
                return USER;
            case 5:
                return CHAT;
            case 6:
                return ACTIVITY;
            default:
                // Any unlisted value, such as 7 or -1, gives null rather than UNKNOWN, so callers
                // must check for null.
                return null;
        }
    }
}
