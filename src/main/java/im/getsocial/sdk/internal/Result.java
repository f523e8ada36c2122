/*
 * Holds a value or an error, where success means only that the error is null. `of()` and `error()`
 * build the two cases, and subclasses pass both through the protected constructor.
 */
package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/** The value of a call made off the main thread, or the error that stopped it. */
public class Result<T> {
    private final T value;
    private final GetSocialError error;

    protected Result(final T value, final GetSocialError error) {
        this.value = value;
        this.error = error;
    }

    /**
     * A null value still counts as success, as `Completable.complete` shows.
     */
    public static <T> Result<T> of(final T value) {
        return new Result<>(value, null);
    }

    public static <T> Result<T> error(final GetSocialError error) {
        return new Result<>(null, error);
    }

    public final boolean isSuccess() {
        return error == null;
    }

    public final T getValue() {
        return value;
    }

    public final GetSocialError getError() {
        return error;
    }

    /**
     * The listener runs on the caller's thread and only when there is no error. A failed result
     * never calls it.
     */
    public final void onSuccess(final Listener<T> listener) {
        if (isSuccess()) {
            listener.onResult(value);
        }
    }

    public interface Listener<T> {
        void onResult(T value);
    }
}
