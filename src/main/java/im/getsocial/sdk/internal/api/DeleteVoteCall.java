/*
 * Keeps a DeleteVoteRequest until callVoid receives an ApiService, then forwards the pair to the
 * gateway's static delete-vote dispatcher with no return value.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.DeleteVoteRequest;

public final class DeleteVoteCall implements SdkApiGateway.VoidRequest {

    private final DeleteVoteRequest request;

    public DeleteVoteCall(DeleteVoteRequest request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchDeleteVote(request, service);
    }

}
