/*
 * A task that returns a value of type T. `CurrentUserUpdater` passes its API calls to `change()`
 * in this form.
 */
package im.getsocial.sdk.internal;

public interface Action<T> {
    T call();
}
