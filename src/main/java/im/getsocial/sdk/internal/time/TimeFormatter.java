package im.getsocial.sdk.internal.time;

/** How long ago a moment was, in its largest whole unit: "just now", "5m", "3h", "2d". */
public class TimeFormatter {

    public String format(final long epochSeconds) {
        final long seconds = Math.max(0, System.currentTimeMillis() / 1000 - epochSeconds);
        if (seconds < 60) {
            return "just now";
        }
        if (seconds < 3600) {
            return seconds / 60 + "m";
        }
        if (seconds < 86400) {
            return seconds / 3600 + "h";
        }
        return seconds / 86400 + "d";
    }
}
