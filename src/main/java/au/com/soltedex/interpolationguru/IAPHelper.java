package au.com.soltedex.interpolationguru;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Talks to Play Billing for MainActivity, which receives every purchase update through its
 * onPurchasesUpdated, including the purchases owned from before, fetched once connected.
 */
public class IAPHelper {
    private final MainActivity mActivity;
    private BillingClient mBillingClient;
    private ArrayList<String> mSkuList;
    /** Filled as the details arrive; a tip can only be bought once its details are here. */
    private final Map<String, SkuDetails> mSkuDetails = new HashMap<>();

    public IAPHelper(MainActivity activity) {
        mActivity = activity;
    }

    /**
     * Call this first: every other method uses mBillingClient, which stays null until here.
     */
    public void setupBillingClient(ArrayList<String> skuList) {
        mSkuList = skuList;
        // Purchase updates go to MainActivity, which is the listener.
        mBillingClient = BillingClient.newBuilder(mActivity)
                .setListener(mActivity)
                .enablePendingPurchases()
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The details and owned purchases are fetched only on a working connection;
                // otherwise no tip can be bought.
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    querySkuDetailsAsync(null);
                    queryPurchasesAsync(null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Fetches the details of the tips, keeps them, and hands them to the listener if there is one.
     */
    public void querySkuDetailsAsync(SkuDetailsResponseListener listener) {
        // Only in-app products are asked for, and only the SKUs given at setup.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(mSkuList)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        mBillingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // A null list caches nothing, but the listener is still called.
            if (skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    // Keyed by SKU, so a later answer replaces the earlier details.
                    mSkuDetails.put(skuDetails.getSku(), skuDetails);
                }
            }
            if (listener != null) {
                listener.onSkuDetailsResponse(billingResult, skuDetailsList);
            }
        });
    }

    /**
     * Fetches the purchases already owned and hands them to MainActivity.onPurchasesUpdated, which
     * restores the tips bought; then tells the listener if there is one.
     */
    public void queryPurchasesAsync(PurchasesResponseListener listener) {
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            // Owned purchases take the same path as new ones, before the listener hears of them.
            mActivity.onPurchasesUpdated(billingResult, purchases);
            if (listener != null) {
                listener.onQueryPurchasesResponse(billingResult, purchases);
            }
        });
    }

    public void launchBillingFlow(Activity activity, String sku) {
        SkuDetails skuDetails = mSkuDetails.get(sku);
        // A SKU that is unknown or has no details yet starts no flow and gives no sign.
        if (skuDetails != null) {
            mBillingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        }
    }

    /** Play refunds a purchase that is not acknowledged within three days. */
    public void acknowledgePurchase(Purchase purchase) {
        // Purchases already acknowledged are left alone.
        if (purchase.isAcknowledged() == false) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            mBillingClient.acknowledgePurchase(params, billingResult -> {
            });
        }
    }
}
