package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A stand-in for Google Play Billing's product details, which can't be had here; not Google's code. Made from Play's JSON. */
public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(final String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }
}
