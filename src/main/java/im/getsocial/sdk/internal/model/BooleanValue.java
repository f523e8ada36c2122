/*
 * Maps a boolean to the ints 0 and 1, and maps those ints back.
 */
package im.getsocial.sdk.internal.model;

public enum BooleanValue {
    FALSE(0),
    TRUE(1);

    public final int value;

    private BooleanValue(final int value) {
        this.value = value;
    }

    /**
     * Any other int, such as 2 or -1, gives null rather than an exception, so callers must check
     * the result.
     */
    public static BooleanValue findByValue(final int value) {
        if (value == 0) {
            return BooleanValue.FALSE;
        }
        if (value == 1) {
            return BooleanValue.TRUE;
        }
        return null;
    }
}
