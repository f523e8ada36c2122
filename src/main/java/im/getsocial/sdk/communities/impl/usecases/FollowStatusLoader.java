/*
 * Looks up, for one user, the follow status of each entity named in a FollowQuery by calling
 * checkFollowing, and delivers a map from id to flag through the callbacks.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.InternalAccess;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.core.usecase.UseCase;

import java.util.Collections;
import java.util.Map;

public class FollowStatusLoader extends UseCase {

  public final void load(UserId userId, FollowQuery followQuery, Callback<Map<String, Boolean>> onSuccess, FailureCallback onFailure) {
    execute(() -> fetchFollowStatus(followQuery, userId), onSuccess, onFailure);
  }

  private Result fetchFollowStatus(FollowQuery followQuery, UserId userId) {
    // A query whose entity has no ids returns an empty map without any API call.
    if (InternalAccess.entityOf(followQuery).getIds().isEmpty()) {
      return Result.of(Collections.<String, Boolean>emptyMap());
    }
    // The parameter order here is the reverse of fetchFollowStatus.
    return api().checkFollowing(userId, followQuery);
  }
}
