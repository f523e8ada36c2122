/*
 * Two device time kinds, each paired with a fixed int code.
 */
package im.getsocial.sdk.internal.api.model;

public enum DeviceTimeType {
    LOCAL(0),
    SERVER_ADJUSTED(1);

    public final int value;

    private DeviceTimeType(final int value) {
        this.value = value;
    }

    public static DeviceTimeType findByValue(final int value) {
        // Unrecognised codes such as 2 yield null rather than an exception, so callers must check
        // the result.
        if (value == 0) {
            return DeviceTimeType.LOCAL;
        }
        if (value == 1) {
            return DeviceTimeType.SERVER_ADJUSTED;
        }
        return null;
    }
}
