/*
 * Carries a CreateReactionRequest but routes it to the gateway's delete-reaction-request
 * dispatcher, so this request type feeds both a create and a delete path; callVoid supplies the
 * ApiService.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.CreateReactionRequest;

public final class DeleteReactionRequestCall implements SdkApiGateway.VoidRequest {

    private final CreateReactionRequest request;

    public DeleteReactionRequestCall(CreateReactionRequest request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchDeleteReactionRequest(request, service);
    }
}
