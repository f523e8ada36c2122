package im.getsocial.sdk.invites.internal.manager;

import android.content.Context;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.Invites;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;
import im.getsocial.sdk.internal.model.AppOpenRequest;
import im.getsocial.sdk.internal.model.InviteProvider;
import im.getsocial.sdk.internal.model.SdkAuthResponseAllInOne;
import im.getsocial.sdk.internal.model.THInviteContent;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.internal.ChannelHandler;
import im.getsocial.sdk.invites.internal.handlers.SystemChannelHandler;
import im.getsocial.sdk.invites.internal.model.InviteConfig;
import im.getsocial.sdk.invites.internal.model.InviteTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The invite state of the SDK's start: the app's invite settings and the app's open that the API was told of at init,
 * the channels' handlers, and the listener of referral data.
 */
public final class InviteManager extends ApiComponent {
    private static final Logger logger = LoggerFactory.getLogger(InviteManager.class);
    /** The apps of the channels that share straight to an app; the others share through the system's chooser. */
    private static final Map<String, String> PACKAGES = new HashMap<>();

    static {
        PACKAGES.put("whatsapp", "com.whatsapp");
        PACKAGES.put("telegram", "org.telegram.messenger");
        PACKAGES.put("messenger", "com.facebook.orca");
        PACKAGES.put("line", "jp.naver.line.android");
        PACKAGES.put("kakao", "com.kakao.talk");
        PACKAGES.put("viber", "com.viber.voip");
        PACKAGES.put("twitter", "com.twitter.android");
    }

    @Inject
    Context context;

    private volatile InviteConfig config = new InviteConfig(new ArrayList<>(), new InviteTemplate());
    private volatile Invites.ReferralDataListener listener;
    private volatile String launchUrl;
    private volatile boolean appOpenSent;

    public InviteConfig getConfig() {
        return config;
    }

    public ChannelHandler getHandler(final String channelId) {
        return new SystemChannelHandler(context, PACKAGES.get(channelId));
    }

    /** Tells the API that the current user's latest invite was sent; completes also when that fails. */
    public void recordAttribution(final CompletionCallback onComplete) {
        request(() -> api().recordInviteAttribution(), onComplete, error -> {
            logger.warn("Invite attribution not recorded: " + error.getMessage());
            onComplete.onSuccess();
        });
    }

    public void setReferrer(final UserId referrer, final String eventName, final Map<String, String> customData,
                            final CompletionCallback onSuccess, final FailureCallback onFailure) {
        request(() -> api().setReferrer(referrer, eventName, customData), onSuccess, onFailure);
    }

    public void setReferralDataListener(final Invites.ReferralDataListener listener) {
        this.listener = listener;
    }

    public void applyReferralData(final ReferralData referralData) {
        final Invites.ReferralDataListener current = listener;
        if (referralData != null && current != null) {
            runOnMainThread(() -> current.onReferralDataReceived(referralData));
        }
    }

    public void setLaunchUrl(final String url) {
        appOpenSent = url.equals(launchUrl) && appOpenSent;
        launchUrl = url;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    /** The app's open to send with the auth call: the URL that opened the app, once. */
    public AppOpenRequest appOpenRequest() {
        if (launchUrl == null || appOpenSent) {
            return null;
        }
        final AppOpenRequest request = new AppOpenRequest();
        request.url = launchUrl;
        return request;
    }

    /** Takes the invite settings and the referral data of the auth call's response. */
    public void onAuthenticated(final AppOpenRequest appOpen, final SdkAuthResponseAllInOne response) {
        appOpenSent = appOpenSent || appOpen != null;
        final List<InviteChannel> channels = new ArrayList<>();
        InviteTemplate settings = new InviteTemplate();
        if (response.inviteProviders != null) {
            for (final InviteProvider provider : response.inviteProviders.providers) {
                channels.add(new InviteChannel(provider.providerId, provider.name == null ? null : new LocalizableText(provider.name),
                        provider.iconUrl, provider.displayOrder == null ? 0 : provider.displayOrder,
                        Boolean.TRUE.equals(provider.enabled), template(provider.inviteContent)));
            }
            settings = template(response.inviteProviders.inviteContent);
        }
        config = new InviteConfig(channels, settings);
        applyReferralData(ReferralData.from(response.tokenInfo));
    }

    private static InviteTemplate template(final THInviteContent content) {
        final InviteTemplate template = new InviteTemplate();
        if (content != null) {
            template.text = content.text == null ? null : new LocalizableText(content.text);
            template.subject = content.subject == null ? null : new LocalizableText(content.subject);
            template.imageUrl = content.imageUrl;
            template.videoUrl = content.videoUrl;
            template.gifUrl = content.gifUrl;
        }
        return template;
    }
}
