/*
 * Receives the GetSocialError of a failed call.
 */
package im.getsocial.sdk;

public interface FailureCallback {
    void onFailure(GetSocialError error);
}
