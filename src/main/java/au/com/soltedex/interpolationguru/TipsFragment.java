/*
 * Shows the tips screen. It inflates a layout with a toolbar whose back arrow pops the activity's
 * fragment back stack, and it prepares a child IAPFragment found in that layout by hiding its
 * rewarded option and starting an asynchronous product query. Purchase updates reach this fragment
 * through IPurchaseUpdatedListener and are passed on to that child.
 */
package au.com.soltedex.interpolationguru;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class TipsFragment extends Fragment implements IPurchaseUpdatedListener {
    private IAPFragment mIAPFragment;

    public static TipsFragment newInstance() {
        return new TipsFragment();
    }

    public TipsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_tips, container, false);

        final Toolbar toolbar = ret.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is cast to MainActivity, so this fragment must be attached to one.
                MainActivity activity = (MainActivity)getActivity();
                activity.getSupportFragmentManager().popBackStack();
            }
        });

        FragmentManager fragmentManager = getChildFragmentManager();
        // The child is declared in fragment_tips and looked up through the child manager, so it
        // can be found only after the inflate above.
        mIAPFragment = (IAPFragment) fragmentManager.findFragmentById(R.id.IAPFragment);
        mIAPFragment.setRewardedVisibility(false);
        mIAPFragment.querySkuDetailsAsync();

        return ret;
    }

    @Override
    public  Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // When the global flag is set, a blank zero-length animation replaces any transition, so
        // the fragment appears or leaves instantly.
        if(FragmentUtils.sDisableFragmentAnimations) {
            Animation a = new Animation() {};
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPurchaseUpdated(String productSku) {
        // Relies on onCreateView having run, since that is where mIAPFragment is assigned.
        mIAPFragment.onPurchaseUpdated(productSku);
    }
}
