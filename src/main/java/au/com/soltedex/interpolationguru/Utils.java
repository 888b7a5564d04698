/*
 * Groups static helpers: conversions between dp and pixels based on the system display metrics,
 * and getters and setters for settings kept in the default SharedPreferences of the context from
 * Application.getContext(). Each getter and setter pair shares one key string, and some keys take
 * a product id or version code suffix so values are stored per product or per version.
 * shouldPromptForReview combines a stored call counter with the install time to throttle review
 * prompts. The private constructor keeps the class from being instantiated.
 */
package au.com.soltedex.interpolationguru;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Calendar;

import org.threeten.bp.Instant;

public class Utils {

    private Utils() {
    }

    /**
     * A sentinel below -99 means the metrics have not been read yet; dpToPxF replaces it with the
     * real density on first use.
     */
    private static float mDensity = -99.99f;
    private static DisplayMetrics mDisplayMetrics;

    public static float dpToPxF(float dp) {
        // Metrics are fetched once and reused, so later calls skip the lookup; dpToPx and pxToDp
        // instead read the density on every call.
        if(mDensity < -99) {
            mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
            mDensity = mDisplayMetrics.density;
        }
        // applyDimension scales by the cached metrics' density, e.g. 16 dp at density 2.0 gives
        // 32.0 px as a float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics);
    }

    public static int dpToPx(float dp) {
        float px = dp * Resources.getSystem().getDisplayMetrics().density;
        // Rounded to the nearest pixel: 10 dp at density 2.625 is 26.25 px, returned as 26.
        return Math.round(px);
    }

    public static int pxToDp(float px) {
        // Reverse of dpToPx with the same rounding: 100 px at density 2.625 is about 38.1 dp,
        // returned as 38.
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean getIsTipPurchased(String productId) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        // The key is the product id prefixed with TIP_, and a product never stored reads as not
        // purchased.
        return sharedPreferences.getBoolean("TIP_" + productId, false);
    }

    public static void setIsTipPurchased(String productId, boolean isPurchased) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("TIP_" + productId, isPurchased);
        // commit writes synchronously, so the flag is saved before this returns; several other
        // setters here use the asynchronous apply instead.
        editor.commit();
    }

    private static int getReviewCounter() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        return sharedPreferences.getInt("REVIEW_COUNTER", 0);
    }

    public static void setReviewCounter(int count) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("REVIEW_COUNTER", count);
        editor.apply();
    }

    /// Only prompt every 5th time and wait at least a week after install
    public static boolean shouldPromptForReview() {
        int reviewCounter = getReviewCounter();
        // The counter is bumped on every call, but the check below uses the value read before the
        // increment.
        setReviewCounter(reviewCounter + 1);

        long firstInstallTime;
        try {
            firstInstallTime =
                    Application.getContext().getPackageManager().getPackageInfo(Application.getContext().getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info, the install time is treated as ten days back, which always
            // passes the week test; 10*24*60*60*1000 is 864,000,000 ms and fits in an int.
            firstInstallTime = Calendar.getInstance().getTimeInMillis() - (10 * 24 * 60 * 60 * 1000); // Default to 10 days ago
        }
        // A week is 7*24*60*60*1000 = 604,800,000 ms, also within int range.
        boolean weekHasPassed = Calendar.getInstance().getTimeInMillis() - firstInstallTime > (7 * 24 * 60 * 60 * 1000);

        // Prompts on calls where the stored count was 0, 5, 10 and so on, so the first call
        // prompts once a week has passed and the next chance comes five calls later; a multiple
        // that lands before the week is up is skipped, not deferred.
        return reviewCounter % 5 == 0 && weekHasPassed;
    }

    public static boolean getIgnoreUpgrade(int versionCode) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        return sharedPreferences.getBoolean("IGNORE_VERSION_UPGRADE_" + versionCode, false);
    }

    public static void setIgnoreUpgrade(int versionCode, boolean ignore) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IGNORE_VERSION_UPGRADE_" + versionCode, ignore);
        editor.commit();
    }

    public static Instant getDeferredUpgradeDate(int versionCode) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        // A missing entry reads as 0, giving the epoch instant; values are stored as whole
        // seconds, so any sub-second part passed to the setter is dropped.
        long epochSeconds = sharedPreferences.getLong("DEFERRED_UPDATE_DATE_" + versionCode, 0);
        return Instant.ofEpochSecond(epochSeconds);
    }

    public static void setDeferredUpgradeDate(int versionCode, Instant instant) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("DEFERRED_UPDATE_DATE_" + versionCode, instant.getEpochSecond());
        editor.apply();
    }

    public static boolean getFirstEverLaunch() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        // Defaults to true, so a fresh install counts as the first launch until false is stored.
        return sharedPreferences.getBoolean("FIRST_EVER_LAUNCH", true);
    }

    public static void setFirstEverLaunch(boolean firstTime) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("FIRST_EVER_LAUNCH", firstTime);
        editor.apply();
    }

    public static boolean getOpenKeyboardOnLaunch() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        return sharedPreferences.getBoolean("OPEN_KEYBOARD_ON_LAUNCH", false);
    }

    public static void setOpenKeyboardOnLaunch(boolean open) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("OPEN_KEYBOARD_ON_LAUNCH", open);
        editor.apply();
    }

    public static boolean getUseDecimalPadKeyboard() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        // Defaults to true, so the decimal pad is the keyboard type until another choice is
        // stored.
        return sharedPreferences.getBoolean("USE_DECIMAL_PAD_KEYBOARD", true);
    }

    public static void setUseDecimalPadKeyboard(boolean useDecimalPad) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("USE_DECIMAL_PAD_KEYBOARD", useDecimalPad);
        editor.apply();
    }
}
