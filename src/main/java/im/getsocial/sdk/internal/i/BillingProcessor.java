package im.getsocial.sdk.internal.i;

import im.getsocial.sdk.iap.PurchaseData;

import java.util.List;

/** Reads the purchases of the device's Play Billing and gives the validated ones their product details. */
public interface BillingProcessor {
    void queryPurchaseHistory();

    /**
     * signatureBase is the signature text the purchases were validated with.
     */
    void updateWithProductDetails(List<PurchaseData> purchases, String productType, String signatureBase);

    void onPurchasesUpdated();
}
