/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: only the members that the app calls.
 * It serves no real ads; a banner "loads" after a second and shows a plain box of its size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener mAdListener;
    private AdSize mAdSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Every ad unit gets the same plain box from the stand-in. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** Time that the stand-in takes to "fetch" a banner, as a request over the network would. */
    private static final long LOAD_MILLIS = 1000;

    /** "Loads" a plain grey box and reports it loaded on the main thread, as the SDK does. */
    public void loadAd(AdRequest adRequest) {
        // Goes ahead even with no ad size or ad unit ID set, unlike the SDK, which throws
        // IllegalStateException.
        setBackgroundColor(Color.LTGRAY);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        }, LOAD_MILLIS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAdSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(mAdSize.getWidth() * density), Math.round(mAdSize.getHeight() * density));
    }
}
