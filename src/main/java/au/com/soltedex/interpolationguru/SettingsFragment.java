package au.com.soltedex.interpolationguru;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Settings screen: a toolbar over the settings list. Keyboard type changes are handed on to
 * mListener, which MainActivity sets to itself.
 */
public class SettingsFragment extends Fragment {
    /**
     * Must be set before a keyboard-type row is tapped; calls go to it unchecked.
     */
    public MainActivity mListener;

    public static SettingsFragment newInstance(String param1, String param2) {
        return new SettingsFragment();
    }

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_about holds just a toolbar over a list, which is all this screen needs.
        return AboutFragment.inflateListScreen(this, inflater, container, "Settings", new SettingsFragmentRecyclerViewAdapter(1, this));
    }

    public void onKeyBoardInputTypeChanged(boolean useDecimalPad) {
        // True asks for the signed decimal keypad, false for plain text, as SettingsTest checks.
        mListener.onKeyBoardInputTypeChanged(useDecimalPad);
    }
}
