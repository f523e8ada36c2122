package com.android.billingclient.api;

import java.util.List;

/** A stand-in for Google Play Billing's product details query, which can't be had here; not Google's code. */
public final class SkuDetailsParams {
    String type;
    List<String> skus;

    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        private Builder() {
        }

        public Builder setType(final String type) {
            params.type = type;
            return this;
        }

        public Builder setSkusList(final List<String> skus) {
            params.skus = skus;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
