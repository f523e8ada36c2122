package im.getsocial.sdk;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.analytics.AnalyticsTracker;
import im.getsocial.sdk.internal.core.inject.Injector;

import java.util.Map;

/** Tracks the app's own events and purchases; they are sent with the session's super properties once the SDK is initialized. */
public final class Analytics {
    private Analytics() {
    }

    /** Queues a custom event; false when it has no name. */
    public static boolean trackCustomEvent(final String eventName, final Map<String, String> eventData) {
        // A null or empty name is refused before the tracker is looked up, so nothing is queued.
        if (eventName == null || eventName.isEmpty()) {
            return false;
        }
        Injector.get(AnalyticsTracker.class).track(eventName, eventData, true);
        return true;
    }

    /** Queues a purchase event; false when there is no purchase. */
    public static boolean trackPurchaseEvent(final PurchaseData purchaseData) {
        // A null purchase never reaches the tracker.
        if (purchaseData == null) {
            return false;
        }
        Injector.get(AnalyticsTracker.class).trackPurchase(purchaseData);
        return true;
    }
}
