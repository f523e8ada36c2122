package im.getsocial.sdk.internal.i.a;

/** Told by the billing client of purchases made while the app runs; the SDK tracks those from the history. */
public class PurchaseUpdateListener {
}
