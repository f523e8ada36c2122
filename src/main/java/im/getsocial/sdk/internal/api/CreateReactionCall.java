/*
 * Wraps a CreateReactionRequest as a gateway void request, so the gateway can later hand it an
 * ApiService and forward both to its create-reaction dispatcher.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.CreateReactionRequest;

public final class CreateReactionCall implements SdkApiGateway.VoidRequest {

    private final CreateReactionRequest request;

    public CreateReactionCall(CreateReactionRequest request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchCreateReaction(request, service);
    }

}
