/*
 * Defers a user update made of an id, a display name and a map of public properties; when the
 * gateway runs callVoid with an ApiService, all of them plus the gateway go to the static
 * update-user dispatcher.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.model.ApiService;

import java.util.Map;

public final class UpdateUserCall implements SdkApiGateway.VoidRequest {

    private final SdkApiGateway sdkApiGateway;

    private final UserId userId;
    private final String displayName;
    private final Map<String, String> publicProperties;

    /**
     * Values are stored as given, so changes to the map before callVoid runs reach the dispatch.
     */
    public UpdateUserCall(SdkApiGateway sdkApiGateway, UserId userId, String displayName, Map<String, String> publicProperties) {
        this.sdkApiGateway = sdkApiGateway;
        this.userId = userId;
        this.displayName = displayName;
        this.publicProperties = publicProperties;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchUpdateUser(sdkApiGateway, userId, displayName, publicProperties, service);
    }

}
