/*
 * Stores a RemoveGroupMembersRequest and, when callVoid is handed an ApiService, forwards both to
 * the gateway's static remove-group-members dispatcher; no result comes back.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.RemoveGroupMembersRequest;

public final class RemoveGroupMembersCall implements SdkApiGateway.VoidRequest {

    private final RemoveGroupMembersRequest request;

    public RemoveGroupMembersCall(RemoveGroupMembersRequest request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchRemoveGroupMembers(request, service);
    }

}
