/*
 * Adds session-aware helpers to UseCase. isInitialized and whenInitialized check or wait on
 * SessionStore, run posts to the main Looper, and the two request overloads route API calls
 * through execute or executeValidated.
 */
package im.getsocial.sdk.internal.core.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Action;
import im.getsocial.sdk.internal.ApiCall;
import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.session.SessionStore;

/** A {@link UseCase} whose work waits for the SDK's initialization. */
public class ApiComponent extends UseCase {

    protected final boolean isInitialized() {
        return Injector.get(SessionStore.class).isActive();
    }

    protected final void run(final Runnable runnable) {
        runOnMainThread(runnable);
    }

    protected final void whenInitialized(final Runnable runnable) {
        // Without a session the runnable is queued in SessionStore; once start runs, it is handed
        // to the executor instead of running on the thread that called start.
        Injector.get(SessionStore.class).whenActive(() -> runAsync(runnable));
    }

    @SuppressWarnings("unchecked")
    protected final <T> void request(final Action<ApiRequest> action, final Callback<T> onSuccess, final FailureCallback onFailure) {
        execute(() -> action.call(), onSuccess, onFailure);
    }

    protected final void request(final Action<ApiCall> action, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Completable::complete serves as the validation step and the call runs after it; the
        // CompletionCallback receives no value.
        executeValidated(Completable::complete, action::call, onSuccess, onFailure);
    }
}
