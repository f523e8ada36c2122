/*
 * Lists the runtimes an SDK can report, each tied to a fixed integer value.
 */
package im.getsocial.sdk.internal.model;

public enum SdkRuntime {
    NATIVE(0),
    UNITY(1);

    public final int value;

    private SdkRuntime(final int value) {
        this.value = value;
    }

    /**
     * Maps 0 to NATIVE and 1 to UNITY. Any other number returns null, so callers must handle null.
     */
    public static SdkRuntime findByValue(final int value) {
        if (value == 0) {
            return SdkRuntime.NATIVE;
        }
        if (value == 1) {
            return SdkRuntime.UNITY;
        }
        return null;
    }
}
