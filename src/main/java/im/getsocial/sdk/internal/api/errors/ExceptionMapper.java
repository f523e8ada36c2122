/*
 * Maps an exception to a GetSocialError by checking three cases in turn: server error lists, I/O
 * failures, then everything else.
 */
package im.getsocial.sdk.internal.api.errors;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.model.ServerError;
import im.getsocial.sdk.internal.model.ServerErrors;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Turns what stopped a call into the error the SDK's callbacks get. */
public final class ExceptionMapper {
    private ExceptionMapper() {
    }

    public static GetSocialError map(final Exception exception) {
        if (exception instanceof ServerErrors) {
            final ServerErrors errors = (ServerErrors) exception;
            if (errors.errors != null && !errors.errors.isEmpty()) {
                // Only the first server error is reported; a ServerErrors with a null or empty
                // list falls through to the later checks and usually ends as UNKNOWN.
                final ServerError error = errors.errors.get(0);
                return new GetSocialError(error.errorCode == null ? ErrorCode.UNKNOWN : error.errorCode, error.errorMsg);
            }
        }
        if (exception instanceof IOException || exception instanceof UncheckedIOException) {
            // Messages pass through String.valueOf, so an exception without a message yields the
            // text "null" rather than a null field.
            return new GetSocialError(ErrorCode.NO_INTERNET, String.valueOf(exception.getMessage()));
        }
        return new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(exception.getMessage()));
    }
}
