package im.getsocial.sdk.internal.i;

import android.content.Context;
import android.content.SharedPreferences;

import im.getsocial.sdk.Analytics;
import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.api.SdkApiGateway;
import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;
import im.getsocial.sdk.internal.core.inject.Injector;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's purchases: sends those Play Billing knows to the API for validation, and keeps and tracks each validated
 * purchase once.
 */
public class PurchaseRepository {
    private static final Logger LOGGER = LoggerFactory.getLogger(PurchaseRepository.class);

    /**
     * Validates the purchase records (a JSON array of Play's records, and one of their signatures) of one product type;
     * the valid ones get their product details from the {@link BillingProcessor}.
     */
    public void validate(final byte[] purchases, final byte[] signatures, final String productType, final boolean newPurchase)
            throws JSONException {
        // Decoded as UTF-8 and passed on unchanged to the BillingProcessor.
        final String signatureBase = new String(signatures, StandardCharsets.UTF_8);
        final Result<List<String>> valid = Injector.get(SdkApiGateway.class)
                .validatePurchases(new String(purchases, StandardCharsets.UTF_8), signatureBase, productType);
        // A failed validation is only logged, and nothing is kept or tracked.
        if (!valid.isSuccess()) {
            LOGGER.error("Purchases were not validated: " + valid.getError());
            return;
        }
        final List<PurchaseData> validPurchases = new ArrayList<>();
        // A record missing a field throws JSONException to the caller, and the records after it
        // are skipped.
        for (final String record : valid.getValue()) {
            final JSONObject json = new JSONObject(record);
            // purchaseTime is in milliseconds and is divided down to whole seconds, e.g. 12345
            // becomes 12.
            validPurchases.add(new PurchaseData()
                    .withProductId(json.getString("productId"))
                    .withPurchaseId(json.getString("purchaseToken"))
                    .withPurchaseDate(json.getLong("purchaseTime") / 1000));
        }
        // Called even with an empty list.
        Injector.get(BillingProcessor.class).updateWithProductDetails(validPurchases, productType, signatureBase);
    }

    /** Keeps a validated purchase with its product type; a purchase not kept before is tracked as a purchase event. */
    public void store(final PurchaseData purchase, final String productType, final String signatureBase) {
        final SharedPreferences stored = Injector.get(Context.class).getSharedPreferences("getsocial_purchases", Context.MODE_PRIVATE);
        // The purchase id is the key, so a purchase seen again in a later query is neither stored
        // nor tracked twice.
        if (!stored.contains(purchase.getPurchaseId())) {
            stored.edit().putString(purchase.getPurchaseId(), productType).apply();
            Analytics.trackPurchaseEvent(purchase);
        }
    }
}
