package im.getsocial.sdk.internal.i.a;

/** The outcome of a billing call: code 0 is OK. */
public class BillingResult {
    /**
     * Only 0 is read as OK; other codes have no names here.
     */
    public final int _code;

    public BillingResult(final int code) {
        _code = code;
    }

    @Override
    public String toString() {
        return "BillingResult{code=" + _code + "}";
    }
}
