package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.api.SdkApiGateway;
import im.getsocial.sdk.internal.core.usecase.UseCase;

/** Runs the group and chat calls of {@code Communities} off the main thread. */
public final class GroupCalls extends UseCase {

    public <T> void get(final ApiRequest.Mapper<SdkApiGateway, Result<T>> call, final Callback<T> onSuccess,
                        final FailureCallback onFailure) {
        execute(() -> call.map(api()), onSuccess, onFailure);
    }

    public void run(final ApiRequest.Mapper<SdkApiGateway, Completable> call, final CompletionCallback onSuccess,
                    final FailureCallback onFailure) {
        executeValidated(Completable::complete, () -> call.map(api()), onSuccess, onFailure);
    }
}
