/*
 * Single-method contract through which code asks for a URL to be opened.
 */
package im.getsocial.sdk.internal.api;

public interface UrlLauncher {
    void openUrl(String url);
}
