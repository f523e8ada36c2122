package im.getsocial.sdk.internal.i.a;

/** A purchase from the billing history: Play's JSON of it and its signature. */
public class PurchaseRecord {
    /**
     * Both strings are set once, in the constructor.
     */
    public final String _json;
    public final String _signature;

    public PurchaseRecord(final String json, final String signature) {
        _json = json;
        _signature = signature;
    }
}
