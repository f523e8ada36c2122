/*
 * Base use case for loaders that page through and count query results. getPage and count wrap the
 * subclass's fetchPage and countItems in execute, which delivers each Result to the callbacks.
 * Subclasses supply only these two calls.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.core.usecase.UseCase;

public abstract class PagingQueryLoader<Query, Res> extends UseCase {

  public final void getPage(PagingQuery<Query> currentQuery, Callback<PagingResult<Res>> onSuccess, FailureCallback onFailure) {
    execute(() -> loadPage(currentQuery), onSuccess, onFailure);
  }

  private Result loadPage(PagingQuery<Query> currentQuery) {
    return fetchPage(currentQuery);
  }

  /**
   * Receives the whole PagingQuery, so any paging position comes from the caller, not from this
   * class.
   */
  protected abstract Result<PagingResult<Res>> fetchPage(PagingQuery<Query> range);

  public final void count(Query query, Callback<Integer> onSuccess, FailureCallback onFailure) {
    execute(() -> countItems(query), onSuccess, onFailure);
  }

  protected abstract Result<Integer> countItems(Query queryParams);
}
