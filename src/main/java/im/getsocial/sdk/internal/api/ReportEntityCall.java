/*
 * Keeps a ReportEntityV2Request until callVoid is given an ApiService, then forwards both to the
 * gateway's static report-entity dispatcher.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.ReportEntityV2Request;

public final class ReportEntityCall implements SdkApiGateway.VoidRequest {

    private final ReportEntityV2Request request;

    public ReportEntityCall(ReportEntityV2Request request) {
        this.request = request;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchReportEntity(request, service);
    }
}
