/*
 * Defers registration of push target data until the gateway runs the call with an ApiService.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.PushTargetData;

public final class RegisterPushTargetCall implements SdkApiGateway.VoidRequest {

    private final SdkApiGateway sdkApiGateway;
    private final PushTargetData pushTargetData;

    public RegisterPushTargetCall(SdkApiGateway sdkApiGateway, PushTargetData pushTargetData) {
        this.sdkApiGateway = sdkApiGateway;
        this.pushTargetData = pushTargetData;
    }

    @Override
    public void callVoid(final ApiService service) {
        // Unlike the request-only calls, the gateway instance itself goes to the static dispatcher
        // along with the push target data and service.
        SdkApiGateway.dispatchRegisterPushTarget(sdkApiGateway, pushTargetData, service);
    }

}
