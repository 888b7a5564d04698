package au.com.soltedex.interpolationguru;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

/** What the tests do to the screen as a user would: tap, type, wait, go back. */
final class UiDriver {
    /**
     * enter needs at least this many values, or it throws ArrayIndexOutOfBoundsException.
     */
    static final int[] INPUTS = {R.id.editTextX0, R.id.editTextY0, R.id.editTextX, R.id.editTextX1, R.id.editTextY1};

    private UiDriver() {
    }

    /** Runs the main looper as the given time passes. */
    static void idleFor(long millis) {
        // Advances Robolectric's fake clock and runs the tasks due by then; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types X0, Y0, X, X1 and Y1, in that order, and returns what Y shows. */
    static String enter(MainActivity activity, String... values) {
        for (int x = 0; x < INPUTS.length; x++) {
            ((TextView) activity.findViewById(INPUTS[x])).setText(values[x]);
        }
        // Y is read with no idle, so it must update within setText.
        return text(activity, R.id.editTextY);
    }

    static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets the work the click posted run.
        idleFor(500);
    }

    /** The screen on top: the last fragment added over the calculator. */
    static Fragment topScreen(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Gives null when no fragment has been added.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    static RecyclerView.ViewHolder row(Fragment screen, int position) {
        RecyclerView recycler = screen.getView().findViewById(R.id.recycler);
        // Gives null if that position has no bound view holder.
        return recycler.findViewHolderForAdapterPosition(position);
    }

    /** Taps the back arrow of the screen's toolbar. */
    static void back(Fragment screen) {
        Toolbar toolbar = screen.getView().findViewById(R.id.toolbar);
        for (int x = 0; x < toolbar.getChildCount(); x++) {
            View child = toolbar.getChildAt(x);
            // Every ImageButton in the toolbar is clicked, not only the first.
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        idleFor(500);
    }
}
