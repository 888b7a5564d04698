/*
 * Drives the about screen under Robolectric. Each test starts MainActivity with StartApp.launch,
 * taps the about button and finds the screen as the top fragment through UiDriver. Row taps are
 * judged by the intents they start, which are read from the shadow activity instead of being
 * launched. The rate fallback is forced by letting the package manager resolve only the web
 * listing.
 */
package au.com.soltedex.interpolationguru;

import static au.com.soltedex.interpolationguru.UiDriver.back;
import static au.com.soltedex.interpolationguru.UiDriver.row;
import static au.com.soltedex.interpolationguru.UiDriver.tap;
import static au.com.soltedex.interpolationguru.UiDriver.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Reads the title of the row bound at the given adapter position; header rows and item rows
     * both have titleTextView.
     */
    private static String title(Fragment about, int position) {
        return ((TextView) row(about, position).itemView.findViewById(R.id.titleTextView)).getText().toString();
    }

    /**
     * getNextStartedActivity takes the next intent from the shadow's queue, so each tap is paired
     * with exactly one read.
     */
    private static Intent tapRow(MainActivity activity, Fragment about, int position) {
        row(about, position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theRowsShowAndStartTheirIntents() {
        MainActivity activity = StartApp.launch().get();
        tap(activity, R.id.aboutButton);
        Fragment about = topScreen(activity);
        assertTrue(about instanceof AboutFragment);

        // Positions 0 and 3 are section headers, and the others are item rows.
        String[] titles = {"GENERAL", "Version", "Tips", "SUPPORT / FEEDBACK", "Email Us", "Rate", "Privacy Policy"};
        for (int x = 0; x < titles.length; x++) {
            assertEquals(titles[x], title(about, x));
        }
        // Row 1's accessory view is a TextView holding the version name with the version code in
        // brackets.
        assertEquals("1.0 (1)", ((TextView) ((RecyclerViewViewHolderItem<?>) row(about, 1)).mAccessoryView).getText().toString());

        Intent email = tapRow(activity, about, 4);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:support@example.com"), email.getData());
        assertEquals("Interpolation 1.0 (1)", email.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent rate = tapRow(activity, about, 5);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=au.com.soltedex.interpolationguru"), rate.getData());

        Intent privacy = tapRow(activity, about, 6);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse("https://example.com/privacy"), privacy.getData());

        // The toolbar's back arrow pops the back stack, which leaves no fragment on top.
        back(about);
        assertNull(topScreen(activity));
    }

    @Test
    public void rateFallsBackToTheWebPageWithNoStoreApp() {
        Uri page = Uri.parse("http://play.google.com/store/apps/details?id=au.com.soltedex.interpolationguru");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web listing gets a resolver, so the store intent has none.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        // With checkActivities on, startActivity throws for an intent nothing resolves, which
        // sends the rate row into its catch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        MainActivity activity = StartApp.launch().get();
        tap(activity, R.id.aboutButton);
        assertEquals(page, tapRow(activity, topScreen(activity), 5).getData());
    }

    @Test
    public void tipsOpensTheTipsScreen() {
        MainActivity activity = StartApp.launch().get();
        tap(activity, R.id.aboutButton);
        row(topScreen(activity), 2).itemView.performClick();
        // The tips screen is added by a fragment transaction, which needs the looper moved forward
        // before it shows.
        UiDriver.idleFor(500);
        assertTrue(topScreen(activity) instanceof TipsFragment);
    }
}
