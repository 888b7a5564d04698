package au.com.soltedex.interpolationguru;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.soltedex.interpolationguru.databinding.FragmentAboutBinding;

/**
 * Settings screen: a toolbar over the settings list. Keyboard type changes are handed on to
 * mListener, which MainActivity sets to itself.
 */
public class SettingsFragment extends Fragment {
    public MainActivity mListener;

    public static SettingsFragment newInstance(String param1, String param2) {
        return new SettingsFragment();
    }

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_about holds just a toolbar over a list, which is all this screen needs.
        FragmentAboutBinding binding = FragmentAboutBinding.inflate(inflater, container, false);

        binding.toolbar.setTitle("Settings");
        binding.toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(new SettingsFragmentRecyclerViewAdapter(1, this));

        return binding.getRoot();
    }

    public void onKeyBoardInputTypeChanged(boolean useDecimalPad) {
        mListener.onKeyBoardInputTypeChanged(useDecimalPad);
    }
}
