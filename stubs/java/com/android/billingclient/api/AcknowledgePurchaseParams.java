/*
 * Stand-in for Play Billing (version 4 API, as the app calls it), which is not rebuilt here. It is
 * not Play and answers unpaid: products and prices come from products.properties beside it, nothing
 * is owned, and a launched purchase flow completes only when a test calls completePurchase().
 */
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    private final String mPurchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String getPurchaseToken() {
        return mPurchaseToken;
    }

    public static final class Builder {
        private String mPurchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        /**
         * A null token builds here; Play Billing's build throws.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(mPurchaseToken);
        }
    }
}
