/*
 * Sends an invite through one channel. send checks initialization and channel availability, then
 * builds the invite with InviteBuilder. On success it hands the invite to ChannelInviter through
 * run. When ChannelInviter reports a send, attribution is recorded if needed before onInviteSent
 * runs; cancellation and failures go straight to their callbacks.
 */
package im.getsocial.sdk.invites.send;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.core.inject.Cached;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Lifecycle;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.internal.ChannelHandler;
import im.getsocial.sdk.invites.internal.handlers.SystemChannelHandler;
import im.getsocial.sdk.invites.internal.manager.InviteManager;
import im.getsocial.sdk.invites.internal.operations.ChannelInviter;

import java.util.List;

public final class InviteSender extends ApiComponent {
    @Inject
    InviteManager inviteManager;

    /**
     * Cached channel ids under the named lifecycle; a channel listed here skips attribution unless
     * its handler is a SystemChannelHandler.
     */
    @Lifecycle(name = "channels_handling_lifecycle")
    @Inject
    @Cached
    List<String> channelIds;

    public final void send(final String channelId,
        final InviteContent content,
        final CompletionCallback onInviteSent,
        final CompletionCallback onInviteCancelled,
        final FailureCallback onFailure) {
        if (!isInitialized()) {
            // Unlike InviteBuilder, this failure is reported directly rather than through run.
            onFailure.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not send invite before sdk is initialized"));
            return;
        }

        final InviteChannel channel = inviteManager.getConfig().getChannel(channelId);
        final ChannelHandler handler = inviteManager.getHandler(channelId);

        // An unavailable channel fails with code 205 before any invite is built or link created.
        if (!handler.isAvailable(channel)) {
            run(() -> failUnavailable(onFailure, channel));

            return;
        }

        // Channels outside the lifecycle-handling list, and system channels, record attribution after sending
        final boolean recordAttribution = (channelIds != null && !channelIds.contains(channel.getChannelId()))
            || handler instanceof SystemChannelHandler;

        // Build failures reach the caller's onFailure unchanged; only success continues to
        // onInviteCreated.
        new InviteBuilder().build(
                content,
                channelId,
                new Callback<Invite>() {
                    @Override
                    public void onSuccess(final Invite invite) {
                        onInviteCreated(channel, recordAttribution, onInviteSent, onInviteCancelled, onFailure, invite);
                    }
                }, onFailure
        );
    }

    private static void failUnavailable(final FailureCallback onFailure, final InviteChannel channel) {
        onFailure.onFailure(new GetSocialError(205, "Invite Channel `" + channel.getChannelId() + "' is not available on device."));
    }

    private void onInviteCreated(final InviteChannel channel,
        final boolean recordAttribution,
        final CompletionCallback onInviteSent,
        final CompletionCallback onInviteCancelled,
        final FailureCallback onFailure,
        final Invite invite) {
        // Moves the send step onto run instead of running it inside the builder's success
        // callback.
        run(() -> sendInvite(invite, channel, recordAttribution, onInviteSent, onInviteCancelled, onFailure));
    }

    /**
     * With the flag off, onComplete is called immediately; otherwise completion is left to
     * inviteManager.recordAttribution. Example: when channelIds is null, only system-handler
     * channels record attribution.
     */
    private void recordAttribution(final boolean recordAttribution, final CompletionCallback onComplete) {
        if (recordAttribution) {
            inviteManager.recordAttribution(onComplete);
        } else {
            onComplete.onSuccess();
        }
    }

    private void sendInvite(final Invite invite,
        final InviteChannel channel,
        final boolean recordAttribution,
        final CompletionCallback onInviteSent,
        final CompletionCallback onInviteCancelled,
        final FailureCallback onFailure) {
        // onInviteSent is reached only through the attribution step, so a sent invite is reported
        // after attribution handling.
        new ChannelInviter().send(channel, invite, () -> recordAttribution(recordAttribution, onInviteSent), onInviteCancelled, onFailure);
    }
}
