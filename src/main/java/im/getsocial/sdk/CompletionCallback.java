/*
 * Success callback for calls that finish without a result value.
 */
package im.getsocial.sdk;

public interface CompletionCallback {
    void onSuccess();
}
