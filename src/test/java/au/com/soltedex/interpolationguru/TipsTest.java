/*
 * Robolectric tests of the tips screen, driven through UiDriver and the billing client's test
 * hooks: getLatest, completePurchase and sendResponse. Each test launches MainActivity through
 * StartApp and acts on the screen. It then advances the main looper so that answers the billing
 * client posts to its main handler are delivered. Finally it checks the tip flags in Utils, the
 * tick marks and the ad views. A purchase can only complete after a button click has launched a
 * flow, because completePurchase does nothing while no SKU is recorded.
 */
package au.com.soltedex.interpolationguru;

import static au.com.soltedex.interpolationguru.UiDriver.back;
import static au.com.soltedex.interpolationguru.UiDriver.idleFor;
import static au.com.soltedex.interpolationguru.UiDriver.tap;
import static au.com.soltedex.interpolationguru.UiDriver.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    /**
     * Fails unless TipsFragment is on top, then returns the view of its child fragment
     * R.id.IAPFragment, which holds the purchase buttons and ticks.
     */
    private static View tipsView(MainActivity activity) {
        Fragment tips = topScreen(activity);
        assertTrue(tips instanceof TipsFragment);
        return tips.getChildFragmentManager().findFragmentById(R.id.IAPFragment).getView();
    }

    /**
     * The ad-free state: both ad layouts and the remove-ads layout are GONE, the toolbar's first
     * menu item is hidden, and spacerView1 is VISIBLE.
     */
    private static void assertAdsGone(MainActivity activity) {
        assertEquals(View.GONE, activity.findViewById(R.id.adConstraintLayout1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adConstraintLayout2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.removeAdsConstraintLayout).getVisibility());
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().getItem(0).isVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.spacerView1).getVisibility());
    }

    @Test
    public void buyingATipRemovesTheAdsForGood() {
        MainActivity activity = StartApp.launch().get();
        // Runs 2000 ms of main-looper time so work posted during launch has run before the tap.
        idleFor(2000);
        tap(activity, R.id.removeAdsButton);
        View tips = tipsView(activity);
        // The prices come from products.properties, since querySkuDetailsAsync answers only for
        // SKUs listed there.
        assertEquals("$0.99", ((Button) tips.findViewById(R.id.iap01Button)).getText().toString());
        assertEquals("$2.99", ((Button) tips.findViewById(R.id.iap02Button)).getText().toString());
        assertEquals("$4.99", ((Button) tips.findViewById(R.id.iap03Button)).getText().toString());
        assertEquals(View.GONE, tips.findViewById(R.id.progressBar02).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.rewardButton).getVisibility());

        tips.findViewById(R.id.iap02Button).performClick();
        assertFalse(Utils.getIsTipPurchased(Globals.TIP_SKU_02));
        // completePurchase calls the app's listener at once with OK and a purchase carrying a
        // random token, and records it as owned. The 100 ms idle then lets the posted acknowledge
        // answer arrive.
        BillingClient.getLatest().completePurchase();
        idleFor(100);

        assertTrue(Utils.getIsTipPurchased(Globals.TIP_SKU_02));
        List<Purchase> owned = new ArrayList<>();
        // queryPurchasesAsync snapshots the owned purchases and answers on the main looper. Index
        // 0 is the only purchase this test made, and it reads as acknowledged only if the app
        // acknowledged it with its token.
        BillingClient.getLatest().queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> owned.addAll(purchases));
        idleFor(100);
        assertTrue(owned.get(0).isAcknowledged());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.imageViewTick02).getVisibility());
        // An unbought tip's tick is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, tips.findViewById(R.id.imageViewTick01).getVisibility());
        assertAdsGone(activity);

        back(topScreen(activity));
        assertNull(topScreen(activity));
        // A fresh activity after the screen is closed must still hide the ads, so the flag
        // outlives the activity.
        MainActivity next = StartApp.launch().get();
        idleFor(2000);
        assertAdsGone(next);
    }

    @Test
    public void restoreBringsBackAnOwnedTip() {
        MainActivity activity = StartApp.launch().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Opens the tips screen through the toolbar's first menu item rather than the remove-ads
        // button.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        idleFor(500);
        View tips = tipsView(activity);
        tips.findViewById(R.id.iap03Button).performClick();
        BillingClient.getLatest().completePurchase();
        idleFor(100);
        // As after a reinstall: Play still has the purchase, the phone has lost the flag.
        Utils.setIsTipPurchased(Globals.TIP_SKU_03, false);

        tips.findViewById(R.id.iapRestoreButton).performClick();
        // The progress bar is checked before any idling, so it must show during the click itself.
        assertEquals(View.VISIBLE, tips.findViewById(R.id.progressBar04).getVisibility());
        // Delivers the restore answer; the client still owns SKU_03, so the cleared flag is set
        // again.
        idleFor(100);
        assertTrue(Utils.getIsTipPurchased(Globals.TIP_SKU_03));
        assertEquals(View.VISIBLE, tips.findViewById(R.id.imageViewTick03).getVisibility());
        assertEquals(View.INVISIBLE, tips.findViewById(R.id.progressBar04).getVisibility());
    }

    @Test
    public void alreadyOwnedStoresATipAndNotOwnedClearsIt() {
        // Only needs the app to have built a client, so that getLatest and its listener exist.
        StartApp.launch();
        idleFor(100);

        // No SKU_01 purchase is owned, so sendResponse passes a new purchase for it along with
        // ITEM_ALREADY_OWNED.
        BillingClient.getLatest().sendResponse(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, Globals.TIP_SKU_01);
        idleFor(100);
        assertTrue(Utils.getIsTipPurchased(Globals.TIP_SKU_01));

        BillingClient.getLatest().sendResponse(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, Globals.TIP_SKU_01);
        // This is checked without idling, so the flag must be cleared inside the listener call
        // itself.
        assertFalse(Utils.getIsTipPurchased(Globals.TIP_SKU_01));
    }
}
