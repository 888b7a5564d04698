/*
 * Checks MainActivity's calculator end to end under Robolectric. It covers the sample seeded on
 * first launch, Y recomputed as inputs change, the message shown for each input it cannot use, the
 * swap, copy and clear buttons, the in-field clear icon, and which ad areas show with and without
 * a tip bought. UiDriver.enter types X0, Y0, X, X1 and Y1 in that order and returns Y's text, and
 * a second StartApp.launch shows what the first launch kept.
 */
package au.com.soltedex.interpolationguru;

import static au.com.soltedex.interpolationguru.UiDriver.enter;
import static au.com.soltedex.interpolationguru.UiDriver.idleFor;
import static au.com.soltedex.interpolationguru.UiDriver.tap;
import static au.com.soltedex.interpolationguru.UiDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.ZonedDateTime;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstLaunchSeedsTheSampleAndShowsY() {
        MainActivity activity = StartApp.launch().get();

        assertEquals("Interpolation", Application.mApplicationLabel);
        assertEquals("1.0", Application.mVersionName);
        assertEquals(1, Application.mVersionCode);
        // now() needs time zone rules, so a non-null result shows they are available under this
        // runner.
        assertNotNull(ZonedDateTime.now());
        assertEquals("4.0", text(activity, R.id.editTextX0));
        assertEquals("0.0", text(activity, R.id.editTextY0));
        assertEquals("12.0", text(activity, R.id.editTextX));
        assertEquals("20.0", text(activity, R.id.editTextX1));
        assertEquals("100.0", text(activity, R.id.editTextY1));
        // The expected Y fits linear interpolation: 0 + (12 − 4)·(100 − 0)/(20 − 4) = 50.
        assertEquals("50.0", text(activity, R.id.editTextY));
    }

    @Test
    public void editingRecomputesYAndTheInputsComeBackOnTheNextLaunch() {
        MainActivity activity = StartApp.launch().get();
        // With X0 = 0, Y0 = 0, X = 1, X1 = 3 and Y1 = 1, Y = 1·1/3, shown at full double
        // precision.
        assertEquals("0.3333333333333333", enter(activity, "0", "0", "1", "3", "1"));

        MainActivity next = StartApp.launch().get();
        // The next launch shows the inputs as typed, "1" and "3", not reformatted as the seeded
        // "12.0" was.
        assertEquals("1", text(next, R.id.editTextX));
        assertEquals("3", text(next, R.id.editTextX1));
        assertEquals("0.3333333333333333", text(next, R.id.editTextY));
    }

    @Test
    public void yShowsAPromptOrAnErrorForEachInputItCannotUse() {
        MainActivity activity = StartApp.launch().get();

        // Only the first input that cannot be used is named, and the fields are checked in the
        // order X0, Y0, X, X1, Y1.
        assertEquals("Enter X0", enter(activity, "", "0", "12", "20", "100"));
        assertEquals("Enter Y0", enter(activity, "4", "", "12", "20", "100"));
        assertEquals("Enter X", enter(activity, "4", "0", "abc", "20", "100"));
        assertEquals("Enter X1", enter(activity, "4", "0", "12", "", "100"));
        assertEquals("Enter Y1", enter(activity, "4", "0", "12", "20", ""));
        // X1 equals X0 (both 4), so the denominator X1 − X0 is zero.
        assertEquals("Division by 0", enter(activity, "4", "0", "12", "4", "100"));
        // "0.0" and "0" still count as equal, so the test for a zero denominator compares values,
        // not text.
        assertEquals("Division by 0", enter(activity, "0.0", "0", "12", "0", "100"));
        // Accepted by isCreatable but not by Double or BigDecimal: the message shows, no crash.
        assertEquals("For input string: \"0x10\"", enter(activity, "4", "0", "0x10", "20", "100"));
        // (−4 − 4)·100/(20 − 4) = −50.
        assertEquals("-50", enter(activity, "4", "0", "-4", "20", "100"));
    }

    @Test
    public void swapCopyYAndClear() {
        MainActivity activity = StartApp.launch().get();

        // Swap exchanges each X with its Y, so X takes the old Y (50.0) and Y gets 12.0, which
        // interpolating 50 between (0, 4) and (100, 20) also gives.
        tap(activity, R.id.swapButton);
        assertEquals("0.0", text(activity, R.id.editTextX0));
        assertEquals("4.0", text(activity, R.id.editTextY0));
        assertEquals("50.0", text(activity, R.id.editTextX));
        assertEquals("100.0", text(activity, R.id.editTextX1));
        assertEquals("20.0", text(activity, R.id.editTextY1));
        assertEquals("12.0", text(activity, R.id.editTextY));

        tap(activity, R.id.copyYButton);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12.0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Y Copied", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.clearButton);
        for (int id : UiDriver.INPUTS) {
            assertEquals("", text(activity, id));
        }
        // After clearing, Y shows the prompt for the first field it cannot use, X0.
        assertEquals("Enter X0", text(activity, R.id.editTextY));

        // A Y that is not a number does not become X.
        tap(activity, R.id.swapButton);
        assertEquals("", text(activity, R.id.editTextX));
    }

    @Test
    public void theClearIconShowsOnTheFocusedFieldWithTextAndATapEmptiesIt() {
        MainActivity activity = StartApp.launch().get();
        EditText y0 = activity.findViewById(R.id.editTextY0);
        for (int id : UiDriver.INPUTS) {
            // Index 2 is the end (right) drawable; alpha 0 keeps it hidden on every field without
            // focus.
            assertEquals(0, ((EditText) activity.findViewById(id)).getCompoundDrawables()[2].getAlpha());
        }

        y0.requestFocus();
        assertEquals(255, y0.getCompoundDrawables()[2].getAlpha());

        // The touch lands at the centre of the clear icon: the view width, less the right padding,
        // less half the icon width.
        int x = y0.getWidth() - y0.getPaddingRight() - y0.getCompoundDrawables()[2].getBounds().width() / 2;
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, so the field has to clear on ACTION_DOWN for this to pass; Y
        // then prompts for Y0 and the icon hides as the field is empty.
        y0.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y0.getHeight() / 2f, 0));
        assertEquals("", text(activity, R.id.editTextY0));
        assertEquals("Enter Y0", text(activity, R.id.editTextY));
        assertEquals(0, y0.getCompoundDrawables()[2].getAlpha());
    }

    @Test
    public void withNoTipBothBannersShowAndARewardedAdIsReady() {
        MainActivity activity = StartApp.launch().get();
        // Ad loading happens in delayed jobs, so the looper is moved forward two seconds before
        // the ad areas are checked.
        idleFor(2000);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.adConstraintLayout1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adConstraintLayout2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.removeAdsConstraintLayout).getVisibility());
        // The spacer is GONE while the ad areas show, and VISIBLE when they are hidden, as the
        // next test checks.
        assertEquals(View.GONE, activity.findViewById(R.id.spacerView1).getVisibility());
        assertTrue(activity.getIsRewardedAdReady());

        // A rewarded ad shows once; the next one loads when it is dismissed.
        activity.showRewardedAd();
        assertFalse(activity.getIsRewardedAdReady());
        idleFor(100);
        assertTrue(activity.getIsRewardedAdReady());
    }

    @Test
    public void withATipBoughtNoAdAreaOrRemoveAdsEntryShows() {
        // The tip is recorded before launch, so the activity sees it as bought from its first
        // layout.
        Utils.setIsTipPurchased(Globals.TIP_SKU_03, true);
        MainActivity activity = StartApp.launch().get();
        idleFor(2000);

        assertEquals(View.GONE, activity.findViewById(R.id.adConstraintLayout1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adConstraintLayout2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.removeAdsConstraintLayout).getVisibility());
        // Menu item 0 is the remove-ads entry, the same item StartApp prints.
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().getItem(0).isVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.spacerView1).getVisibility());
        // With a tip bought, no rewarded ad is ready even after two seconds.
        assertFalse(activity.getIsRewardedAdReady());
    }
}
