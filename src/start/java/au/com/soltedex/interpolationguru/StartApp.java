package au.com.soltedex.interpolationguru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import versionserver.VersionServer;

/**
 * The start, not a test: Robolectric creates the Application from the manifest and MainActivity as
 * Android would, with the version-server stand-in up; the main looper runs past the two-second
 * jobs; then it prints what the screen shows and saves a picture of it as target/screen.png.
 * Run it with the README's start command; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Creates MainActivity as Android would and shows its window. Robolectric 4.18 on SDK 35 adds
     * the window without the app-visible flag that the window manager gives, so views see their
     * window as GONE (and skip layout transitions); this tells the window that it is visible.
     * A phone starts in touch mode, where no field takes the focus by itself.
     */
    public static ActivityController<MainActivity> launch() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getViewRootImpl(),
                "handleAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return controller;
    }

    /**
     * Runs the main looper until a dialog shows or the seconds pass: the version check answers on
     * OkHttp's thread and posts its dialog to the main looper.
     */
    public static void idleUntilDialog(int seconds) throws InterruptedException {
        // Each round sleeps 100 ms of real time, for the reply on OkHttp's thread, and moves the
        // looper's clock 200 ms. With 5 seconds that is at most 50 rounds.
        for (int x = 0; x < seconds * 10 && ShadowDialog.getLatestDialog() == null; x++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void start() throws Exception {
        // The server listens at the URL the app itself checks, read from the same resource.
        String url = RuntimeEnvironment.getApplication().getString(R.string.version_check_url);
        HttpServer server = VersionServer.start(url, Files.readString(VersionServer.VERSION_FILE));
        try {
            MainActivity activity = launch().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            idleUntilDialog(5);

            int[] fields = {R.id.editTextX0, R.id.editTextY0, R.id.editTextX, R.id.editTextY, R.id.editTextX1, R.id.editTextY1};
            for (int id : fields) {
                EditText field = activity.findViewById(id);
                System.out.println(field.getHint() + " = " + field.getText());
            }
            System.out.println("ad area 1 visible: " + (activity.findViewById(R.id.adConstraintLayout1).getVisibility() == View.VISIBLE));
            System.out.println("ad area 2 visible: " + (activity.findViewById(R.id.adConstraintLayout2).getVisibility() == View.VISIBLE));
            System.out.println("remove-ads button visible: " + (activity.findViewById(R.id.removeAdsConstraintLayout).getVisibility() == View.VISIBLE));
            System.out.println("remove-ads menu item visible: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().getItem(0).isVisible());

            View screen = activity.getWindow().getDecorView();
            // At w360dp-h640dp-xhdpi, two pixels per dp, the screen is 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The screen is drawn first so the dialog can be painted over it.
            screen.draw(canvas);

            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
                System.out.println("        " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
                // The dialog is a window of its own: dim the screen, then draw it on a white card.
                View dialogView = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                // This centres the dialog: a 600 px wide dialog on the 720 px screen starts at x
                // 60.
                canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
                // The clip keeps the white fill to the dialog's own bounds.
                canvas.clipRect(0, 0, dialogView.getWidth(), dialogView.getHeight());
                canvas.drawColor(Color.WHITE);
                dialogView.draw(canvas);
            } else {
                System.out.println("dialog: none");
            }

            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless; the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture of the screen: target/screen.png");
        } finally {
            // This is in finally so the port is freed even when a step throws.
            server.stop(0);
        }
    }
}
