package com.android.billingclient.api;

import android.content.Context;

import im.getsocial.sdk.internal.i.a.BillingClientStateListener;
import im.getsocial.sdk.internal.i.a.BillingResult;
import im.getsocial.sdk.internal.i.a.PurchaseRecord;
import im.getsocial.sdk.internal.i.a.PurchaseUpdateListener;
import im.getsocial.sdk.internal.i.a.QueryHistoryListener;
import im.getsocial.sdk.internal.i.a.SkuDetailsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A stand-in for Google Play Billing's client, which can't be had here; not Google's code. It answers as Play does for
 * an account that bought nothing, unless a test adds a purchase with {@link #addPurchase}; an app's purchases are kept
 * for its application Context.
 */
public final class BillingClient {
    private static final Map<Context, List<Purchase>> PURCHASES = new WeakHashMap<>();
    private static final BillingResult OK = new BillingResult(0);

    private final List<Purchase> purchases;

    private BillingClient(final Context context) {
        purchases = purchasesOf(context);
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static Builder newBuilder(final Context context) {
        return new Builder(context);
    }

    /** Stand-in only: the app's user bought the product of a type, as the purchase record shows. */
    public static void addPurchase(final Context context, final String skuType, final PurchaseRecord record, final SkuDetails product) {
        purchasesOf(context).add(new Purchase(skuType, record, product));
    }

    private static synchronized List<Purchase> purchasesOf(final Context context) {
        return PURCHASES.computeIfAbsent(context.getApplicationContext(), app -> new ArrayList<>());
    }

    public void startConnection(final BillingClientStateListener listener) {
        // This calls back at once on the calling thread with OK. Play Billing instead binds to the
        // Play service and reports setup later.
        listener.onSetupFinished(OK);
    }

    public void queryPurchaseHistoryAsync(final String skuType, final QueryHistoryListener listener) {
        final List<PurchaseRecord> records = new ArrayList<>();
        for (final Purchase purchase : purchases) {
            if (purchase.skuType.equals(skuType)) {
                records.add(purchase.record);
            }
        }
        listener.onQueryHistoryResponse(OK, records);
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (final Purchase purchase : purchases) {
            if (purchase.skuType.equals(params.type) && params.skus.contains(purchase.product.getSku())) {
                details.add(purchase.product);
            }
        }
        listener.onResponse(OK, details);
    }

    public static final class Builder {
        private final Context context;

        private Builder(final Context context) {
            this.context = context;
        }

        public Builder setListener(final PurchaseUpdateListener listener) {
            // The listener is dropped, so no purchase update ever reaches it. Play Billing keeps
            // this listener and sends purchase updates to it.
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context);
        }
    }

    private static final class Purchase {
        final String skuType;
        final PurchaseRecord record;
        final SkuDetails product;

        Purchase(final String skuType, final PurchaseRecord record, final SkuDetails product) {
            this.skuType = skuType;
            this.record = record;
            this.product = product;
        }
    }
}
