/*
 * Computes a linear interpolation between two points entered as text, shows the result in the Y
 * field, and saves the inputs in the activity's private preferences. Every edit to the five input
 * fields runs calculateY, which validates, computes with BigDecimal, writes Y and saves the
 * inputs, so the swap, clear and restore paths all reach the calculation through those text
 * watchers. When no tip SKU is recorded as purchased, two adaptive banners are loaded and revealed
 * together once both have loaded, and a rewarded ad is kept preloaded for fragments to query.
 * Billing results flow from onPurchasesUpdated into locally stored purchase flags and the visible
 * layout. Two tasks scheduled after startup may show an in-app review prompt and an update dialog
 * driven by a downloaded XML file.
 */
package au.com.soltedex.interpolationguru;

import android.animation.LayoutTransition;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;
import androidx.window.layout.WindowMetricsCalculator;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.math.NumberUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The activity is handed to IAPHelper when it is built; as a PurchasesUpdatedListener it receives
 * billing results in onPurchasesUpdated and turns them into stored tip flags and layout changes.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener
{
        /**
         * Holds the most recently created activity, returned by getInstance; every onCreate
         * replaces it, and it stays null until the first onCreate runs.
         */
        private static MainActivity mMainActivity;
        /**
         * Shared billing helper, rebuilt in every onCreate with this activity and the three tip
         * SKUs, and handed out through getIAPHelper.
         */
        private static IAPHelper mIAPHelper;

        private final boolean               USE_ADAPTIVE_BANNERS = true;
        private MenuItem                    mRemoveAdsMenu;
        private FrameLayout                 mFrameLayout;
        private Toolbar                     mToolbar;
        private EditText                    mEditTextX0, mEditTextY0, mEditTextX, mEditTextY, mEditTextX1, mEditTextY1;
        private Button                      mSwapButton, mCopyYButton, mClearButton, mSettingsButton, mAboutButton, mRemoveAdsButton;
        private ConstraintLayout            mAboutConstraintLayout, mRemoveAdsConstraintLayout, mAdViewHolder1, mAdViewHolder2, mAdConstraintLayout1, mAdConstraintLayout2;
        private LinearLayout                mLinearLayout;
        private AdView                      mAdView1, mAdView2;
        private boolean                     mInitialLayoutComplete1 = false;
        /**
         * Set to true on the first onAdLoaded of banner 1 and never reset; together with the flag
         * for banner 2 it makes animateAds run only once per activity, when the second banner
         * finishes loading.
         */
        private boolean                     mAdViewDisplayed1 = false;
        private boolean                     mInitialLayoutComplete2 = false;
        private boolean                     mAdViewDisplayed2 = false;
        private Scene mSceneWithAds, mSceneWithoutAds;
        /**
         * Preloaded rewarded ad. It is null while none has loaded, after a failed load, and from
         * the moment showRewardedAd starts showing it until the next load succeeds.
         */
        private RewardedAd                  mRewardedAd;
        /**
         * Spacer that is shown only when the remove-ads row is hidden because a tip is owned.
         */
        private View                        mSpacerView1;

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);

                // Stored before any other setup so getInstance returns this activity to code that
                // runs during or after onCreate.
                mMainActivity = this;

                // The billing helper is created before the layout is inflated; these SKU strings
                // must match the ones that anyTipIsPurchased checks, or a bought tip would not
                // hide the ads.
                mIAPHelper = new IAPHelper(this);
                ArrayList<String> skuList = new ArrayList<String>();
                skuList.add("interpolation_master_tip_01");
                skuList.add("interpolation_master_tip_02");
                skuList.add("interpolation_master_tip_03");
                mIAPHelper.setupBillingClient(skuList);

                setContentView(R.layout.activity_main);

                mEditTextX0 = findViewById(R.id.editTextX0);
                mEditTextY0 = findViewById(R.id.editTextY0);
                mEditTextX = findViewById(R.id.editTextX);
                mEditTextY = findViewById(R.id.editTextY);
                mEditTextX1 = findViewById(R.id.editTextX1);
                mEditTextY1 = findViewById(R.id.editTextY1);

                mSwapButton = findViewById(R.id.swapButton);
                mCopyYButton = findViewById(R.id.copyYButton);
                mClearButton = findViewById(R.id.clearButton);
                mSettingsButton = findViewById(R.id.settingsButton);

                mAboutConstraintLayout = findViewById(R.id.aboutConstraintLayout);
                mAboutButton = findViewById(R.id.aboutButton);
                mSpacerView1 = findViewById(R.id.spacerView1);

                mRemoveAdsConstraintLayout = findViewById(R.id.removeAdsConstraintLayout);
                mRemoveAdsButton = findViewById(R.id.removeAdsButton);

                mFrameLayout = findViewById(R.id.frameLayout);

                mLinearLayout = findViewById(R.id.linearLayout);
                mAdConstraintLayout1 = findViewById(R.id.adConstraintLayout1);
                mAdViewHolder1 = findViewById(R.id.adViewHolder1);
                mAdView1 = findViewById(R.id.adView1);
                mAdConstraintLayout2 = findViewById(R.id.adConstraintLayout2);
                mAdViewHolder2 = findViewById(R.id.adViewHolder2);
                mAdView2 = findViewById(R.id.adView2);

                mToolbar = findViewById(R.id.toolbar);
                // Inflates the toolbar menu directly instead of through onCreateOptionsMenu;
                // getItem(0) below expects the remove-ads entry to be the first item of that menu.
                mToolbar.inflateMenu(R.menu.main);

                mRemoveAdsMenu = mToolbar.getMenu().getItem(0);
                mRemoveAdsMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
                {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem)
                        {
                                onRemoveAdsButtonClick();
                                return true;
                        }
                });

                // Ad containers and the spacer start collapsed. The banners only become visible
                // through animateAds, and the spacer only when a tip is owned.
                mAdConstraintLayout1.setVisibility(View.GONE);
                mAdConstraintLayout2.setVisibility(View.GONE);
                mSpacerView1.setVisibility(View.GONE);

                // Purchase state is read from locally stored flags, so the remove-ads entry points
                // are hidden at launch without waiting for the billing connection.
                if (anyTipIsPurchased() == true)
                {
                        mRemoveAdsMenu.setVisible(false);
                        mRemoveAdsConstraintLayout.setVisibility(View.GONE);
                        mSpacerView1.setVisibility(View.VISIBLE);
                }

                // Each input field recomputes Y and refreshes its clear icon after every change,
                // including setText calls made by swap, clear, restore and the clear icon. The Y
                // field has no watcher, so calculateY writing into Y never triggers itself.
                mEditTextX0.addTextChangedListener(new TextWatcher()
                {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void afterTextChanged(Editable editable){
                                calculateY();

                                updateClearableEditDrawable(mEditTextX0);
                        }
                });

                mEditTextY0.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void afterTextChanged(Editable editable) {
                                calculateY();

                                updateClearableEditDrawable(mEditTextY0);
                        }
                });

                mEditTextX.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void afterTextChanged(Editable editable) {
                                calculateY();

                                updateClearableEditDrawable(mEditTextX);
                        }
                });

                mEditTextX1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void afterTextChanged(Editable editable) {
                                calculateY();

                                updateClearableEditDrawable(mEditTextX1);
                        }
                });

                mEditTextY1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                        @Override
                        public void afterTextChanged(Editable editable) {
                                calculateY();

                                updateClearableEditDrawable(mEditTextY1);
                        }
                });

                mSwapButton.setOnClickListener(new View.OnClickListener()
                {
                        @Override
                        public void onClick(View view)
                        {
                                onSwapButtonClick();
                        }
                });

                mCopyYButton.setOnClickListener(new View.OnClickListener()
                {
                        @Override
                        public void onClick(View view)
                        {
                                onCopyYButtonClick();
                        }
                });

                mClearButton.setOnClickListener(new View.OnClickListener()
                {
                        @Override
                        public void onClick(View view)
                        {
                                onClearButtonClick();
                        }
                });

                mSettingsButton.setOnClickListener(new View.OnClickListener()
                {
                        @Override
                        public void onClick(View view)
                        {
                                onSettingsButtonClick();
                        }
                });

                mAboutButton.setOnClickListener(new View.OnClickListener()
                {
                        @Override
                        public void onClick(View view)
                        {
                                onAboutButtonClick();
                        }
                });

                mRemoveAdsButton.setOnClickListener(new View.OnClickListener()
                {
                        @Override
                        public void onClick(View view)
                        {
                                onRemoveAdsButtonClick();
                        }
                });

                // On the very first launch, sample inputs are stored before restoreValues reads
                // them. With X0=4, Y0=0, X=12, X1=20, Y1=100 the first result is (0*8 + 100*8) /
                // 16 = 50.
                if (Utils.getFirstEverLaunch() == true)
                {
                        Utils.setFirstEverLaunch(false);

                        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("X0", "4.0");
                        editor.putString("Y0", "0.0");
                        editor.putString("X", "12.0");
                        editor.putString("X1", "20.0");
                        editor.putString("Y1", "100.0");
                        // commit writes synchronously, so the values are already stored when
                        // restoreValues reads them a few lines below.
                        editor.commit();
                }

                // Each restored field fires its watcher, so Y is computed several times here. The
                // explicit call that follows gives the error code for the final, complete set of
                // values.
                restoreValues();

                // The returned code names the first check that failed, or is empty on success; it
                // selects the field that receives focus below.
                String errorField = calculateY();

                // A missing or non-numeric input focuses its own field. Equal X0 and X1 ("DIV0")
                // focus X1, while success or an exception focuses X.
                EditText fieldToFocus = null;
                if (errorField.equals("X0"))
                {
                        fieldToFocus = mEditTextX0;
                }
                else if (errorField.equals("Y0"))
                {
                        fieldToFocus = mEditTextY0;
                }
                else if (errorField.equals("X"))
                {
                        fieldToFocus = mEditTextX;
                }
                else if (errorField.equals("X1"))
                {
                        fieldToFocus = mEditTextX1;
                }
                else if (errorField.equals("Y1"))
                {
                        fieldToFocus = mEditTextY1;
                }
                else if (errorField.equals("DIV0"))
                {
                        fieldToFocus = mEditTextX1;
                }
                else if (errorField.equals("EXCEPTION"))
                {
                        fieldToFocus = mEditTextX;
                }
                else
                {
                        fieldToFocus = mEditTextX;
                }

                // Clear icons are attached after the values are restored; each call sets the
                // icon's starting visibility from that field's current focus and text.
                makeClearableEditText(mEditTextX0);
                makeClearableEditText(mEditTextY0);
                makeClearableEditText(mEditTextX);
                makeClearableEditText(mEditTextX1);
                makeClearableEditText(mEditTextY1);

                // Applies the stored keyboard preference to all five input fields.
                onKeyBoardInputTypeChanged(Utils.getUseDecimalPadKeyboard());

                // Focus is requested now, and 50 ms later the cursor is moved to the end of that
                // field's text.
                if (Utils.getOpenKeyboardOnLaunch() == true)
                {
                        fieldToFocus.requestFocus();
                        final EditText editText = fieldToFocus;
                        fieldToFocus.postDelayed(
                                new Runnable()
                                {
                                        public void run()
                                        {
                                                // Puts the cursor after the last character so typing
                                                // appends to the restored value.
                                                editText.setSelection(editText.getText().length());
                                        }
                                }, 50);
                }
                else
                {
                        // Otherwise no input field keeps focus, and the focus listeners hide every
                        // clear icon.
                        mEditTextX0.clearFocus();
                        mEditTextY0.clearFocus();
                        mEditTextX.clearFocus();
                        mEditTextX1.clearFocus();
                        mEditTextY1.clearFocus();
                }

                // When the activity is being recreated from saved state, the window's soft
                // keyboard state is set to hidden one second later.
                if (savedInstanceState != null)
                {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable()
                        {
                                @Override
                                public void run()
                                {
                                        MainActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                }
                        }, 1000);
                }

                // Ads are set up only when no tip is recorded as purchased. The layout's AdViews
                // are replaced by new instances created in code, and loadBanner then gives each
                // one its unit ID and size.
                if (anyTipIsPurchased() == false)
                {
                        mAdViewHolder1.removeView(mAdView1);
                        mAdViewHolder1.removeAllViews();
                        mAdView1 = new AdView(this);
                        mAdViewHolder1.addView(mAdView1);

                        mAdViewHolder2.removeView(mAdView2);
                        mAdViewHolder2.removeAllViews();
                        mAdView2 = new AdView(this);
                        mAdViewHolder2.addView(mAdView2);

                        // Both listeners share the two displayed flags. Whichever banner loads
                        // second calls animateAds; later loads, such as refreshes, find their flag
                        // already set and do nothing.
                        mAdView1.setAdListener(new AdListener()
                        {
                                @Override
                                public void onAdLoaded()
                                {
                                        if ((mAdViewDisplayed1 == false))
                                        {
                                                mAdViewDisplayed1 = true;

                                                if ((mAdViewDisplayed1 == true) && (mAdViewDisplayed2 == true))
                                                {
                                                        animateAds();
                                                }
                                        }
                                }

                                @Override
                                public void onAdClosed()
                                {
                                }

                                @Override
                                public void onAdOpened()
                                {
                                }
                        });

                        mAdView2.setAdListener(new AdListener()
                        {
                                @Override
                                public void onAdLoaded()
                                {
                                        if ((mAdViewDisplayed2 == false))
                                        {
                                                mAdViewDisplayed2 = true;

                                                if ((mAdViewDisplayed2 == true) && (mAdViewDisplayed1 == true))
                                                {
                                                        animateAds();
                                                }
                                        }
                                }

                                @Override
                                public void onAdClosed()
                                {
                                }

                                @Override
                                public void onAdOpened()
                                {
                                }
                        });

                        // The code does not wait for initialization to finish; the banner and
                        // rewarded requests below are issued straight away.
                        MobileAds.initialize(this, new OnInitializationCompleteListener()
                        {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus)
                                {
                                }
                        });

                        // Each banner gets its own request and size, computed from the window
                        // width at this moment.
                        loadBanner(mAdView1, mAdViewHolder1);
                        loadBanner(mAdView2, mAdViewHolder2);

                        loadRewardedAd();
                }

                // The review prompt and the update check both run two seconds after onCreate,
                // through Handlers on the thread that ran onCreate.
                Handler promptHandler = new Handler();
                promptHandler.postDelayed(new Runnable()
                {
                        @Override
                        public void run()
                        {
                                promptForReviewIfRequired();
                        }
                }, 2000);

                Handler checkVersionHandler = new Handler();
                checkVersionHandler.postDelayed(new Runnable()
                {
                        @Override
                        public void run()
                        {
                                checkVersion();
                        }
                }, 2000);
        }

        /**
         * Reveals both ad containers in two steps. The containers switch from GONE to INVISIBLE so
         * they take up space while a 500 ms CHANGING transition on mLinearLayout moves the other
         * children. When that transition ends, the original transition is restored and the
         * containers fade in over 500 ms.
         */
        private void animateAds()
        {
                LayoutTransition layoutTransition = new LayoutTransition();
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                layoutTransition.setDuration(500);

                // Saved so the temporary transition can be removed once it has done its work.
                final LayoutTransition originalLayoutTransition = mLinearLayout.getLayoutTransition();

                layoutTransition.addTransitionListener(
                        new LayoutTransition.TransitionListener()
                        {
                                @Override
                                public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType)
                                {
                                }

                                @Override
                                public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType)
                                {
                                        // Restored first, so later layout changes in mLinearLayout
                                        // no longer use the temporary CHANGING animation.
                                        mLinearLayout.setLayoutTransition(originalLayoutTransition);

                                        Fade fadeIn = new Fade(Fade.IN);
                                        fadeIn.setDuration(500);
                                        // beginDelayedTransition records the current state, so the
                                        // visibility changes that follow are animated as a fade.
                                        TransitionManager.beginDelayedTransition(mLinearLayout, fadeIn);

                                        mAdConstraintLayout1.setVisibility(View.VISIBLE);
                                        mAdConstraintLayout2.setVisibility(View.VISIBLE);
                                }
        });

        // Each container ends up INVISIBLE: it takes its space in the layout but draws nothing
        // until the fade.
        mAdConstraintLayout1.setVisibility(View.VISIBLE);
        mAdConstraintLayout1.setVisibility(View.INVISIBLE);

        mAdConstraintLayout2.setVisibility(View.VISIBLE);
        mAdConstraintLayout2.setVisibility(View.INVISIBLE);

        // The transition is installed after the visibility changes. The layout pass that follows
        // runs with it in place, and that pass animates the shift.
        mLinearLayout.setLayoutTransition(layoutTransition);
    }

        /**
         * Enables or disables the button and tints its background from the enabled_button or
         * disabled_button colour list, so its look matches its state.
         */
        private void setButtonEnabled(Button button, boolean enabled)
        {
                if (enabled)
                {
                        button.setEnabled(true);

                        ColorStateList colorList = (Application.getContext()).getResources().getColorStateList(R.color.enabled_button);
                        ViewCompat.setBackgroundTintList(button, colorList);
                }
                else
                {
                        button.setEnabled(false);

                        ColorStateList colorList = (Application.getContext()).getResources().getColorStateList(R.color.disabled_button);
                        ViewCompat.setBackgroundTintList(button, colorList);
                }
        }

        public void hideKeyboard(android.app.Activity activity)
        {
                // Hides the keyboard of whichever view has focus in the given activity, then
                // clears focus from all five inputs so their focus listeners hide the clear icons.
                // With HIDE_NOT_ALWAYS, a keyboard that was force-shown stays open.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.app.Activity.INPUT_METHOD_SERVICE);
                //Find the currently focused view, so we can grab the correct window token from it.
                View view = activity.getCurrentFocus();
                //Only hide the keyboard if a view currently has focus
                if (view != null)
                {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                mEditTextX0.clearFocus();
                mEditTextY0.clearFocus();
                mEditTextX.clearFocus();
                mEditTextX1.clearFocus();
                mEditTextY1.clearFocus();
        }

        /**
         * True if any of the three tip SKUs is flagged as purchased in Utils' stored state; a
         * single tip is enough to remove the ads.
         */
        private boolean anyTipIsPurchased()
        {
                return (Utils.getIsTipPurchased("interpolation_master_tip_01") || Utils.getIsTipPurchased("interpolation_master_tip_02") || Utils.getIsTipPurchased("interpolation_master_tip_03"));
        }

        /**
         * Gives a fresh AdView the banner unit ID from resources and an adaptive size computed
         * from the window, then requests an ad. The result arrives through the AdListener set in
         * onCreate.
         */
        private void loadBanner(AdView adView, ConstraintLayout adViewHolder)
        {
                adView.setAdUnitId(Application.getContext().getString(R.string.com_google_android_gms_banner_ad_id));

                // Determine the screen width (less decorations) to use for the ad width.
                AdSize adSize = getAdSize(adViewHolder);

                adView.setAdSize(adSize);

                // Create an ad request.
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                addKeywords(adRequestBuilder);

                AdRequest adRequest = adRequestBuilder.build();

                // Request an ad
                adView.loadAd(adRequest);
        }

        /**
         * The width in dp is the current window width minus two 16 dp margins, divided by the
         * display density and truncated. If each margin converts to 44 px, a 1080 px window at
         * density 2.75 gives (1080 - 88) / 2.75, about 360.7, so a 360 dp anchored adaptive banner
         * is requested for the current orientation.
         */
        private AdSize getAdSize(ConstraintLayout container)
        {
                Rect bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).getBounds();

                // Use the full window width.
                float adWidthPx = bounds.width();
                // Subtract the margin
                adWidthPx -= Utils.dpToPxF(16.0f);
                // Subtract the margin
                adWidthPx -= Utils.dpToPxF(16.0f);

                // The conversion back to dp is needed because the adaptive size API takes its
                // width in dp.
                float adWidth = adWidthPx / getResources().getDisplayMetrics().density;

                // Get adaptive ad size and return for setting on the ad view.
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
        }

        /**
         * Attaches a RightDrawableOnTouchListener whose onDrawableTouch empties the field.
         * Emptying the field fires its TextWatcher, which recomputes Y. A focus listener shows or
         * hides the icon as focus moves.
         */
        protected void makeClearableEditText(final EditText editText)
        {
                updateClearableEditDrawable(editText);

                editText.setOnTouchListener(
                        new RightDrawableOnTouchListener()
                        {
                                @Override
                                public boolean onDrawableTouch(View view, MotionEvent event)
                                {
                                        ((EditText)view).setText("");
                                        // Returning true reports the touch as consumed.
                                        return true;
                                }
                        });

                editText.setOnFocusChangeListener(
                        new View.OnFocusChangeListener()
                        {
                                @Override
                                public void onFocusChange(View view, boolean b)
                                {
                                        updateClearableEditDrawable((EditText)view);
                                }
                        });
        }

        /**
         * Index 2 of getCompoundDrawables is the right drawable. It is drawn at full alpha only
         * while the field is focused and not empty, and is fully transparent otherwise, so every
         * field passed here needs a right drawable in the layout.
         */
        protected void updateClearableEditDrawable(EditText editText)
        {
                if ((editText.isFocused() == true) && (editText.getText().length() > 0))
                {
                        (editText.getCompoundDrawables()[2]).setAlpha(255);
                }
                else
                {
                        (editText.getCompoundDrawables()[2]).setAlpha(0);
                }
        }

        /**
         * Inverts the interpolation: each endpoint's X and Y are exchanged and the current result
         * becomes the new X, so the next calculation finds the X that gives that Y. With the
         * sample values, Y=50 becomes X and the result is (4*(100-50) + 20*(50-0)) / (100-0) = 12,
         * the original X.
         */
        private void onSwapButtonClick()
        {
                // All six values are read before any setText, because each setText fires a watcher
                // that recomputes and overwrites Y.
                String x0String = mEditTextX0.getText().toString();
                String y0String = mEditTextY0.getText().toString();
                String xString = mEditTextX.getText().toString();
                String yString = mEditTextY.getText().toString();
                String x1String = mEditTextX1.getText().toString();
                String y1String = mEditTextY1.getText().toString();

                mEditTextX0.setText(y0String);
                mEditTextY0.setText(x0String);

                mEditTextX1.setText(y1String);
                mEditTextY1.setText(x1String);

                // Y may hold a prompt such as "Enter X0" or an error message. Only a numeric Y is
                // carried into X; otherwise X is emptied.
                if (NumberUtils.isCreatable(yString) == true)
                {
                        mEditTextX.setText(yString);
                }
                else
                {
                        mEditTextX.setText("");
                }

                // Recomputes once more with all the swapped values in place, which also saves
                // them.
                calculateY();
        }

        /**
         * Copies whatever the Y field shows, including prompt or error text, as plain text; the
         * same value is used as the clip label.
         */
        private void onCopyYButtonClick()
        {
                String yString = mEditTextY.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(yString, yString);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(MainActivity.this, "Y Copied", Toast.LENGTH_SHORT).show();
        }

        /**
         * Each setText fires calculateY, which rewrites Y. After the last two fields are cleared,
         * Y reads "Enter X0" rather than staying empty, and the empty inputs are saved.
         */
        private void onClearButtonClick()
        {
                mEditTextX0.setText("");
                mEditTextY0.setText("");
                mEditTextX.setText("");
                mEditTextY.setText("");
                mEditTextX1.setText("");
                mEditTextY1.setText("");
        }

        /**
         * Hides the keyboard, then adds the settings fragment on top of root_view with slide
         * animations and puts it on the back stack so Back removes it.
         */
        private void onSettingsButtonClick()
        {
                hideKeyboard(this);

                SettingsFragment fragment = SettingsFragment.newInstance("", "");
                // Gives the settings fragment a reference to this activity for its callbacks.
                fragment.mListener = this;
                getSupportFragmentManager().beginTransaction()

                        .setCustomAnimations(
                                R.anim.slide_left,  // enter
                                R.anim.slide_right,  // exit
                                R.anim.slide_left,   // popEnter
                                R.anim.slide_right  // popExit
                        )
                        .add(R.id.root_view, fragment, "")
                        .addToBackStack("")
                        .commit();
        }

        /**
         * Follows the same sequence for the about screen, without a listener reference.
         */
        private void onAboutButtonClick()
        {
                hideKeyboard(this);

                AboutFragment fragment = AboutFragment.newInstance("", "");
                getSupportFragmentManager().beginTransaction()

                        .setCustomAnimations(
                                R.anim.slide_left,  // enter
                                R.anim.slide_right,  // exit
                                R.anim.slide_left,   // popEnter
                                R.anim.slide_right  // popExit
                        )
                        .add(R.id.root_view, fragment, "")
                        .addToBackStack("")
                        .commit();
        }

        /**
         * Reached from both the toolbar menu item and the remove-ads button; the fragment tag and
         * the back-stack entry are both named "tips".
         */
        public void onRemoveAdsButtonClick()
        {
                hideKeyboard(this);

                TipsFragment fragment = TipsFragment.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.slide_left,  // enter
                                R.anim.slide_right,  // exit
                                R.anim.slide_left,   // popEnter
                                R.anim.slide_right  // popExit
                        )
                        .add(R.id.root_view, fragment, "tips")
                        .addToBackStack("tips")
                        .commit();
        }

        /**
         * Each setText fires calculateY, which calls saveValues and writes the partly restored
         * fields back to preferences. Reading all five values first stops those intermediate saves
         * from overwriting stored values that have not been restored yet. Missing keys restore as
         * empty text.
         */
        private void restoreValues()
        {
                SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
                String x0String = sharedPref.getString("X0", "");
                String y0String = sharedPref.getString("Y0", "");
                String xString = sharedPref.getString("X", "");
                String x1String = sharedPref.getString("X1", "");
                String y1String = sharedPref.getString("Y1", "");

                mEditTextX0.setText(x0String);
                mEditTextY0.setText(y0String);
                mEditTextX.setText(xString);
                mEditTextX1.setText(x1String);
                mEditTextY1.setText(y1String);
        }

        /**
         * Saves the five input fields, but not Y, to this activity's private preferences; Y is
         * always recomputed from them. commit writes synchronously on the calling thread.
         */
        private void saveValues()
        {
                String x0String = mEditTextX0.getText().toString();
                String y0String = mEditTextY0.getText().toString();
                String xString = mEditTextX.getText().toString();
                String x1String = mEditTextX1.getText().toString();
                String y1String = mEditTextY1.getText().toString();

                SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("X0", x0String);
                editor.putString("Y0", y0String);
                editor.putString("X", xString);
                editor.putString("X1", x1String);
                editor.putString("Y1", y1String);
                editor.commit();
        }

        /**
         * Checks the inputs in the order X0, Y0, X1, Y1, X. The first one that
         * NumberUtils.isCreatable rejects gets a prompt in Y, and its name is returned. Otherwise
         * the method writes the result and returns an empty string, or returns "DIV0" or
         * "EXCEPTION". The inputs are saved in every case.
         */
        private String calculateY()
        {
                String message = "";

                if (NumberUtils.isCreatable(mEditTextX0.getText().toString()) == true)
                {
                        if (NumberUtils.isCreatable(mEditTextY0.getText().toString()) == true)
                        {
                                if (NumberUtils.isCreatable(mEditTextX1.getText().toString()) == true)
                                {
                                        if (NumberUtils.isCreatable(mEditTextY1.getText().toString()) == true)
                                        {
                                                if (NumberUtils.isCreatable(mEditTextX.getText().toString()) == true)
                                                {
                                                        try
                                                        {
                                                        double x0 = NumberUtils.createDouble(mEditTextX0.getText().toString());
                                                        double y0 = NumberUtils.createDouble(mEditTextY0.getText().toString());
                                                        double x = NumberUtils.createDouble(mEditTextX.getText().toString());
                                                        double x1 = NumberUtils.createDouble(mEditTextX1.getText().toString());
                                                        double y1 = NumberUtils.createDouble(mEditTextY1.getText().toString());

                                                        // The BigDecimals are built from the raw text.
                                                        // isCreatable also accepts forms such as hex "0x10"
                                                        // or a suffixed "10L", which the parsing here
                                                        // rejects, so those inputs end in the catch block.
                                                        BigDecimal x0Big = new BigDecimal(mEditTextX0.getText().toString());
                                                        BigDecimal y0Big = new BigDecimal(mEditTextY0.getText().toString());
                                                        BigDecimal xBig = new BigDecimal(mEditTextX.getText().toString());
                                                        BigDecimal x1Big = new BigDecimal(mEditTextX1.getText().toString());
                                                        BigDecimal y1Big = new BigDecimal(mEditTextY1.getText().toString());
                                                        BigDecimal yBig;

                                                                // The divisor is exact (no MathContext). Equal
                                                                // values written differently, such as "5" and
                                                                // "5.00", therefore give zero and report "Division
                                                                // by 0" instead of dividing.
                                                                BigDecimal divisorBig = x1Big.subtract(x0Big);

                                                                if (divisorBig.signum() != 0)
                                                                {
                                                                        // Linear interpolation: y = (y0 * (x1 - x) + y1 * (x - x0)) / (x1 - x0)
                                                                        BigDecimal x1SubBig = x1Big.subtract(xBig, MathContext.DECIMAL64);
                                                                        // Every step rounds to DECIMAL64 (16 significant
                                                                        // digits, half-even). X0=0, Y0=0, X=1, X1=3, Y1=1
                                                                        // gives 1/3, shown as 0.3333333333333333. An X
                                                                        // outside the range X0..X1 extrapolates along the
                                                                        // same line.
                                                                        BigDecimal xSubBig = xBig.subtract(x0Big, MathContext.DECIMAL64);
                                                                        BigDecimal x1Sub0Big = x1Big.subtract(x0Big, MathContext.DECIMAL64);

                                                                        yBig = y0Big.multiply(x1SubBig, MathContext.DECIMAL64);
                                                                        yBig = yBig.add(y1Big.multiply(xSubBig, MathContext.DECIMAL64), MathContext.DECIMAL64);
                                                                        yBig = yBig.divide(x1Sub0Big, MathContext.DECIMAL64);

                                                                        // toPlainString avoids exponent notation, so a
                                                                        // result of 1E+3 is shown as 1000.
                                                                        mEditTextY.setText(yBig.toPlainString());
                                                                }
                                                                else
                                                                {
                                                                        mEditTextY.setText("Division by 0");
                                                                        message = "DIV0";
                                                                }
                                                        }
                                                        catch (Exception e)
                                                        {
                                                                // The exception message is shown where the result
                                                                // would be, and "EXCEPTION" makes onCreate focus X.
                                                                mEditTextY.setText(e.getMessage());
                                                                message = "EXCEPTION";
                                                        }
                                                }
                                                else
                                                {
                                                        mEditTextY.setText("Enter X");
                                                        message = "X";
                                                }
                                        }
                                        else
                                        {
                                                mEditTextY.setText("Enter Y1");
                                                message = "Y1";
                                        }
                                }
                                else
                                {
                                        mEditTextY.setText("Enter X1");
                                        message = "X1";
                                }
                        }
                        else
                        {
                                mEditTextY.setText("Enter Y0");
                                message = "Y0";
                        }
                }
                else
                {
                        mEditTextY.setText("Enter X0");
                        message = "X0";
                }

                // Runs on every path, including errors, so the current inputs survive a restart.
                saveValues();

                return message;
        }

        /**
         * Starts the in-app review flow when Utils reports that a prompt is due. ReviewInfo is
         * requested asynchronously, and the flow is launched only if that request succeeds.
         * Request failures and the flow's outcome are ignored.
         */
        private void promptForReviewIfRequired()
        {
                if (Utils.shouldPromptForReview() == true)
                {
                        ReviewManager manager = ReviewManagerFactory.create(this);
                        Task<ReviewInfo> request = manager.requestReviewFlow();
                        request.addOnCompleteListener(task ->
                        {
                                if (task.isSuccessful())
                                {
                                        // We can get the ReviewInfo object
                                        ReviewInfo reviewInfo = task.getResult();
                                        Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                                        flow.addOnCompleteListener(task2 ->
                                        {
                                                // Nothing to do once the flow has finished.
                                        });
                                }
                        });
                }
        }

        /**
         * On OK or ITEM_ALREADY_OWNED, every purchase in PURCHASED state is acknowledged through
         * IAPHelper and each of its SKUs is marked owned; pending purchases are skipped. On
         * ITEM_NOT_OWNED, the flag of every listed SKU is cleared. Other codes, and a null or
         * empty list, change nothing.
         */
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
        {
                int responseCode = billingResult.getResponseCode();

                if (((responseCode == BillingResponseCode.OK) || (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED))
                        && ((purchases != null) && (purchases.isEmpty() == false)))
                {
                        for (int x = 0; x < purchases.size(); x++)
                        {
                                Purchase purchase = purchases.get(x);
                                // Only completed purchases unlock anything; a pending purchase is
                                // neither acknowledged nor recorded until a later update reports
                                // it as PURCHASED.
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                                {
                                        mIAPHelper.acknowledgePurchase(purchase);

                                        // A single purchase can carry several SKUs, and each one
                                        // is recorded separately.
                                        ArrayList<String> skus = purchase.getSkus();

                                        for (int y = 0; y < skus.size(); y++)
                                        {
                                                String sku = skus.get(y);
                                                onSKUPurchased(sku);
                                        }
                                }
                        }
                }
                else if ((responseCode == BillingResponseCode.ITEM_NOT_OWNED)
                        && ((purchases != null) && (purchases.isEmpty() == false)))
                {
                        for (int x = 0; x < purchases.size(); x++)
                        {
                                Purchase purchase = purchases.get(x);

                                ArrayList<String> skus = purchase.getSkus();

                                for (int y = 0; y < skus.size(); y++)
                                {
                                        String sku = skus.get(y);
                                        // Clearing the flag takes effect at the next launch; the
                                        // layout is not changed here.
                                        Utils.setIsTipPurchased(sku, false);
                                }
                        }
                }
        }

        /**
         * Stores the owned flag, hides both ad containers and the remove-ads entry points, and
         * shows the spacer, then passes the SKU to every attached fragment that implements
         * IPurchaseUpdatedListener.
         */
        private void onSKUPurchased(String sku)
        {
                // When called on the UI thread, the block runs at once, before fragments are
                // notified; from another thread it is queued, and the fragment loop below may run
                // first.
                MainActivity.this.runOnUiThread(new Runnable()
                {
                        public void run()
                        {
                                Utils.setIsTipPurchased(sku, true);

                                mAdConstraintLayout1.setVisibility(View.GONE);
                                mAdConstraintLayout2.setVisibility(View.GONE);

                                mRemoveAdsConstraintLayout.setVisibility(View.GONE);
                                mRemoveAdsMenu.setVisible(false);
                                mSpacerView1.setVisibility(View.VISIBLE);
                        }
                });

                // Only fragments currently held by the fragment manager receive the SKU.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();

                for (int x = 0; x < fragments.size(); x++)
                {
                        Fragment fragment = fragments.get(x);

                        if (fragment instanceof IPurchaseUpdatedListener)
                        {
                                IPurchaseUpdatedListener listener = (IPurchaseUpdatedListener)fragment;
                                listener.onPurchaseUpdated(sku);
                        }
                }
        }

        /**
         * Downloads the version-check XML from the URL in resources with OkHttp. The callback runs
         * on a background thread, so the body is read there and the parsing and dialog are posted
         * to the UI thread. Network failures are only logged, and a failed body read ends the
         * check.
         */
        private void checkVersion()
        {
                String url = Application.getContext().getString(R.string.version_check_url);

                final Request request = new Request.Builder()
                        .url(url)
                        .build();

                OkHttpClient client = new OkHttpClient();
                client.newCall(request).enqueue(new Callback()
                {
                        @Override
                        public void onFailure(Call call, final IOException e)
                        {
                                e.printStackTrace();
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                                String xml;
                                try
                                {
                                        xml = response.body().string();
                                }
                                catch (IOException e)
                                {
                                        return;
                                }

                                runOnUiThread(new Runnable()
                                {
                                        @Override
                                        public void run()
                                        {
                                                // Posted to the UI thread because
                                                // processUpdateVersionCheck builds and shows an
                                                // AlertDialog.
                                                processUpdateVersionCheck(xml);
                                        }
                                });
                        }
                });
        }

        /**
         * Parses the XML, takes the first element with each expected tag, and decides whether to
         * prompt. A missing element or a non-integer versionCode throws inside the try and is only
         * logged, so no dialog appears.
         */
        void processUpdateVersionCheck(String xml)
        {
                try
                {
                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                        // Do not expand entity references from the downloaded XML
                        factory.setExpandEntityReferences(false);
                        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
                        Element rootElement = doc.getDocumentElement();

                        // getElementsByTagName searches all descendants of the root, not only its
                        // direct children, and item(0) returns null when a tag is absent.
                        Element versionNameElement = (Element) rootElement.getElementsByTagName("versionName").item(0);
                        Element versionCodeElement = (Element) rootElement.getElementsByTagName("versionCode").item(0);
                        Element promptTitleElement = (Element) rootElement.getElementsByTagName("promptTitle").item(0);
                        Element promptMessageElement = (Element) rootElement.getElementsByTagName("promptMessage").item(0);
                        Element positiveButtonTextElement = (Element) rootElement.getElementsByTagName("positiveButtonText").item(0);
                        Element negativeButtonTextElement = (Element) rootElement.getElementsByTagName("negativeButton").item(0);
                        Element neutralButtonTextElement = (Element) rootElement.getElementsByTagName("neutralButtonText").item(0);

                        int newVersionCode = Integer.parseInt(versionCodeElement.getTextContent());

                        // For example, 9 is treated as mandatory and 8 as optional; a negative odd
                        // code gives remainder -1 and counts as optional.
                        final boolean upgradeCannotBeIgnored = ((newVersionCode % 2) == 1);//Odd version codes cannot be ignored

                        // The current version is already the new version.
                        if (Application.mVersionCode >= newVersionCode)
                        {
                                return;
                        }

                        // The user has chosen to ignore this upgrade on this version
                        if (Utils.getIgnoreUpgrade(newVersionCode) == true)
                        {
                                return;
                        }

                        // Local wall-clock time is labelled UTC both here and where the deferral
                        // is stored, so both sides of the comparison use the same convention.
                        final Instant now = LocalDateTime.now().toInstant(ZoneOffset.UTC);

                        // Only prompt the user to upgrade if:
                        //	It is not within any deferred period
                        if (Utils.getDeferredUpgradeDate(newVersionCode).isAfter(now))
                        {
                                return;
                        }

                        // The placeholders are replaced with the app label and with name-and-code
                        // strings for the installed and offered versions, each written as the name
                        // followed by the code in parentheses.
                        String message = promptMessageElement.getTextContent();
                        message = message.replace("_APPLICATION_LABEL_", Application.mApplicationLabel);
                        message = message.replace("_OLD_VERSION_", String.format("%s (%s)", Application.mVersionName, Application.mVersionCode));
                        message = message.replace("_NEW_VERSION_", String.format("%s (%s)", versionNameElement.getTextContent(), versionCodeElement.getTextContent()));

                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                        dialogBuilder.setTitle(promptTitleElement.getTextContent());
                        dialogBuilder.setMessage(message);
                        // The positive button opens this package's store listing through the
                        // market URI, and falls back to the store's web page when no app can
                        // handle that URI.
                        dialogBuilder.setPositiveButton(positiveButtonTextElement.getTextContent(), new DialogInterface.OnClickListener()
                        {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        try
                                        {
                                                startActivity(intent);
                                        }
                                        catch (ActivityNotFoundException e)
                                        {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                        }
                                }
                        });

                        dialogBuilder.setNegativeButton(negativeButtonTextElement.getTextContent(), new DialogInterface.OnClickListener()
                        {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                        // The negative button defers the prompt by 24 hours for a
                                        // mandatory (odd) code and by 72 hours otherwise. The time
                                        // is stored per version code and compared against now on
                                        // the next check.
                                        int numberOfDaysToDeferUpgrade = (upgradeCannotBeIgnored == true) ? 1 : 3;

                                        LocalDateTime futureTime = LocalDateTime.now().plusHours(numberOfDaysToDeferUpgrade * 24);
                                        Instant instant = futureTime.toInstant(ZoneOffset.UTC);

                                        Utils.setDeferredUpgradeDate(newVersionCode, instant);
                                }
                        });

                        // Only optional updates get a neutral button, which marks this version
                        // code as ignored for good.
                        if (upgradeCannotBeIgnored == false)
                        {
                                dialogBuilder.setNeutralButton(neutralButtonTextElement.getTextContent(), new DialogInterface.OnClickListener()
                                {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                                Utils.setIgnoreUpgrade(newVersionCode, true);
                                        }
                                });
                        }

                        // Cancelling stores nothing, so the prompt appears again on the next
                        // check.
                        dialogBuilder.setCancelable(true);

                        AlertDialog dialog = dialogBuilder.create();
                        dialog.show();
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }
        }

        /**
         * Shows the preloaded rewarded ad; callers check getIsRewardedAdReady first because
         * mRewardedAd is used directly. A new ad is loaded after this one is dismissed or fails to
         * show, and the earned-reward callback does nothing.
         */
        public void showRewardedAd()
        {
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                loadRewardedAd();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                loadRewardedAd();
                        }
                });

                RewardedAd rewardedAd = mRewardedAd;
                // The field is cleared before showing, so readiness reads false while this ad is
                // on screen, until the reload triggered by the callback succeeds.
                setRewardedAd(null);

                rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                        }
                });
        }

        public void onShowRewardedAd()
        {
        }

        public void onUserEarnedReward()
        {
        }

        /**
         * Passes a readiness change on to every attached fragment that implements
         * IRewarededAdListener.
         */
        public void rewardedAdReadyStatusChanged(boolean rewardedAdReady)
        {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();

                for (int x = 0; x < fragments.size(); x++)
                {
                        Fragment fragment = fragments.get(x);

                        if (fragment instanceof IRewarededAdListener)
                        {
                                IRewarededAdListener listener = (IRewarededAdListener)fragment;
                                listener.rewardedAdReadyStatusChanged(rewardedAdReady);
                        }
                }
        }

        /**
         * Requests a rewarded ad with the unit ID from resources. A loaded ad replaces
         * mRewardedAd, and a failure leaves it null, which getIsRewardedAdReady reports as not
         * ready.
         */
        public void loadRewardedAd()
        {
                AdRequest adRequest = new AdRequest.Builder().build();

                RewardedAd.load(MainActivity.this, Application.getContext().getString(R.string.com_google_android_gms_rewarded_ad_id),
                        adRequest, new RewardedAdLoadCallback()
                        {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError)
                                {
                                        setRewardedAd(null);
                                }

                                @Override
                                public void onAdLoaded(@NonNull RewardedAd rewardedAd)
                                {
                                        setRewardedAd(rewardedAd);
                                }
        });
}

    /**
     * Applies the chosen keyboard to the five inputs: a signed decimal number pad when true, a
     * plain text keyboard otherwise. The Y field keeps its own input type.
     */
    public void onKeyBoardInputTypeChanged(boolean useDecimalPad)
    {
        int inputType = (useDecimalPad == true) ? InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED : InputType.TYPE_CLASS_TEXT;

        mEditTextX0.setInputType(inputType);
        mEditTextY0.setInputType(inputType);
        mEditTextX.setInputType(inputType);
        mEditTextX1.setInputType(inputType);
        mEditTextY1.setInputType(inputType);
    }

    private void addKeywords(AdRequest.Builder adRequestBuilder)
    {

    }

        public MainActivity()
        {
        }

        /**
         * Static accessor for the helper built in the latest onCreate; null before any activity
         * has been created.
         */
        public static IAPHelper getIAPHelper()
        {
                return mIAPHelper;
        }

        /**
         * Returns the activity stored by the latest onCreate; null before the first one.
         */
        public static MainActivity getInstance()
        {
                return mMainActivity;
        }

        private void setRewardedAd(RewardedAd rewardedAd)
        {
                mRewardedAd = rewardedAd;
        }

        /**
         * True while a loaded rewarded ad is waiting to be shown.
         */
        public boolean getIsRewardedAdReady()
        {
                return (mRewardedAd != null);
        }

}
