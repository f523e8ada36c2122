/*
 * Immutable error value pairing an int code with a message. The @Key annotations name the fields
 * errorCode and message for the JSON serializer, and toString gives, for example,
 * GetSocialError{205: Can not switch user before SDK is initialized}.
 */
package im.getsocial.sdk;

import im.getsocial.sdk.json.serializer.Key;

public class GetSocialError {
    @Key("errorCode")
    private final int errorCode;
    @Key("message")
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
