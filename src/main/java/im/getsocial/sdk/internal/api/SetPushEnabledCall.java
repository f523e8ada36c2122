/*
 * Captures a push on/off flag and a gateway reference; callVoid passes both, with the ApiService
 * it receives, to the static set-push-enabled dispatcher.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;

public final class SetPushEnabledCall implements SdkApiGateway.VoidRequest {

    private final SdkApiGateway sdkApiGateway;
    /**
     * Fixed at construction, so switching the other way needs a new call object.
     */
    private final boolean enabled;

    public SetPushEnabledCall(SdkApiGateway sdkApiGateway, boolean enabled) {
        this.sdkApiGateway = sdkApiGateway;
        this.enabled = enabled;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchSetPushEnabled(sdkApiGateway, enabled, service);
    }

}
