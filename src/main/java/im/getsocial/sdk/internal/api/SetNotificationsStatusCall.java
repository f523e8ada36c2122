/*
 * Defers a notifications-status change: the query and the gateway are captured now and sent only
 * when callVoid receives an ApiService.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.NotificationsStatusQuery;

public final class SetNotificationsStatusCall implements SdkApiGateway.VoidRequest {

    private final SdkApiGateway sdkApiGateway;
    private final NotificationsStatusQuery query;

    public SetNotificationsStatusCall(SdkApiGateway sdkApiGateway, NotificationsStatusQuery query) {
        this.sdkApiGateway = sdkApiGateway;
        this.query = query;
    }

    @Override
    public void callVoid(final ApiService service) {
        // The gateway instance is passed explicitly because the dispatcher is static and needs it
        // together with the query and service.
        SdkApiGateway.dispatchSetNotificationsStatus(sdkApiGateway, query, service);
    }

}
