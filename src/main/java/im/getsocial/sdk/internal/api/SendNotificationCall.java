/*
 * Holds a SendNotificationRequest and, when the gateway calls callVoid with an ApiService,
 * forwards the pair to its static send-notification dispatcher.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.SendNotificationRequest;

public final class SendNotificationCall implements SdkApiGateway.VoidRequest {

    private final SendNotificationRequest request;

    public SendNotificationCall(SendNotificationRequest request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchSendNotification(request, service);
    }

}
