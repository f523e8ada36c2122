/*
 * Holds a DeleteGroupsRequest and sends it through the gateway's remove-groups dispatcher once
 * callVoid supplies the ApiService to use.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.DeleteGroupsRequest;

public final class RemoveGroupsCall implements SdkApiGateway.VoidRequest {

    private final DeleteGroupsRequest request;

    public RemoveGroupsCall(DeleteGroupsRequest request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchRemoveGroups(request, service);
    }

}
