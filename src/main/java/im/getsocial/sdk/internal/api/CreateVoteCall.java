/*
 * Holds a CreateVoteRequest until the gateway supplies an ApiService, then passes both to the
 * static create-vote dispatcher; nothing is returned, as VoidRequest requires.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.CreateVoteRequest;

public final class CreateVoteCall implements SdkApiGateway.VoidRequest {

    private final CreateVoteRequest request;

    public CreateVoteCall(CreateVoteRequest request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchCreateVote(request, service);
    }

}
