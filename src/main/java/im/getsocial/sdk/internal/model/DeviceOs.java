/*
 * Device operating systems, each paired with the integer code it carries.
 */
package im.getsocial.sdk.internal.model;

public enum DeviceOs {
    UNKNOWN(0),
    ANDROID(1),
    IOS(2);

    public final int value;

    private DeviceOs(final int value) {
        this.value = value;
    }

    public static DeviceOs findByValue(final int value) {
        if (value == 0) {
            return DeviceOs.UNKNOWN;
        }
        if (value == 1) {
            return DeviceOs.ANDROID;
        }
        if (value == 2) {
            return DeviceOs.IOS;
        }
        // Any code other than 0, 1 or 2, such as 3, gives null rather than UNKNOWN.
        return null;
    }
}
