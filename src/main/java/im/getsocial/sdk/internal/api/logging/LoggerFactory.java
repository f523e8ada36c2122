/*
 * Builds Loggers whose tag is "GetSocial." plus a name; getLogger(Protocol.class) gives
 * "GetSocial.Protocol".
 */
package im.getsocial.sdk.internal.api.logging;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(final Class<?> type) {
        return getLogger(type.getSimpleName());
    }

    public static Logger getLogger(final String tag) {
        return new Logger("GetSocial." + tag);
    }
}
