/*
 * Removes a reaction from an activity. The activity id and reaction text are checked first, then a
 * delete is sent through the API, and executeValidated reports the outcome to the given callbacks.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validators;

public class ActivityReactionRemover extends UseCase {

  public final void removeReaction(String activityId, String reaction, CompletionCallback onSuccess, FailureCallback onFailure) {
    executeValidated(() -> validateReaction(activityId, reaction),
        () -> sendRemoval(activityId, reaction),
        onSuccess,
        onFailure
    );
  }

  private static Completable validateReaction(String activityId, String reaction) {
    // Both values are read through suppliers, and the two checks are combined into one
    // Completable, each naming the field it covers.
    return Validators.validate(
        Validators.isNotNullOrEmpty(() -> activityId, "ActivityId"),
        Validators.isNotNullOrEmpty(() -> reaction, "Reaction")
    );
  }

  private Completable sendRemoval(String activityId, String reaction) {
    return api().deleteReaction(activityId, reaction);
  }
}
