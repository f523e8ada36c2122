/*
 * Copies a `Result`'s value and error and adds steps that follow it. `map` converts a successful
 * value into a new request, and `then` runs a consumer on it and ends as an `ApiCall`.
 */
package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/** A {@link Result} of an API call, with the steps that follow it. */
public final class ApiRequest<T> extends Result<T> {

    public ApiRequest(final Result<T> result) {
        super(result.getValue(), result.getError());
    }

    public Object getResult() {
        return getValue();
    }

    public <R> ApiRequest<R> map(final Mapper<T, R> mapper) {
        // A failed request skips the mapper and carries its error into the new type.
        return new ApiRequest<>(isSuccess() ? Result.of(mapper.map(getValue())) : Result.<R>error(getError()));
    }

    public ApiCall then(final Consumer<T> consumer) {
        if (isSuccess()) {
            consumer.accept(getValue());
        }
        // The `ApiCall` holds the same error, which is null after a success, so it succeeds
        // exactly when this request did.
        return new ApiCall(getError());
    }

    public interface Mapper<T, R> {
        R map(T value);
    }

    public interface Consumer<T> {
        void accept(T value);
    }
}
