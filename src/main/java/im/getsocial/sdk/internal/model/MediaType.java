/*
 * Maps the two media kinds to wire values 0 and 1; findByValue returns null for any other value.
 */
package im.getsocial.sdk.internal.model;

public enum MediaType {
    IMAGE(0),

    VIDEO(1);

    public final int value;

    MediaType(final int value) {
        this.value = value;
    }

    public static MediaType findByValue(final int value) {
        switch (value) {
            case 0:
                return IMAGE;
            case 1:
                return VIDEO;
            default:
                return null;
        }
    }
}
