/*
 * Sends a list of friends to add through the API under execute, which passes the Integer result to
 * onSuccess or the failure to onFailure.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.core.usecase.UseCase;

public final class FriendsAdder extends UseCase {

  private Result fetchAddFriends(UserIdList friends) {
    return api().requestFriendsAdd(friends);
  }

  public final void addFriends(UserIdList friends, Callback<Integer> onSuccess, FailureCallback onFailure) {
    execute(() -> fetchAddFriends(friends), onSuccess, onFailure);
  }
}
