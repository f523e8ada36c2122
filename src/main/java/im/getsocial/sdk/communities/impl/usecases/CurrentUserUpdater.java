/*
 * Wraps each change to the current user in `change()`. That method rejects calls made before the
 * SDK is initialized and runs the API call through `execute`. On success it stores a returned
 * `CurrentUser` in the `CurrentUserProvider` inside the task, before the result is returned to
 * `execute`. `refresh` reloads the user, and `removeIdentity` and `addIdentity` change it.
 * `updateDetails` changes the user and then reloads it.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.base.state.request.RequestData;
import im.getsocial.sdk.base.state.user.CurrentUserProvider;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.internal.Action;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;

/** The current user's own calls: after each success the holder, and so its listeners, has the user's new state. */
public final class CurrentUserUpdater extends ApiComponent {

    @Inject
    CurrentUserProvider currentUserProvider;

    public void refresh(final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // `refreshUser` gets a new empty `RequestData`. `change()` stores the user it returns only
        // if that user is a `CurrentUser`.
        this.<PrivateUser>change(() -> api().refreshUser(new RequestData()), user -> onSuccess.onSuccess(), onFailure);
    }

    public void updateDetails(final UserId userId, final UserUpdate update, final CompletionCallback onSuccess,
                              final FailureCallback onFailure) {
        // Makes two API calls in one task: the update, then a refresh so the holder gets the whole
        // changed user. If the update fails, its error is passed on and no refresh is made.
        this.<PrivateUser>change(() -> {
            final Completable updated = api().updateUser(userId, update);
            return updated.isSuccess() ? api().refreshUser(new RequestData()) : Result.<PrivateUser>error(updated.getError());
        }, user -> onSuccess.onSuccess(), onFailure);
    }

    public void addIdentity(final Identity identity, final CompletionCallback onSuccess, final CurrentUser.OnConflictListener onConflict,
                            final FailureCallback onFailure) {
        // T is `User`, not `PrivateUser`, because the result may be a `ConflictUser`. A conflict
        // goes to `onConflict` instead of `onSuccess`, and `change()` stores the user only if it
        // is also a `CurrentUser`.
        this.<User>change(() -> api().addIdentity(identity), user -> {
            if (user instanceof ConflictUser) {
                onConflict.onConflict((ConflictUser) user);
            } else {
                onSuccess.onSuccess();
            }
        }, onFailure);
    }

    public void removeIdentity(final String providerId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        this.<PrivateUser>change(() -> api().removeIdentity(providerId), user -> onSuccess.onSuccess(), onFailure);
    }

    private <T extends User> void change(final Action<Result<T>> call, final Callback<T> onSuccess, final FailureCallback onFailure) {
        // Fails at once on the calling thread, without reaching the API.
        if (!isInitialized()) {
            onFailure.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not change the current user before SDK is initialized"));
            return;
        }
        execute(() -> {
            final Result<T> result = call.call();
            // Only a `CurrentUser` is stored. Any other `User` still reaches `onSuccess` but
            // leaves the holder unchanged, and a failed result stores nothing.
            result.onSuccess(user -> {
                if (user instanceof CurrentUser) {
                    currentUserProvider.update((CurrentUser) user);
                }
            });
            return result;
        }, onSuccess, onFailure);
    }
}
