/*
 * Turns simple argument checks into a Completable that fails with ErrorCode.ILLEGAL_ARGUMENT. Each
 * factory method evaluates its value immediately and stores either a message or null. validate
 * only inspects those stored results.
 */
package im.getsocial.sdk.internal.validation;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.Action;
import im.getsocial.sdk.internal.Completable;

import java.util.Collection;

public final class Validators {
    private Validators() {
    }

    /** Completes when every check holds; else fails with the first failing check's message. */
    public static Completable validate(final Check... checks) {
        // Checks are tested in the order given. With no checks, the loop does nothing and the
        // result completes.
        for (final Check check : checks) {
            if (check.failure != null) {
                return new Completable(new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, check.failure));
            }
        }
        return Completable.complete();
    }

    public static Check isNotNullOrEmpty(final Action<String> value, final String name) {
        // The action runs here, when the check is built, not inside validate. For the name
        // "userId" and an empty string, the message is "userId can not be null or empty".
        final String string = value.call();
        return new Check(string == null || string.isEmpty() ? name + " can not be null or empty" : null);
    }

    public static Check isNotNullOrEmpty(final Collection<?> value, final String name) {
        return new Check(value == null || value.isEmpty() ? name + " can not be null or empty" : null);
    }

    public static final class Check {
        /**
         * A null failure means the check passed. The private constructor leaves the factory
         * methods here as the only way to create a Check.
         */
        private final String failure;

        private Check(final String failure) {
            this.failure = failure;
        }
    }
}
