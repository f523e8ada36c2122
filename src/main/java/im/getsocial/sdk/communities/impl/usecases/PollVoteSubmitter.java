/*
 * Submits a vote for one or more options of an activity's poll. The activity id and the set of
 * option ids are validated, then sent with votePoll, and executeValidated reports the outcome to
 * the callbacks.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validators;

import java.util.Set;

public class PollVoteSubmitter extends UseCase {

  public final void submitVote(String activityId, Set<String> pollOptionsIds, CompletionCallback onSuccess, FailureCallback onFailure) {
    executeValidated(() -> validateVote(activityId, pollOptionsIds),
        () -> sendVote(activityId, pollOptionsIds),
        onSuccess,
        onFailure
    );
  }

  private static Completable validateVote(String activityId, Set pollOptionsIds) {
    return Validators.validate(
        Validators.isNotNullOrEmpty(() -> activityId, "ActivityId"),
        Validators.isNotNullOrEmpty(pollOptionsIds, "PollOptionIds")
    );
  }

  private Completable sendVote(String activityId, Set<String> pollOptionsIds) {
    return api().votePoll(activityId, pollOptionsIds);
  }
}
