/*
 * Connects Google Play Billing to the SDK's purchase repository. It reads purchase history, in-app
 * items and then subscriptions, and hands the raw JSON and signatures to the repository for
 * validation. It also fills PurchaseData with price, title and currency from cached SkuDetails
 * before storing it. Each billing call goes through connect, which saves a runnable in
 * cachedRunnable and runs it once client setup finishes, or at once when a client exists and no
 * new one is forced. Exceptions are caught and logged rather than passed to callers.
 */
package im.getsocial.sdk.internal.i;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;
import im.getsocial.sdk.internal.i.a.BillingClientStateListener;
import im.getsocial.sdk.internal.i.a.BillingResult;
import im.getsocial.sdk.internal.i.a.PurchaseRecord;
import im.getsocial.sdk.internal.i.a.PurchaseUpdateListener;
import im.getsocial.sdk.internal.i.a.QueryHistoryListener;
import im.getsocial.sdk.internal.i.a.SkuDetailsListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class BillingManager implements BillingProcessor {

    /**
     * One logger is shared by the class and its anonymous listeners.
     */
    static final Logger LOGGER = LoggerFactory.getLogger(BillingManager.class);

    /**
     * Set by Injector.inject in the constructor; connect needs it to build the client.
     */
    @Inject
    Context context;

    /**
     * Null until the first connect, and replaced on every forced connect.
     */
    BillingClient billingClient;

    final PurchaseRepository purchaseRepository;
    /**
     * Maps SKU to details, filled from querySkuDetailsAsync responses and never cleared, so each
     * SKU is fetched at most once after a successful response.
     */
    final Map<String, SkuDetails> skuDetails;

    /**
     * Play prices come in micros, 1,000,000 per currency unit.
     */
    private static final BigDecimal MICROS_PER_UNIT = new BigDecimal(1000000);

    public BillingManager(final PurchaseRepository purchaseRepository) {
        // Injection runs before anything else, so context is set before any billing call.
        Injector.inject(this);

        this.purchaseRepository = purchaseRepository;
        this.skuDetails = new HashMap<>();
    }

    /**
     * cachedRunnable holds only the latest runnable and isn't cleared after it runs, so an earlier
     * call's runnable is lost if another connect starts before setup finishes.
     */
    final void connect(final boolean forceNewClient, final Runnable runnable) {
        LOGGER.debug("Setup billing thread, forced: " + forceNewClient);
        cachedRunnable = runnable;
        // An existing client is reused only when no new one is forced; readPurchaseHistory and
        // updateWithProductDetails always force one.
        if (billingClient != null && !forceNewClient) {
            runCachedRunnable();
            return;
        }

        try {
            // Looper.prepare throws if the thread already has a looper, hence the check.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            billingClient = BillingClient.newBuilder(context)
                    .setListener(new PurchaseUpdateListener())
                    .build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onSetupFinished(final BillingResult result) {
                    LOGGER.debug("Billing client setup finished, response: " + result);
                    // The setup result isn't checked, so the runnable runs even after a failed
                    // setup.
                    runCachedRunnable();
                }
            });
        } catch (final Throwable t) {
            // If building or starting the client throws, the cached runnable never runs.
            LOGGER.debug("Could not start BillingClient.");
            LOGGER.error(t);
        }
    }

    /**
     * Only purchases with cached details are priced and stored; others are skipped. Example:
     * 1990000 micros divided by 1,000,000 gives 1.99. Dividing by a power of ten always
     * terminates, so divide with no rounding mode can't throw here.
     */
    private void applyProductDetails(final List<PurchaseData> purchases, final String productType, final String signatureBase) {
        try {
            for (final PurchaseData purchase : purchases) {
                final SkuDetails details = skuDetails.get(purchase.getProductId());
                if (details != null) {
                    final long priceMicros = details.getPriceAmountMicros();
                    final BigDecimal priceDecimal = new BigDecimal(priceMicros);
                    final BigDecimal price = priceDecimal.divide(MICROS_PER_UNIT);
                    // A productType of "subs" in any case maps to SUBSCRIPTION, and any other
                    // value maps to ITEM.
                    purchase.withPrice(price.floatValue())
                            .withProductTitle(details.getTitle())
                            .withPriceCurrency(details.getPriceCurrencyCode())
                            .withProductType("subs".equalsIgnoreCase(productType) ? PurchaseData.ProductType.SUBSCRIPTION : PurchaseData.ProductType.ITEM);
                    purchaseRepository.store(purchase, productType, signatureBase);
                }
            }
        } catch (final Throwable t) {
            // An exception on one purchase stops the remaining purchases from being processed.
            LOGGER.debug("Error while updating purchases with product details.");
            LOGGER.error(t);
        }
    }

    private Runnable cachedRunnable;

    /**
     * Runs synchronously on whatever thread called it, whether that is connect itself or the setup
     * listener.
     */
    final void runCachedRunnable() {
        if (cachedRunnable != null) {
            LOGGER.debug("Calling cached runnable");
            cachedRunnable.run();
        }
    }

    /**
     * Signals that one history read has finished so the next one can start.
     */
    interface HistoryCallback {
        void onComplete();
    }

    @Override
    public final void queryPurchaseHistory() {
        LOGGER.debug("Checking purchase history");

        // In-app purchases are read first, subscriptions once those are done
        connect(false, new Runnable() {
            @Override
            public void run() {
                // readPurchaseHistory forces a fresh client, so this outer connect only delays the
                // chain until some client exists.
                readPurchaseHistory(BillingClient.SkuType.INAPP, new HistoryCallback() {
                    @Override
                    public void onComplete() {
                        // A null callback ends the chain after subscriptions.
                        readPurchaseHistory(BillingClient.SkuType.SUBS, null);
                    }
                });
            }
        });
    }

    /**
     * The callback fires from the response listener whatever the result code, so subscriptions are
     * read even if the in-app read failed; it isn't called if the query itself throws.
     */
    private void readPurchaseHistory(final String productType, final HistoryCallback callback) {
        try {
            LOGGER.debug("Reading purchase history, product type: " + productType);
            connect(true, new Runnable() {
                @Override
                public void run() {
                    try {
                        LOGGER.debug("Invoke queryPurchaseHistoryAsync method to get purchase history");
                        billingClient.queryPurchaseHistoryAsync(
                                productType,
                                new QueryHistoryListener() {
                                    @Override
                                    public void onQueryHistoryResponse(final BillingResult result, final List<PurchaseRecord> purchaseHistoryRecordList) {
                                        LOGGER.debug("QueryPurchaseHistoryAsync response: " + result);
                                        // Only a zero code counts as success and leads to
                                        // validation; on any other code the history is ignored.
                                        if (result._code == 0) {
                                            LOGGER.debug("purchase history response code:" + result._code + ", size: " + purchaseHistoryRecordList.size());
                                            validatePurchases(purchaseHistoryRecordList, productType);
                                        }
                                        if (callback != null) {
                                            callback.onComplete();
                                        }
                                    }
                                });
                    } catch (final Throwable t) {
                        LOGGER.debug("Error while reading purchase history.");
                        LOGGER.error(t);
                    }
                }
            });
        } catch (final Throwable t) {
            LOGGER.debug("Error while reading purchase history.");
            LOGGER.error(t);
        }
    }

    /**
     * The JSON and the signature at the same index belong to the same record. Each list is sent as
     * a JSON array string in UTF-8 bytes, and an empty history sends nothing.
     */
    private void validatePurchases(final List<PurchaseRecord> purchaseHistoryRecordList, final String productType) {
        try {
            final List<String> jsonList = new ArrayList<>();
            final List<String> signatureList = new ArrayList<>();

            for (final PurchaseRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
                jsonList.add(purchaseHistoryRecord._json);
                signatureList.add(purchaseHistoryRecord._signature);
            }
            // Both lists are filled in the same loop, so their sizes always match and the real
            // guard is emptiness.
            if (!jsonList.isEmpty() && jsonList.size() == signatureList.size()) {
                purchaseRepository.validate(
                        new JSONArray(jsonList).toString().getBytes("UTF-8"),
                        new JSONArray(signatureList).toString().getBytes("UTF-8"),
                        productType,
                        false);
            }
        } catch (final Throwable t) {
            LOGGER.debug("Error while validating purchases.");
            LOGGER.error(t);
        }
    }

    /**
     * Only product IDs missing from the cache are queried; if every one is cached, details are
     * applied at once with no connection. A product ID that repeats in purchases is listed once
     * per occurrence.
     */
    @Override
    public final void updateWithProductDetails(final List<PurchaseData> purchases, final String productType, final String signatureBase) {
        final List<String> missingSkus = new ArrayList<>();
        for (final PurchaseData purchase : purchases) {
            if (!skuDetails.containsKey(purchase.getProductId())) {
                missingSkus.add(purchase.getProductId());
            }
        }
        try {
            LOGGER.debug("Getting product details of " + missingSkus);
            if (missingSkus.isEmpty()) {
                applyProductDetails(purchases, productType, signatureBase);
                return;
            }
            connect(true, new Runnable() {
                @Override
                public void run() {
                    try {
                        final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                .setType(productType)
                                .setSkusList(missingSkus)
                                .build();
                        billingClient.querySkuDetailsAsync(params, new SkuDetailsListener() {
                            @Override
                            public void onResponse(final BillingResult result, final List<SkuDetails> skuDetails) {

                                LOGGER.debug("Received product details, result:" + result);
                                // On a non-zero code or a null list nothing is cached, but
                                // applyProductDetails still runs and stores only the purchases
                                // whose details were already known.
                                if (result._code == 0 && skuDetails != null) {
                                    for (final SkuDetails details : skuDetails) {
                                        // The outer class is named explicitly because the
                                        // parameter skuDetails hides the field.
                                        BillingManager.this.skuDetails.put(details.getSku(), details);
                                    }
                                }
                                applyProductDetails(purchases, productType, signatureBase);
                            }
                        });
                    } catch (final Throwable t) {
                        LOGGER.debug("Error while getting product details.");
                        LOGGER.error(t);
                    }
                }
            });
        } catch (final Throwable t) {
            LOGGER.debug("Error while fetching product details.");
            LOGGER.error(t);
        }
    }

    /**
     * Does nothing; purchase updates are handled elsewhere.
     */
    @Override
    public final void onPurchasesUpdated() {

    }

}
