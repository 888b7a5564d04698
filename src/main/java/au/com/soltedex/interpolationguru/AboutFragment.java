/*
 * Shows the about list and acts on its rows. onCreateView builds the screen through
 * inflateListScreen, which SettingsFragment also uses, and hands the adapter this fragment so a
 * tapped row can call one of the onListFragmentInteraction methods. Each of those either passes
 * the tap to MainActivity or starts an outside activity: a mail draft whose subject carries the
 * label, version name and version code from Application, the store listing with a web-page
 * fallback, or the privacy page.
 */
package au.com.soltedex.interpolationguru;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.interpolationguru.databinding.FragmentAboutBinding;

/**
 * About screen: a toolbar over the rows of AboutFragmentRecyclerViewAdapter, whose taps land in
 * the onListFragmentInteraction methods.
 */
public class AboutFragment extends Fragment {

    /**
     * Both parameters are ignored, and every call returns a new fragment with no arguments.
     */
    public static AboutFragment newInstance(String param1, String param2) {
        return new AboutFragment();
    }

    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter gets this fragment so that its rows can reach the interaction methods below.
        return inflateListScreen(this, inflater, container, "About", new AboutFragmentRecyclerViewAdapter(1, this));
    }

    /**
     * Builds a list screen from fragment_about: a toolbar with the title and a back arrow that pops
     * the back stack, over a list with the adapter. The settings screen is built the same way.
     */
    static View inflateListScreen(final Fragment fragment, LayoutInflater inflater, ViewGroup container, String title, RecyclerView.Adapter<?> adapter) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        FragmentAboutBinding binding = FragmentAboutBinding.inflate(inflater, container, false);

        binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popping returns to whatever was under this screen; AboutTest expects no screen
                // left on top afterwards.
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        binding.recycler.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * The cast holds only while the host activity is a MainActivity.
     */
    public void onListFragmentInteractionTips() {
        ((MainActivity) getActivity()).onRemoveAdsButtonClick();
    }

    public void onListFragmentInteractionEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
        // With label Interpolation, version name 1.0 and version code 1, the subject reads
        // "Interpolation 1.0 (1)", as AboutTest checks.
        intent.putExtra(Intent.EXTRA_SUBJECT, String.format("%s %s (%s)", Application.mApplicationLabel, Application.mVersionName, Application.mVersionCode));
        startActivity(intent);
    }

    public void onListFragmentInteractionRate() {
        // The store app is tried first; startActivity throws ActivityNotFoundException when
        // nothing handles that scheme, and the catch then opens the same listing as a web page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

    public void onListFragmentInteractionPrivacyPolicy() {
        // The URL comes from string resources, so it can change without a code change.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }
}
