package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.DeleteVoteRequest2;

public final class DeleteVoteCall implements SdkApiGateway.VoidRequest {

    private final DeleteVoteRequest2 request;

    public DeleteVoteCall(DeleteVoteRequest2 request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchDeleteVote(request, service);
    }

}
