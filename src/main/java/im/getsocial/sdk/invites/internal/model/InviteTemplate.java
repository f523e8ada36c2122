package im.getsocial.sdk.invites.internal.model;

import im.getsocial.sdk.invites.LocalizableText;

/** An invite's text, subject and media, as the app, a channel or the caller gives them. */
public final class InviteTemplate {
    public LocalizableText text;
    public LocalizableText subject;
    public String imageUrl;
    public String videoUrl;
    public String gifUrl;
    public byte[] imageBytes;
    public byte[] videoBytes;
    /** Whether the media URLs were uploaded from this device, so its bytes are here already. */
    public boolean hosted;

    public boolean isHosted() {
        return hosted;
    }

    /**
     * Any one of the five media fields counts, so a template with only image bytes still wins
     * TemplateMerger's media choice.
     */
    public boolean hasMedia() {
        return imageUrl != null || videoUrl != null || gifUrl != null || imageBytes != null || videoBytes != null;
    }
}
