/*
 * Base of the SDK's operations. The constructor injects the @Inject fields, work runs on a shared
 * cached thread pool, and deliver posts the outcome to the main Looper. A runtime exception from a
 * call becomes an error result through ExceptionMapper, so it reaches onFailure instead of
 * escaping on the worker thread.
 */
package im.getsocial.sdk.internal.core.usecase;

import android.os.Handler;
import android.os.Looper;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.Action;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.api.SdkApiGateway;
import im.getsocial.sdk.internal.api.errors.ExceptionMapper;
import im.getsocial.sdk.internal.core.inject.Injector;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a call off the main thread and delivers its value or error to the callbacks on the main Looper. */
public class UseCase {
    /**
     * Static, so every UseCase shares it; a cached pool starts new threads as needed instead of
     * queueing tasks.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected UseCase() {
        // This runs before a subclass's field initializers, so an @Inject field in a subclass must
        // not have an initializer, or the initializer would overwrite the injected value.
        Injector.inject(this);
    }

    protected final SdkApiGateway api() {
        return Injector.get(SdkApiGateway.class);
    }

    protected final void runAsync(final Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    protected static void runOnMainThread(final Runnable runnable) {
        // A fresh Handler is made on each call; only its main Looper matters.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected final <T> void execute(final Action<Result<T>> action, final Callback<T> onSuccess, final FailureCallback onFailure) {
        runAsync(() -> deliver(call(action), null, onSuccess, onFailure));
    }

    protected final void executeValidated(final Action<Completable> validation, final Action<Completable> action,
                                          final CompletionCallback onSuccess, final FailureCallback onFailure) {
        runAsync(() -> {
            final Result<?> valid = call(validation);
            // A failed validation is delivered as it is, and the action is not called.
            deliver(valid.isSuccess() ? call(action) : valid, onSuccess, null, onFailure);
        });
    }

    private static <R extends Result<?>> Result<?> call(final Action<R> action) {
        try {
            return action.call();
        } catch (final RuntimeException e) {
            return Result.error(ExceptionMapper.map(e));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(final Result<?> result, final CompletionCallback onComplete, final Callback<T> onSuccess,
                                    final FailureCallback onFailure) {
        // Read on the worker thread; a non-null error wins over any value.
        final GetSocialError error = result.getError();
        runOnMainThread(() -> {
            if (error != null) {
                onFailure.onFailure(error);
            } else if (onSuccess != null) {
                onSuccess.onSuccess((T) result.getValue());
            } else {
                onComplete.onSuccess();
            }
        });
    }
}
