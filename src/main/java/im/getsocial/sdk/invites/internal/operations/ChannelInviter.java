package im.getsocial.sdk.invites.internal.operations;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.internal.manager.InviteManager;

/** Sends an invite through its channel's handler. */
public final class ChannelInviter {

    public void send(final InviteChannel channel, final Invite invite, final CompletionCallback onSent,
                     final CompletionCallback onCancel, final FailureCallback onFailure) {
        // The handler is looked up by channel id on every send. The channel, the invite and all
        // three callbacks go to it unchanged.
        Injector.get(InviteManager.class).getHandler(channel.getChannelId()).send(channel, invite, onSent, onCancel, onFailure);
    }
}
