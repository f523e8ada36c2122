package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.invites.internal.manager.InviteManager;
import im.getsocial.sdk.invites.send.InviteBuilder;
import im.getsocial.sdk.invites.send.InviteChannelsProvider;
import im.getsocial.sdk.invites.send.InviteSender;
import im.getsocial.sdk.invites.send.ManualInviteLinkCreator;
import im.getsocial.sdk.invites.send.ReferralDataLoader;
import im.getsocial.sdk.invites.send.ReferralUsersLoader;
import im.getsocial.sdk.invites.send.ReferralUsersPageLoader;

import java.util.List;
import java.util.Map;

/** Invites and referrals. */
public final class Invites {
    private Invites() {
    }

    /** The app's enabled invite channels that this device can send through, in their display order. */
    public static void getAvailableChannels(final Callback<List<InviteChannel>> onSuccess, final FailureCallback onFailure) {
        // Answers synchronously on the caller's thread, and onFailure is never called.
        onSuccess.onSuccess(new InviteChannelsProvider().getChannels());
    }

    public static void send(final InviteContent content, final String channelId, final CompletionCallback onSent,
                            final CompletionCallback onCancel, final FailureCallback onFailure) {
        // InviteSender takes the channel id first, the reverse of this method's order.
        new InviteSender().send(channelId, content, onSent, onCancel, onFailure);
    }

    /** An invite of the content (over the app's template) with a new link, to be shared by the app itself. */
    public static void create(final InviteContent content, final Callback<Invite> onSuccess, final FailureCallback onFailure) {
        // Passes the fixed string "manual" to the builder together with the content.
        new InviteBuilder().build(content, "manual", onSuccess, onFailure);
    }

    /** A new invite link of the current user, with parameters ({@code $image}: an image, uploaded first). */
    public static void createLink(final Map<String, Object> linkParams, final Callback<String> onSuccess, final FailureCallback onFailure) {
        new ManualInviteLinkCreator().create(linkParams, onSuccess, onFailure);
    }

    public static void getReferredUsers(final PagingQuery<ReferralUsersQuery> query, final Callback<PagingResult<ReferralUser>> onSuccess,
                                        final FailureCallback onFailure) {
        // Referred and referrer lists go through different loaders, ReferralUsersLoader and
        // ReferralUsersPageLoader, although both take the same query type.
        new ReferralUsersLoader().load(query, onSuccess, onFailure);
    }

    public static void getReferrerUsers(final PagingQuery<ReferralUsersQuery> query, final Callback<PagingResult<ReferralUser>> onSuccess,
                                        final FailureCallback onFailure) {
        new ReferralUsersPageLoader().load(query, onSuccess, onFailure);
    }

    /** Records a user as the current user's referrer, for an event with its data. */
    public static void setReferrer(final UserId referrer, final String eventName, final Map<String, String> customData,
                                   final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Handled by the InviteManager that the Injector returns.
        Injector.get(InviteManager.class).setReferrer(referrer, eventName, customData, onSuccess, onFailure);
    }

    /**
     * Sets the listener of the referral data of the app's open through an invite link: the init's auth call gives it; set
     * after init, the API is asked for it again.
     */
    public static void setReferralDataListener(final ReferralDataListener listener) {
        // The listener is stored first, so the reload below reports to it. Before init nothing is
        // loaded here. The reload's outcome is ignored.
        Injector.get(InviteManager.class).setReferralDataListener(listener);
        if (GetSocial.isInitialized()) {
            new ReferralDataLoader().load(null, () -> { }, error -> { });
        }
    }

    public interface ReferralDataListener {
        void onReferralDataReceived(ReferralData referralData);
    }
}
