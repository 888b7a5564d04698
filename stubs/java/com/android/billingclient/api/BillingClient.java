/*
 * Stand-in for Play Billing (version 4 API, as the app calls it), which is not rebuilt here. It is
 * not Play and answers unpaid: products and prices come from products.properties beside it, nothing
 * is owned, and a launched purchase flow completes only when a test calls completePurchase().
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    private static BillingClient sLatest;

    private final PurchasesUpdatedListener mListener;
    /** Like Play's library, every answer arrives on the main thread. */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Purchase> mOwned = new LinkedHashMap<>();
    private String mLaunchedSku;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * This does nothing; Play Billing's build() throws unless it was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            sLatest = new BillingClient(mListener);
            return sLatest;
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        // Always connects with OK; onBillingServiceDisconnected is never called.
        mMainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        Properties products = loadProducts();
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            String price = products.getProperty(sku);
            if (price != null) {
                details.add(new SkuDetails(sku, price));
            }
        }
        mMainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        // skuType is ignored, and every owned product is returned whatever its type.
        List<Purchase> owned = new ArrayList<>(mOwned.values());
        mMainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    /** Opens no purchase screen: the flow stays open until a test completes it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mLaunchedSku = params.getSkuDetails().getSku();
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int responseCode = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : mOwned.values()) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.setAcknowledged();
                responseCode = BillingResponseCode.OK;
            }
        }
        BillingResult result = new BillingResult(responseCode);
        mMainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static Properties loadProducts() {
        Properties products = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("products.properties")) {
            products.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return products;
    }

    /** For tests: the client that the app built last. */
    public static BillingClient getLatest() {
        return sLatest;
    }

    /** For tests: the user pays in the flow launched last; Play sends OK with a new purchase. */
    public void completePurchase() {
        if (mLaunchedSku == null) {
            return;
        }
        Purchase purchase = new Purchase(mLaunchedSku, UUID.randomUUID().toString());
        mLaunchedSku = null;
        mOwned.put(purchase.getSkus().get(0), purchase);
        mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
    }

    /** For tests: Play answers with this code about this product, as after a flow or a restore. */
    public void sendResponse(int responseCode, String sku) {
        if (responseCode == BillingResponseCode.ITEM_NOT_OWNED) {
            mOwned.remove(sku);
        }
        Purchase purchase = mOwned.getOrDefault(sku, new Purchase(sku, UUID.randomUUID().toString()));
        mListener.onPurchasesUpdated(new BillingResult(responseCode), Collections.singletonList(purchase));
    }
}
