/*
 * Integer error codes carried by GetSocialError; switchUser reports SDK_NOT_INITIALIZED.
 */
package im.getsocial.sdk;

public final class ErrorCode {
    public static final int UNKNOWN = 0;
    public static final int NO_INTERNET = 101;
    public static final int ILLEGAL_ARGUMENT = 204;
    public static final int SDK_NOT_INITIALIZED = 205;

    private ErrorCode() {
    }
}
