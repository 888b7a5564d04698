/*
 * Stand-in for Play Billing (version 4 API, as the app calls it), which is not rebuilt here. It is
 * not Play and answers unpaid: products and prices come from products.properties beside it, nothing
 * is owned, and a launched purchase flow completes only when a test calls completePurchase().
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String mSku;
    private final String mPurchaseToken;
    private boolean mAcknowledged;

    Purchase(String sku, String purchaseToken) {
        mSku = sku;
        mPurchaseToken = purchaseToken;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(mSku));
    }

    public int getPurchaseState() {
        // Always PURCHASED; Play Billing can also report PENDING.
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public boolean isAcknowledged() {
        return mAcknowledged;
    }

    void setAcknowledged() {
        mAcknowledged = true;
    }
}
