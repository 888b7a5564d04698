/*
 * A custom Application that loads ThreeTen time-zone data, copies the package name, label and
 * version into static fields, and keeps itself as a static singleton. Before onCreate finishes,
 * getInstance returns null and the fields hold "" and -1.
 */
package au.com.soltedex.interpolationguru;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jakewharton.threetenabp.AndroidThreeTen;

public class Application extends android.app.Application {

    /**
     * Set at the end of onCreate; null before that.
     */
    private static Application mInstance;

    public static Application getInstance() {
        return mInstance;
    }

    /**
     * Returns the same object as getInstance, typed as a Context.
     */
    public static Context getContext() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any ThreeTen date-time code uses time zones.
        AndroidThreeTen.init(this);
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mApplicationName = packageInfo.applicationInfo.name;
            // getApplicationLabel returns a CharSequence, so the result is cast.
            mApplicationLabel = (String)getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
            mVersionName = packageInfo.versionName;
            mVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Should not happen
        }

        // Published only after the static fields have been filled.
        mInstance = this;
    }

    /**
     * These defaults remain if the package lookup throws.
     */
    public static String mApplicationName = "";
    public static String mApplicationLabel = "";
    public static String mVersionName = "";
    public static int mVersionCode = -1;
}
