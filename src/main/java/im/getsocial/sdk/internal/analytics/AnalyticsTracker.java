/*
 * Builds an event for each `track` call, adds it to a queue shared across threads, and asks
 * `whenInitialized` to run `send`. `send` drains the whole queue in one API call, together with
 * the session's super properties. `trackPurchase` maps a `PurchaseData` to text properties and
 * tracks it as a non-custom "purchase" event. Every access to the queue synchronizes on it.
 */
package im.getsocial.sdk.internal.analytics;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.session.SessionStore;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;
import im.getsocial.sdk.internal.model.THAnalyticsBaseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Queues the tracked events and sends them, with the session's super properties, once the SDK is initialized. */
public final class AnalyticsTracker extends ApiComponent {
    private static final Logger LOGGER = LoggerFactory.getLogger(AnalyticsTracker.class);

    private final List<THAnalyticsBaseEvent> queue = new ArrayList<>();

    public void track(final String name, final Map<String, String> properties, final boolean custom) {
        final THAnalyticsBaseEvent event = new THAnalyticsBaseEvent();
        event.id = UUID.randomUUID().toString();
        event.name = name;
        if (properties != null) {
            event.customProperties = new HashMap<>(properties);
            // Entries with a null key or a null value are dropped from the copy, and the caller's
            // map is untouched. With no properties, `customProperties` is left unset.
            event.customProperties.entrySet().removeIf(entry -> entry.getKey() == null || entry.getValue() == null);
        }
        event.isCustom = custom;
        // Whole seconds, rounded down. For example, 12345678 ms becomes 12345.
        event.deviceTime = System.currentTimeMillis() / 1000;
        synchronized (queue) {
            queue.add(event);
        }
        // Each call asks for a send. When several sends run, the first drains the queue and the
        // later ones find it empty and send nothing.
        whenInitialized(this::send);
    }

    public void trackPurchase(final PurchaseData purchase) {
        final Map<String, String> properties = new HashMap<>();
        properties.put("product_id", purchase.getProductId());
        properties.put("product_type", String.valueOf(purchase.getProductType()));
        properties.put("product_title", purchase.getProductTitle());
        properties.put("price", String.valueOf(purchase.getPrice()));
        properties.put("price_currency", purchase.getPriceCurrency());
        properties.put("purchase_id", purchase.getPurchaseId());
        properties.put("purchase_date", String.valueOf(purchase.getPurchaseDate()));
        track("purchase", properties, false);
    }

    private void send() {
        final List<THAnalyticsBaseEvent> events;
        synchronized (queue) {
            // Copies and clears in one locked step. Events added during the API call wait for a
            // later send, and no event is drained twice.
            events = new ArrayList<>(queue);
            queue.clear();
        }
        if (!events.isEmpty()) {
            final Completable sent = api().trackEvents(Injector.get(SessionStore.class).getSuperProperties(), events);
            // A failed send is logged with the event count and the error, and the drained events
            // are not put back in the queue.
            if (!sent.isSuccess()) {
                LOGGER.error("Could not send " + events.size() + " events: " + sent.getError());
            }
        }
    }
}
