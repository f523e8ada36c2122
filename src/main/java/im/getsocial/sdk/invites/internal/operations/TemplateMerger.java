package im.getsocial.sdk.invites.internal.operations;

import im.getsocial.sdk.invites.internal.model.InviteTemplate;

/** Merges invite templates: the custom one over the channel's over the app's, field by field; media come as a whole. */
public final class TemplateMerger {
    private TemplateMerger() {
    }

    /**
     * All three templates must be non-null, even when one is empty.
     */
    public static InviteTemplate merge(final InviteTemplate app, final InviteTemplate channel, final InviteTemplate custom) {
        final InviteTemplate merged = new InviteTemplate();
        // Only null falls through, so an empty custom text still overrides the channel's and the
        // app's.
        merged.text = custom.text != null ? custom.text : channel.text != null ? channel.text : app.text;
        merged.subject = custom.subject != null ? custom.subject : channel.subject != null ? channel.subject : app.subject;
        // Media come whole from a single template and are never mixed, so hosted always describes
        // the URLs it travels with. For example, a custom template with only imageBytes drops the
        // channel's videoUrl.
        final InviteTemplate media = custom.hasMedia() ? custom : channel.hasMedia() ? channel : app;
        merged.imageUrl = media.imageUrl;
        merged.videoUrl = media.videoUrl;
        merged.gifUrl = media.gifUrl;
        merged.imageBytes = media.imageBytes;
        merged.videoBytes = media.videoBytes;
        merged.hosted = media.hosted;
        return merged;
    }
}
