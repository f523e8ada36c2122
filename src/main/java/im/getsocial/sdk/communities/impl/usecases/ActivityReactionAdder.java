/*
 * Adds a reaction to an activity. The activity id and reaction text are checked first, then posted
 * through the API, and executeValidated reports the outcome to the given callbacks.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validators;

public class ActivityReactionAdder extends UseCase {

  public final void addReaction(String activityId, String reaction, CompletionCallback onSuccess, FailureCallback onFailure) {
    executeValidated(() -> validateReaction(activityId, reaction),
        () -> sendReaction(activityId, reaction),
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

  private Completable sendReaction(String activityId, String reaction) {
    return api().postReaction(activityId, reaction);
  }
}
