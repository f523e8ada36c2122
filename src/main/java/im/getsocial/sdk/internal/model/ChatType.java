/*
 * Maps the two chat kinds to the integer codes 0 and 1.
 */
package im.getsocial.sdk.internal.model;

public enum ChatType {
    UserChat(0),
    GroupChat(1);

    public final int value;

    private ChatType(final int value) {
        this.value = value;
    }

    /**
     * Any other code, such as 2, returns null rather than throwing, so callers must handle null.
     */
    public static ChatType findByValue(final int value) {
        if (value == 0) {
            return ChatType.UserChat;
        }
        if (value == 1) {
            return ChatType.GroupChat;
        }
        return null;
    }
}
