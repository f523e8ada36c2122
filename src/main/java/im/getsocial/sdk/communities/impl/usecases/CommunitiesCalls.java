/*
 * Runs API calls, given as functions of the gateway, through the `UseCase` base. `get()` serves
 * calls that return a value, and `run()` serves calls that only complete.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.api.SdkApiGateway;
import im.getsocial.sdk.internal.core.usecase.UseCase;

import java.util.function.Function;

/** Runs the calls of {@code Communities} that have no use case of their own, off the main thread. */
public final class CommunitiesCalls extends UseCase {

    /**
     * `api()` is called inside the lambda, so the gateway is taken when `execute` runs the task,
     * not when `get` is called.
     */
    public <T> void get(final Function<SdkApiGateway, Result<T>> call, final Callback<T> onSuccess, final FailureCallback onFailure) {
        execute(() -> call.apply(api()), onSuccess, onFailure);
    }

    /**
     * Goes through `executeValidated` rather than `execute`, with `Completable::complete` as its
     * first argument.
     */
    public void run(final Function<SdkApiGateway, Completable> call, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        executeValidated(Completable::complete, () -> call.apply(api()), onSuccess, onFailure);
    }
}
