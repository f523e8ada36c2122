package im.getsocial.sdk.communities;

import im.getsocial.sdk.internal.model.User2;

/** The user of this SDK start. */
public class CurrentUser extends PrivateUser {

    public static CurrentUser from(final User2 user) {
        final CurrentUser currentUser = new CurrentUser();
        currentUser.set(user);
        return currentUser;
    }
}
