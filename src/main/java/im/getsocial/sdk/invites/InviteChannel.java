/*
 * Every value is set once through the constructor, and only the id and the enabled flag have
 * getters. The shared comparator sorts channels by ascending displayOrder.
 */
package im.getsocial.sdk.invites;

import im.getsocial.sdk.invites.internal.model.InviteTemplate;
import im.getsocial.sdk.json.serializer.Key;

import java.util.Comparator;

/** A channel that invites are sent through, as the app's invite settings give it. */
public final class InviteChannel {
    public static final Comparator<InviteChannel> INVITE_CHANNELS_COMPARATOR_BASED_ON_DISPLAY_ORDER =
            (first, second) -> Integer.compare(first.displayOrder, second.displayOrder);

    @Key("id")
    String id;
    @Key("name")
    LocalizableText name;
    @Key("iconImageUrl")
    String iconImageUrl;
    @Key("displayOrder")
    int displayOrder;
    @Key("isEnabled")
    boolean enabled;
    final InviteTemplate template;

    public InviteChannel(final String id, final LocalizableText name, final String iconImageUrl, final int displayOrder,
                         final boolean enabled, final InviteTemplate template) {
        this.id = id;
        this.name = name;
        this.iconImageUrl = iconImageUrl;
        this.displayOrder = displayOrder;
        this.enabled = enabled;
        this.template = template;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getChannelId() {
        return id;
    }
}
