/*
 * Receives a purchase-history query's BillingResult with the PurchaseRecord list it found.
 */
package im.getsocial.sdk.internal.i.a;

import java.util.List;

public interface QueryHistoryListener {
    void onQueryHistoryResponse(BillingResult result, List<PurchaseRecord> purchaseHistoryRecordList);
}
