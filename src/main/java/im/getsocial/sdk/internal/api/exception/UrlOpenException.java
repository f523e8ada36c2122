/*
 * Checked exception for a URL that could not be opened; its message includes the URL.
 */
package im.getsocial.sdk.internal.api.exception;

public class UrlOpenException extends Exception {
    public UrlOpenException(final String url) {
        super("Can not open " + url);
    }
}
