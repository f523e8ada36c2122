package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/** The end of a call that gives no value: done, or the error that stopped it. */
public class Completable extends Result<Void> {

    public Completable(final GetSocialError error) {
        super(null, error);
    }

    /**
     * No error, so isSuccess is true; the value is always null.
     */
    public static Completable complete() {
        return new Completable(null);
    }
}
