/*
 * The signed-in user, holding the fields inherited from PrivateUser and built by from. Each action
 * method hands its work to a new CurrentUserUpdater and reports only through the callbacks given.
 * UpdateDetails names its target by this instance's id.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.impl.usecases.CurrentUserUpdater;
import im.getsocial.sdk.internal.model.User2;

/** The user of this SDK start. */
public class CurrentUser extends PrivateUser {

    public static CurrentUser from(final User2 user) {
        final CurrentUser currentUser = new CurrentUser();
        // The new instance takes its fields from the model through the inherited set.
        currentUser.set(user);
        return currentUser;
    }

    public void refresh(final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Refreshing goes through the updater rather than this object, so what changes is decided
        // there.
        new CurrentUserUpdater().refresh(onSuccess, onFailure);
    }

    public void updateDetails(final UserUpdate update, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // The target is built from this object's id, so the update applies to the user this
        // instance was made for.
        new CurrentUserUpdater().updateDetails(UserId.create(id), update, onSuccess, onFailure);
    }

    public void addIdentity(final Identity identity, final CompletionCallback onSuccess, final OnConflictListener onConflict,
                            final FailureCallback onFailure) {
        // All three callbacks are passed on, and the updater decides which one fires.
        new CurrentUserUpdater().addIdentity(identity, onSuccess, onConflict, onFailure);
    }

    public void removeIdentity(final String providerId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        new CurrentUserUpdater().removeIdentity(providerId, onSuccess, onFailure);
    }

    /** Gets the user that already holds an identity the current user tried to add. */
    public interface OnConflictListener {
        void onConflict(ConflictUser conflictUser);
    }
}
