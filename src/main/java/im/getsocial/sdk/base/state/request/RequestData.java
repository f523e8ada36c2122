package im.getsocial.sdk.base.state.request;

import java.util.Map;

/** Data the SDK hands the API with a user refresh, such as the hash of the friend list it sent. */
public final class RequestData {
    /**
     * Public and mutable. It is null until the caller sets it.
     */
    public Map<String, String> parameters;
}
