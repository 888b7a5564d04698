package au.com.soltedex.interpolationguru;

/**
 * Implemented by screens that offer the rewarded ad; told when an ad becomes ready or is used up.
 */
public interface IRewarededAdListener {
    /**
     * rewardedAdReady is true when an ad can be shown now.
     */
    void rewardedAdReadyStatusChanged(boolean rewardedAdReady);
}
