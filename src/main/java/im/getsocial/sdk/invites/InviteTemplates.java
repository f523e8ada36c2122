package im.getsocial.sdk.invites;

import im.getsocial.sdk.invites.internal.model.InviteTemplate;

/** The invite templates of the app's channels. */
public final class InviteTemplates {
    private InviteTemplates() {
    }

    public static InviteTemplate forChannel(final InviteChannel channel) {
        return channel.template;
    }
}
