package im.getsocial.sdk.invites.internal.model;

import im.getsocial.sdk.invites.InviteChannel;

import java.util.List;

/** The app's invite settings: its channels and its default template. */
public final class InviteConfig {
    private final List<InviteChannel> channels;
    private final InviteTemplate settings;

    /**
     * Both arguments are stored as given, not copied; getChannels returns that same list.
     */
    public InviteConfig(final List<InviteChannel> channels, final InviteTemplate settings) {
        this.channels = channels;
        this.settings = settings;
    }

    /** The channel of the id; a disabled one of that id when the app has none. */
    public InviteChannel getChannel(final String channelId) {
        for (final InviteChannel channel : channels) {
            // Ids match only by exact, case-sensitive equality, and the first match in list order
            // wins.
            if (channel.getChannelId().equals(channelId)) {
                return channel;
            }
        }
        // A new channel is built on every miss and is never added to the list, so each miss
        // returns a different object.
        return new InviteChannel(channelId, null, null, 0, false, new InviteTemplate());
    }

    public InviteTemplate getSettings() {
        return settings;
    }

    public List<InviteChannel> getChannels() {
        return channels;
    }
}
