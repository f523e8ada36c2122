/*
 * Receives the BillingResult of a billing client's setup, where code 0 means OK.
 */
package im.getsocial.sdk.internal.i.a;

public interface BillingClientStateListener {
    void onSetupFinished(BillingResult result);
}
