/*
 * Success callback that carries a result; failures go to FailureCallback instead.
 */
package im.getsocial.sdk;

public interface Callback<T> {
    void onSuccess(T result);
}
