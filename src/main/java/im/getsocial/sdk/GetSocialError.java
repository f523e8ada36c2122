package im.getsocial.sdk;

public class GetSocialError {
    private final int errorCode;
    private final String message;

    public GetSocialError(final int errorCode, final String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "GetSocialError{" + errorCode + ": " + message + "}";
    }
}
