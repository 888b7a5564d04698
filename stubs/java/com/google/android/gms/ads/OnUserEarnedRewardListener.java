/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: only the members that the app calls.
 * It serves no real ads; a banner "loads" at once and shows a plain box of its size.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
