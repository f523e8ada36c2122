/*
 * Thin wrapper over android.util.Log that sends each message at a fixed level under one tag.
 */
package im.getsocial.sdk.internal.api.logging;

import android.util.Log;

public final class Logger {
    private final String tag;

    /**
     * Package-private, so instances come from LoggerFactory, which adds the tag prefix.
     */
    Logger(final String tag) {
        this.tag = tag;
    }

    public void debug(final String message) {
        Log.d(tag, message);
    }

    public void info(final String message) {
        Log.i(tag, message);
    }

    public void warn(final String message) {
        Log.w(tag, message);
    }

    public void error(final String message) {
        Log.e(tag, message);
    }

    public void error(final Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    /**
     * Unlike error(Throwable), this logs at warn level, still attaching the stack trace.
     */
    public void log(final Throwable error) {
        Log.w(tag, String.valueOf(error.getMessage()), error);
    }
}
