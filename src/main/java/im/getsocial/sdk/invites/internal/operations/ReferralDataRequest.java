package im.getsocial.sdk.invites.internal.operations;

import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.api.SdkApiGateway;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.model.AppOpenRequest;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.internal.manager.InviteManager;

import java.util.HashMap;

/** Asks the API for the referral data of the app's open: the URL that opened it, through a channel. */
public final class ReferralDataRequest {
    /**
     * Only the static factory builds requests.
     */
    private ReferralDataRequest() {
    }

    public static ApiRequest<ReferralData> create(final String channelId, final boolean forLoggedInUser, final boolean withFeeds) {
        final AppOpenRequest request = new AppOpenRequest();
        // The launch URL is read from the InviteManager each time a request is created.
        request.url = Injector.get(InviteManager.class).getLaunchUrl();
        request.referrer = channelId;
        request.referrerData = new HashMap<>();
        // Both flags are sent as the strings "true" or "false".
        request.referrerData.put("logged_in", String.valueOf(forLoggedInUser));
        request.referrerData.put("with_feeds", String.valueOf(withFeeds));
        return Injector.get(SdkApiGateway.class).processAppOpen(request);
    }
}
