/*
 * Stand-in for Play Billing (version 4 API, as the app calls it), which is not rebuilt here. It is
 * not Play and answers unpaid: products and prices come from products.properties beside it, nothing
 * is owned, and a launched purchase flow completes only when a test calls completePurchase().
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String mSku;
    private final String mPrice;

    SkuDetails(String sku, String price) {
        mSku = sku;
        mPrice = price;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }
}
