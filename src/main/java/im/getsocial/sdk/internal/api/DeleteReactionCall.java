/*
 * Stores a DeleteReactionRequest and, once callVoid is given an ApiService, hands both to the
 * gateway's static delete-reaction dispatcher without producing a result.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.DeleteReactionRequest;

public final class DeleteReactionCall implements SdkApiGateway.VoidRequest {

    private final DeleteReactionRequest request;

    public DeleteReactionCall(DeleteReactionRequest request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchDeleteReaction(request, service);
    }
}
