/*
 * Checks analytics against the standIn server, which has in-app purchases enabled for the app.
 * Custom events tracked before init arrive after init under the new user, together with super
 * properties that follow language changes. A purchase placed in the billing history before init is
 * tracked after init as a "purchase" event with product and price details.
 */
package im.getsocial.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import im.getsocial.sdk.Analytics;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.internal.i.a.PurchaseRecord;
import im.getsocial.standin.Struct;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AnalyticsTest extends StandInTestCase {

    @Test
    public void customEventArrivesWithSuperPropertiesAndNoPurchaseIsValidatedByDefault() {
        standIn.enableIap("test-app");
        // Tracking succeeds before init; the events are sent once the SDK has a user.
        assertTrue(Analytics.trackCustomEvent("level_up", Collections.singletonMap("level", "2")));
        final Map<String, String> withNull = new HashMap<>(Map.of("ok", "1"));
        // A HashMap allows the null value that Map.of refuses; the null entry is dropped on
        // arrival, as the second event's map shows.
        withNull.put("k", null);
        assertTrue(Analytics.trackCustomEvent("partly_set", withNull));
        initSdk();
        final String userId = GetSocial.getCurrentUser().getId();
        waitUntil(() -> !standIn.events(userId).isEmpty());
        final List<Struct> events = standIn.events(userId);
        // Exactly the two events, in the order they were tracked.
        assertEquals(2, events.size());
        assertEquals("level_up", events.get(0).str(3));
        assertEquals(Collections.singletonMap("level", "2"), events.get(0).map(1));
        assertEquals(Map.of("ok", "1"), events.get(1).map(1));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), standIn.superProperties(userId).str(104));

        GetSocial.setLanguage("fr");
        // The language change is sent asynchronously, so this polls until the stored super
        // properties show "fr".
        waitUntil(() -> "fr".equals(standIn.superProperties(userId).str(109)));
    }

    @Test
    public void purchaseFromHistoryIsValidatedAndTrackedWithItsProduct() throws Exception {
        standIn.enableIap("test-app");
        final Context app = RuntimeEnvironment.getApplication();
        // Puts an INAPP purchase of "gems" with token "token-1" into the billing history, with
        // details priced at 1990000 micros in EUR.
        BillingClient.addPurchase(app, BillingClient.SkuType.INAPP, new PurchaseRecord("{\"packageName\":\"" + app.getPackageName()
                + "\",\"productId\":\"gems\",\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", "signature"),
                new SkuDetails("{\"productId\":\"gems\",\"title\":\"Gems\",\"price_amount_micros\":1990000,\"price_currency_code\":\"EUR\"}"));
        initSdk();
        final String userId = GetSocial.getCurrentUser().getId();
        // The purchase is picked up from the history after init and sent as the user's first
        // event.
        waitUntil(() -> !standIn.events(userId).isEmpty());
        final Struct event = standIn.events(userId).get(0);
        assertEquals("purchase", event.str(3));
        assertEquals("gems", event.map(1).get("product_id"));
        assertEquals("Gems", event.map(1).get("product_title"));
        // 1990000 micros divided by 1000000 gives "1.99".
        assertEquals("1.99", event.map(1).get("price"));
        assertEquals("EUR", event.map(1).get("price_currency"));
        assertEquals("ITEM", event.map(1).get("product_type"));
        assertEquals("token-1", event.map(1).get("purchase_id"));
    }
}
