package im.getsocial.sdk.invites.internal;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;

/** Sends invites through a channel on this device. */
public interface ChannelHandler {
    boolean isAvailable(InviteChannel channel);

    void send(InviteChannel channel, Invite invite, CompletionCallback onSent, CompletionCallback onCancel, FailureCallback onFailure);
}
