/*
 * Batches analytics events with their shared super properties into one deferred void request; when
 * the gateway runs callVoid with an ApiService, the gateway, properties, event list and service
 * all go to the static track-events dispatcher together.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.SuperProperties;
import im.getsocial.sdk.internal.model.THAnalyticsBaseEvent;

import java.util.List;

public final class TrackEventsCall implements SdkApiGateway.VoidRequest {

    private final SdkApiGateway sdkApiGateway;
    private final List<THAnalyticsBaseEvent> events;
    private final SuperProperties superProperties;

    /**
     * The list is stored by reference, so events added to it before callVoid runs are included in
     * the dispatch.
     */
    public TrackEventsCall(SdkApiGateway sdkApiGateway, SuperProperties superProperties, List<THAnalyticsBaseEvent> events) {
        this.sdkApiGateway = sdkApiGateway;
        this.superProperties = superProperties;
        this.events = events;
    }

    @Override
    public void callVoid(final ApiService service) {
        SdkApiGateway.dispatchTrackEvents(sdkApiGateway, superProperties, events, service);
    }

}
