package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/** A {@link Completable} API call. */
public final class ApiCall extends Completable {

    /**
     * A null error means the call succeeded, as for any Completable.
     */
    public ApiCall(final GetSocialError error) {
        super(error);
    }
}
