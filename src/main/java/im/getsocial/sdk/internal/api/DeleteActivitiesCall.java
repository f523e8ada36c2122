/*
 * Defers a delete-activities request: the request is stored at construction and only sent when
 * callVoid receives the ApiService and forwards both to the gateway.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.DeleteActivitiesRequest;

public final class DeleteActivitiesCall implements SdkApiGateway.VoidRequest {

    private final DeleteActivitiesRequest request;

    public DeleteActivitiesCall(DeleteActivitiesRequest request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchDeleteActivities(request, service);
    }
}
