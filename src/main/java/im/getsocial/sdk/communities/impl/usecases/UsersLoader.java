/*
 * Loads users in two ways: as a map of users for a given id list, and, through the
 * PagingQueryLoader base, as pages and counts of users matching a UsersQuery. Each path is a
 * single API call.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.internal.Result;

import java.util.Collections;
import java.util.Map;

public final class UsersLoader extends PagingQueryLoader<UsersQuery, User> {

  public final void getUsers(UserIdList userIds, Callback<Map<String, User>> onSuccess, FailureCallback onFailure) {
    execute(() -> fetchUsers(userIds), onSuccess, onFailure);
  }

  private Result fetchUsers(UserIdList userIds) {
    // An empty id list yields an empty map without sending a request.
    if (userIds.getUserIds().isEmpty()) {
      return Result.of(Collections.<String, User>emptyMap());
    }
    return api().usersByIds(userIds);
  }

  @Override
  protected final Result fetchPage(PagingQuery<UsersQuery> currentQuery) {
    // The PagingQuery is forwarded unchanged to findUsers.
    return api().findUsers(currentQuery);
  }

  @Override
  protected final Result countItems(UsersQuery query) {
    return api().countUsers(query);
  }
}
