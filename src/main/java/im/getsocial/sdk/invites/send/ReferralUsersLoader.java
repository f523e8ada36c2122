/*
 * Fetches one page of referral users via getReferredUsers, passing the paging query through
 * unchanged and delivering the PagingResult or error through request.
 */
package im.getsocial.sdk.invites.send;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;

public final class ReferralUsersLoader extends ApiComponent {

    public final void load(final PagingQuery<ReferralUsersQuery> query,
        final Callback<PagingResult<ReferralUser>> onReferralUsersReceived,
        final FailureCallback onFailure) {
        request(
            () -> fetch(query),
            onReferralUsersReceived,
            onFailure
        );
    }

    private ApiRequest fetch(final PagingQuery<ReferralUsersQuery> query) {
        // A single API call per load; paging state lives entirely in the caller's query.
        return api().getReferredUsers(query);

    }
}
