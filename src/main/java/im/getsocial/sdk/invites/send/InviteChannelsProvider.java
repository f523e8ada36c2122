/*
 * Lists the invite channels usable on this device: configured channels that are enabled and whose
 * handler reports them available, sorted by the display-order comparator.
 */
package im.getsocial.sdk.invites.send;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.internal.manager.InviteManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InviteChannelsProvider extends UseCase {
    @Inject
    InviteManager inviteManager;

    public InviteChannelsProvider() {
        // Fills inviteManager at construction, so getChannels can read the config right away.
        Injector.inject(this);
    }

    public final List<InviteChannel> getChannels() {
        List<InviteChannel> configChannels = inviteManager.getConfig().getChannels();
        List<InviteChannel> channels = new ArrayList<>();

        for (InviteChannel inviteChannel : configChannels) {
            // isEnabled is checked first, so the handler is never consulted for a disabled
            // channel.
            if (inviteChannel.isEnabled() && inviteManager.getHandler(inviteChannel.getChannelId()).isAvailable(inviteChannel)) {
                channels.add(inviteChannel);
            }
        }

        Collections.sort(channels, InviteChannel.INVITE_CHANNELS_COMPARATOR_BASED_ON_DISPLAY_ORDER);

        return channels;
    }
}
