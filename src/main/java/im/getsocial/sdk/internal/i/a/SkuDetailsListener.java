/*
 * Receives a product-details query's BillingResult together with the Play Billing SkuDetails
 * found.
 */
package im.getsocial.sdk.internal.i.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsListener {
    void onResponse(BillingResult result, List<SkuDetails> skuDetails);
}
