/*
 * Loads referral data for a channel and applies it to the invite manager. load captures whether
 * the app has feeds and whether the session is active before request runs fetch. fetch builds a
 * ReferralDataRequest with those flags and chains applyReferralData onto it. Completion or failure
 * reach the caller through request.
 */
package im.getsocial.sdk.invites.send;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.ApiCall;
import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.core.AppSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.session.SessionStore;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;
import im.getsocial.sdk.internal.core.util.SessionChecks;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.internal.manager.InviteManager;
import im.getsocial.sdk.invites.internal.operations.ReferralDataRequest;

public final class ReferralDataLoader extends ApiComponent {
    @Inject
    SessionStore session;

    @Inject
    AppSettings appSettings;

    @Inject
    InviteManager inviteManager;

    public final void load(final String channelId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Both flags are read when load is called, not when the request later runs.
        final boolean withFeeds = appSettings.hasFeeds();
        final boolean forLoggedInUser = SessionChecks.isActive(session);
        request(
            () -> fetch(channelId, forLoggedInUser, withFeeds),
            onSuccess,
            onFailure
        );
    }

    private ApiCall fetch(final String channelId, boolean forLoggedInUser, boolean withFeeds) {
        // then chains applyReferralData onto the same call, so the fetched data is applied to the
        // invite manager within this request.
        return ReferralDataRequest.create(channelId, forLoggedInUser, withFeeds)
            .then(inviteManager::applyReferralData);
    }
}
