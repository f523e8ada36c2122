package im.getsocial.sdk.internal.api;

/**
 * Read-only accessors for four string values, one float and two ints; implementations decide what
 * each holds.
 */
public interface InstallStats {
    public String stringValue();

    public String secondStringValue();

    public String thirdStringValue();

    public String fourthStringValue();

    public float floatValue();

    public int secondIntValue();

    public int intValue();
}
