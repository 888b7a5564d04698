/*
 * Stand-in for Play Billing (version 4 API, as the app calls it), which is not rebuilt here. It is
 * not Play and answers unpaid: products and prices come from products.properties beside it, nothing
 * is owned, and a launched purchase flow completes only when a test calls completePurchase().
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    private final List<String> mSkusList;

    private SkuDetailsParams(List<String> skusList) {
        mSkusList = skusList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<String> getSkusList() {
        return mSkusList;
    }

    public static final class Builder {
        private List<String> mSkusList = new ArrayList<>();

        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            mSkusList = new ArrayList<>(skusList);
            return this;
        }

        /** The stand-in sells in-app products only. */
        public Builder setType(String type) {
            // The type is dropped; Play Billing queries only products of that type.
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(mSkusList);
        }
    }
}
