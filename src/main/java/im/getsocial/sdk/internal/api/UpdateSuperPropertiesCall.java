/*
 * Defers pushing new super properties: they are captured with the gateway now and sent through its
 * static update dispatcher once callVoid gets an ApiService.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.SuperProperties;

public final class UpdateSuperPropertiesCall implements SdkApiGateway.VoidRequest {

    private final SdkApiGateway sdkApiGateway;
    private final SuperProperties superProperties;

    public UpdateSuperPropertiesCall(SdkApiGateway sdkApiGateway, SuperProperties superProperties) {
        this.sdkApiGateway = sdkApiGateway;
        this.superProperties = superProperties;
    }

    @Override
    public void callVoid(final ApiService service) {
        // The gateway itself is an argument because the dispatcher is static.
        SdkApiGateway.dispatchUpdateSuperProperties(sdkApiGateway, superProperties, service);
    }

}
