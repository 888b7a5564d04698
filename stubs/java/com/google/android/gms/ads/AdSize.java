/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: only the members that the app calls.
 * It serves no real ads; a banner "loads" at once and shows a plain box of its size.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** Height in dp of the stand-in's anchored banner. */
    private static final int ANCHORED_BANNER_HEIGHT = 50;

    private final int mWidth;
    private final int mHeight;

    private AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /** Keeps the given width in dp, with the height of a standard banner. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed; the library derives it from the device.
        return new AdSize(width, ANCHORED_BANNER_HEIGHT);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
