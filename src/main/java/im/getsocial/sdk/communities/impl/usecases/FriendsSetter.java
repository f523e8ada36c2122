/*
 * Replaces the current user's friend list, skipping the network when the list's hash matches the
 * one stored for that user. After a successful update it fetches the user again, with the new
 * list's hash as a parameter, and stores the result in the shared CurrentUserProvider. Later calls
 * then compare against the refreshed user.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.base.state.user.CurrentUserProvider;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.impl.friends.FriendListHelper;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.usecase.UseCase;

public class FriendsSetter extends UseCase {

  @Inject
  CurrentUserProvider currentUserProvider;

  public final void setFriends(UserIdList friends, Callback<Integer> onSuccess, FailureCallback onFailure) {
    CurrentUser currentUser = currentUserProvider.currentUser();
    if (currentUser == null) {
      // With no current user, the failure callback is called directly in this method and execute
      // is never reached.
      onFailure.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not call setFriends before SDK is initialized"));
    } else if (!FriendListHelper.hasChanged(friends, currentUser)) {
      // The friend list is unchanged, so no request is sent.
      onSuccess.onSuccess(friends.getUserIds().size());
    } else {
      execute(() -> fetchFriends(friends), onSuccess, onFailure);
    }
  }

  private Result fetchFriends(UserIdList friends) {
    Result<Integer> request = api().requestFriendsUpdate(friends);
    // The refresh runs only after the update succeeds, and its own outcome does not change the
    // returned Result.
    if (request.isSuccess()) {
      api().refreshUser(FriendListHelper.hashRequest(friends))
          .onSuccess(user -> currentUserProvider.update(user));
    }
    return request;
  }
}
