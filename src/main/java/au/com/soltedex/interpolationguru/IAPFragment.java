/*
 * Runs the tips screen. Each of the three tip SKUs is tied by index to a button, a progress bar
 * and a tick, and button taps go to MainActivity's billing helper and rewarded ad. Prices arrive
 * later through querySkuDetailsAsync, which writes into the arrays built in onCreateView and so
 * must run after it. The restore button queries owned purchases again, and onPurchaseUpdated
 * redraws the ticks from what Utils has stored. MainActivity drives the reward button through
 * setRewardedVisibility and rewardedAdReadyStatusChanged.
 */
package au.com.soltedex.interpolationguru;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;

import au.com.soltedex.interpolationguru.databinding.FragmentIAPBinding;

/**
 * The three tips with their prices, a restore button, and the rewarded-ad button. A tick marks
 * each tip bought.
 */
public class IAPFragment extends Fragment implements IRewarededAdListener {
    /**
     * The order here fixes the index used by the three view arrays, so a new tip needs a matching
     * button, bar and tick at the same position.
     */
    private static final String[] TIP_SKUS = {Globals.TIP_SKU_01, Globals.TIP_SKU_02, Globals.TIP_SKU_03};

    private FragmentIAPBinding mBinding;
    /** Indexed as TIP_SKUS. */
    private Button[] mTipButtons;
    /**
     * Same index as TIP_SKUS; each bar hides once the price for its tip arrives.
     */
    private ProgressBar[] mTipProgressBars;
    /**
     * Same index again; a tick is visible only while Utils records that tip as bought.
     */
    private ImageView[] mTipTicks;

    public IAPFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentIAPBinding.inflate(inflater, container, false);
        mTipButtons = new Button[] {mBinding.iap01Button, mBinding.iap02Button, mBinding.iap03Button};
        mTipProgressBars = new ProgressBar[] {mBinding.progressBar01, mBinding.progressBar02, mBinding.progressBar03};
        mTipTicks = new ImageView[] {mBinding.imageViewTick01, mBinding.imageViewTick02, mBinding.imageViewTick03};

        for (int x = 0; x < TIP_SKUS.length; x++) {
            // Copying into a final local lets each listener keep its own SKU instead of reading
            // the loop counter.
            final String sku = TIP_SKUS[x];
            mTipButtons[x].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // IAPHelper.launchBillingFlow does nothing for a tip whose details have not
                    // been fetched yet, so an early tap is silently dropped.
                    MainActivity.getIAPHelper().launchBillingFlow(getActivity(), sku);
                }
            });
        }

        mBinding.iapRestoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar shows while owned purchases are queried and hides when the listener
                // returns, whatever the result; the helper hands the purchases to MainActivity
                // before this listener runs.
                mBinding.progressBar04.setVisibility(View.VISIBLE);
                MainActivity.getIAPHelper().queryPurchasesAsync((billingResult, purchases) -> mBinding.progressBar04.setVisibility(View.INVISIBLE));
            }
        });

        mBinding.rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.getInstance().showRewardedAd();
            }
        });
        // The button starts enabled only if an ad is already loaded; later changes arrive through
        // rewardedAdReadyStatusChanged.
        mBinding.rewardButton.setEnabled(MainActivity.getInstance().getIsRewardedAdReady());

        // Ticks are drawn from stored state every time the view is created, so they come back when
        // the screen is rebuilt.
        updateTicks();

        return mBinding.getRoot();
    }

    /** Each tip button shows its price once the details arrive; its progress bar shows until then. */
    public void querySkuDetailsAsync() {
        MainActivity.getIAPHelper().querySkuDetailsAsync((billingResult, skuDetailsList) -> {
            // A failed query may give no list, and the buttons then stay disabled with their bars
            // showing.
            if (skuDetailsList == null) {
                return;
            }
            for (SkuDetails skuDetails : skuDetailsList) {
                // The index is looked up by SKU: details for TIP_SKU_02 give 1, so the second
                // button, bar and price change. A SKU not in TIP_SKUS gives -1 and is skipped.
                int x = Arrays.asList(TIP_SKUS).indexOf(skuDetails.getSku());
                if (x >= 0) {
                    mTipButtons[x].setText(skuDetails.getPrice());
                    mTipButtons[x].setEnabled(true);
                    mTipProgressBars[x].setVisibility(View.GONE);
                }
            }
        });
    }

    public void setRewardedVisibility(boolean visible) {
        mBinding.rewardButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void rewardedAdReadyStatusChanged(boolean rewardedAdReady) {
        mBinding.rewardButton.setEnabled(rewardedAdReady);
    }

    /**
     * The SKU is not used; all three ticks are recomputed, which also covers several purchases
     * arriving in one update.
     */
    public void onPurchaseUpdated(String productSku) {
        updateTicks();
    }

    private void updateTicks() {
        for (int x = 0; x < TIP_SKUS.length; x++) {
            // INVISIBLE rather than GONE keeps the tick's space, so the row layout does not shift
            // when a tip is bought.
            mTipTicks[x].setVisibility(Utils.getIsTipPurchased(TIP_SKUS[x]) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
