/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: only the members that the app calls.
 * It serves no real ads; a banner "loads" at once and shows a plain box of its size.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback mFullScreenContentCallback;

    private RewardedAd() {
    }

    /** Hands a new ad to the callback on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        // Always loads and ignores the ad unit ID; the SDK can call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        mFullScreenContentCallback = fullScreenContentCallback;
    }

    /** Shows nothing: reports the ad shown, the reward earned, then the ad dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (mFullScreenContentCallback != null) {
            mFullScreenContentCallback.onAdShowedFullScreenContent();
        }
        rewardListener.onUserEarnedReward(new RewardItem() {
        });
        if (mFullScreenContentCallback != null) {
            mFullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
