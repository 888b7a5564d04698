/*
 * Robolectric tests of the update check and the review prompt.
 * MainActivity.processUpdateVersionCheck takes version XML and may show an AlertDialog. Its
 * buttons open the Play Store page, defer the version, or ignore it, and Utils keeps the defer
 * dates and ignore flags. The XML is VersionServer.VERSION_FILE with its versionCode swapped in.
 * One test serves that XML over a local HttpServer at version_check_url, so the launch itself
 * fetches it. A dialog counts as shown only if ShadowDialog's list grows during the call.
 */
package au.com.soltedex.interpolationguru;

import static au.com.soltedex.interpolationguru.UiDriver.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import versionserver.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private static String versionXml(int versionCode) throws Exception {
        // The file must contain "<versionCode>2<" exactly, or nothing is replaced; for example,
        // versionXml(3) yields <versionCode>3<.
        return Files.readString(VersionServer.VERSION_FILE).replace("<versionCode>2<", "<versionCode>" + versionCode + "<");
    }

    private static AlertDialog offer(MainActivity activity, int versionCode) throws Exception {
        int shown = ShadowDialog.getShownDialogs().size();
        activity.processUpdateVersionCheck(versionXml(versionCode));
        // Counting before and after keeps dialogs from earlier calls in the same test from being
        // mistaken for a new one; null means none was shown.
        return ShadowDialog.getShownDialogs().size() > shown ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The 100 ms idle lets work posted by the button run, such as starting an activity.
        idleFor(100);
    }

    /** Hours from now until the upgrade to versionCode is offered again. */
    private static long hoursDeferred(int versionCode) {
        // Reads the local wall clock as if it were UTC.
        Instant now = LocalDateTime.now().toInstant(ZoneOffset.UTC);
        // The extra minute keeps toHours from truncating: 71 h 59 m 59 s left becomes 72 h 0 m 59
        // s, which gives 72.
        return Duration.between(now, Utils.getDeferredUpgradeDate(versionCode)).plusMinutes(1).toHours();
    }

    @Test
    public void twoSecondsAfterLaunchTheServerOffersTheNewVersion() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.version_check_url);
        // The server must be up before launch, because the launch fetches the app's
        // version_check_url.
        HttpServer server = VersionServer.start(url, versionXml(2));
        try {
            MainActivity activity = StartApp.launch().get();
            idleFor(1900);
            // No dialog exists at 1900 ms, so the check waits for about two seconds after launch.
            assertTrue(ShadowDialog.getShownDialogs().isEmpty());
            StartApp.idleUntilDialog(10);

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Update available", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            // Compares the installed 1.0 (1) against the served 1.1 (2).
            assertEquals("A new version of Interpolation is out. You have 1.0 (1); the new one is 1.1 (2).",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            Intent update = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, update.getAction());
            assertEquals(Uri.parse("market://details?id=au.com.soltedex.interpolationguru"), update.getData());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void laterDefersTheVersionAndIgnoreDropsItForGood() throws Exception {
        MainActivity activity = StartApp.launch().get();

        // Later on an even code defers it 72 hours, and during that time the same code gives no
        // dialog.
        press(offer(activity, 2), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(72, hoursDeferred(2));
        assertEquals(null, offer(activity, 2));

        // An odd versionCode can't be ignored, and is deferred for one day only.
        AlertDialog mustUpdate = offer(activity, 3);
        // The neutral button is the ignore choice, so it is hidden for an odd code.
        assertEquals(View.GONE, mustUpdate.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        press(mustUpdate, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(24, hoursDeferred(3));

        press(offer(activity, 4), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(Utils.getIgnoreUpgrade(4));
        assertEquals(null, offer(activity, 4));
        // The ignore flag holds for a new activity too.
        assertEquals(null, offer(StartApp.launch().get(), 4));
    }

    @Test
    public void noDialogForAnOldVersionABrokenFileOrNoServer() throws Exception {
        MainActivity activity = StartApp.launch().get();
        // A version no newer than the installed 1 shows nothing.
        assertEquals(null, offer(activity, 1));
        activity.processUpdateVersionCheck("<version><versionCode>2</versionCode>");
        // Neither the unclosed XML nor the missing promptTitle may show a dialog or throw.
        activity.processUpdateVersionCheck(versionXml(2).replace("promptTitle", "title"));

        // Nothing listens at version_check_url: the check fails quietly.
        idleFor(2000);
        // Real time passes while the looper is idle, giving the fetch, which fails because nothing
        // is listening, time to end; idling afterwards delivers any result.
        Thread.sleep(1000);
        idleFor(100);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void aReviewIsDueEveryFifthTimeOnceAWeekHasPassed() {
        PackageInfo packageInfo = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Just installed, so no review is due.
        packageInfo.firstInstallTime = System.currentTimeMillis();
        assertFalse(Utils.shouldPromptForReview());

        packageInfo.firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
        boolean[] due = new boolean[10];
        for (int x = 0; x < due.length; x++) {
            // Each call advances a count: after eight days, only the 5th and 10th calls (indices 4
            // and 9) are due.
            due[x] = Utils.shouldPromptForReview();
        }
        assertTrue(due[4] && due[9]);
        assertFalse(due[0] || due[1] || due[2] || due[3] || due[5] || due[6] || due[7] || due[8]);

        // Two seconds after launch a due review is asked of the real Play Core, which finds no
        // Play Store here and shows nothing.
        Utils.setReviewCounter(0);
        StartApp.launch();
        idleFor(2500);
        // The review request is proved by Play Core's log entry, not by anything on screen.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview")));
    }
}
