/*
 * Checks the settings list under Robolectric. The two keyboard-type rows retype every input field
 * at once, move the check mark and keep the choice across launches. The open-keyboard switch makes
 * the next launch focus the input field that Y is waiting on.
 */
package au.com.soltedex.interpolationguru;

import static au.com.soltedex.interpolationguru.UiDriver.back;
import static au.com.soltedex.interpolationguru.UiDriver.row;
import static au.com.soltedex.interpolationguru.UiDriver.tap;
import static au.com.soltedex.interpolationguru.UiDriver.text;
import static au.com.soltedex.interpolationguru.UiDriver.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The input type the fields use by default: a number with a decimal point and a sign.
     */
    private static final int DECIMAL_PAD = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;

    private static void assertInputType(MainActivity activity, int inputType) {
        for (int id : UiDriver.INPUTS) {
            assertEquals(inputType, ((EditText) activity.findViewById(id)).getInputType());
        }
    }

    private static boolean checked(Fragment settings, int position) {
        // A row counts as checked when its accessory ImageView has a drawable, and as unchecked
        // when it has none.
        return ((ImageView) ((RecyclerViewViewHolderItem<?>) row(settings, position)).mAccessoryView).getDrawable() != null;
    }

    @Test
    public void theKeyboardTypeRowsChangeTheFieldsAtOnceAndAreKept() {
        MainActivity activity = StartApp.launch().get();
        assertInputType(activity, DECIMAL_PAD);

        tap(activity, R.id.settingsButton);
        Fragment settings = topScreen(activity);
        assertTrue(settings instanceof SettingsFragment);
        // Positions 3 and 4 are the keyboard-type rows: 3 for the decimal pad, 4 for plain text.
        assertTrue(checked(settings, 3));
        assertFalse(checked(settings, 4));

        row(settings, 4).itemView.performClick();
        assertInputType(activity, InputType.TYPE_CLASS_TEXT);
        assertFalse(checked(settings, 3));
        assertTrue(checked(settings, 4));

        back(settings);
        assertNull(topScreen(activity));
        // Changing the keyboard type leaves the values, and so Y, as they were.
        assertEquals("50.0", text(activity, R.id.editTextY));
        // A fresh launch reads the saved choice and starts with plain text fields.
        assertInputType(StartApp.launch().get(), InputType.TYPE_CLASS_TEXT);

        MainActivity next = StartApp.launch().get();
        tap(next, R.id.settingsButton);
        row(topScreen(next), 3).itemView.performClick();
        assertInputType(next, DECIMAL_PAD);
    }

    @Test
    public void openKeyboardOnLaunchFocusesTheFieldToFix() {
        MainActivity activity = StartApp.launch().get();
        for (int id : UiDriver.INPUTS) {
            assertFalse(activity.findViewById(id).isFocused());
        }

        tap(activity, R.id.settingsButton);
        RecyclerViewViewHolderItem<?> openKeyboard = (RecyclerViewViewHolderItem<?>) row(topScreen(activity), 1);
        assertEquals("Open Keyboard On Launch", openKeyboard.mTitleTextView.getText().toString());
        // The tap goes to the row's accessory view, not to the row itself.
        openKeyboard.mAccessoryView.performClick();
        assertTrue(Utils.getOpenKeyboardOnLaunch());

        // With every seeded input valid, the next launch focuses X.
        assertTrue(StartApp.launch().get().findViewById(R.id.editTextX).isFocused());
        // Inputs typed on the earlier activity are kept, so emptying X1 here makes the next launch
        // focus X1, the field Y is prompting for.
        UiDriver.enter(activity, "4", "0", "12", "", "100");
        assertTrue(StartApp.launch().get().findViewById(R.id.editTextX1).isFocused());
    }
}
