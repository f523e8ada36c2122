package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.api.SdkApiGateway;
import im.getsocial.sdk.internal.core.usecase.UseCase;

import java.util.function.Function;

/** Runs the friends, users, topics and follows calls that have no use case of their own. */
public final class SocialCalls extends UseCase {

    public <T> void call(final Function<SdkApiGateway, Result<T>> call, final Callback<T> onSuccess, final FailureCallback onFailure) {
        execute(() -> call.apply(api()), onSuccess, onFailure);
    }
}
