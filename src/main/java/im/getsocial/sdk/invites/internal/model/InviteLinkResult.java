package im.getsocial.sdk.invites.internal.model;

/** An invite link the API created: its URL and token. */
public final class InviteLinkResult {
    private final String token;
    private final String url;

    /**
     * The constructor takes the token first and the URL second, the reverse of the getters' order.
     */
    public InviteLinkResult(final String token, final String url) {
        this.token = token;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
