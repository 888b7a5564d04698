/*
 * Binds the fragment_in_app_billing layout to typed fields: a nested ConstraintLayout, three
 * progress bars, a recycler, a text view and a toolbar. The inflate overloads inflate the layout
 * and pass it to bind, which resolves the seven child ids in field order. Unlike the layout fields
 * in the other bindings, constraintLayout here is a child found by id, not the root, so the root
 * and it are different objects. A missing id ends binding with a NullPointerException naming that
 * id.
 */
package au.com.soltedex.interpolationguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.interpolationguru.R;

public final class FragmentInAppBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found under the constraintLayout id; getRoot returns a different
   * ConstraintLayout, the top-level view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBarTip1;

  @NonNull
  public final ProgressBar progressBarTip2;

  @NonNull
  public final ProgressBar progressBarTip3;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentInAppBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBarTip1,
      @NonNull ProgressBar progressBarTip2, @NonNull ProgressBar progressBarTip3,
      @NonNull RecyclerView recycler, @NonNull TextView textView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.progressBarTip1 = progressBarTip1;
    this.progressBarTip2 = progressBarTip2;
    this.progressBarTip3 = progressBarTip3;
    this.recycler = recycler;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_in_app_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppBillingBinding bind(@NonNull View rootView) {
    // Holds the most recent id so the error path can name the view that was not found.
    int id;
    missingId: {
      // Looked up first, so its absence is reported even when other ids are also missing.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.progressBarTip1;
      ProgressBar progressBarTip1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTip1 == null) {
        break missingId;
      }

      id = R.id.progressBarTip2;
      ProgressBar progressBarTip2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTip2 == null) {
        break missingId;
      }

      id = R.id.progressBarTip3;
      ProgressBar progressBarTip3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTip3 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout or the cast throws ClassCastException; it is
      // stored only as the private root, separate from the constraintLayout child.
      return new FragmentInAppBillingBinding((ConstraintLayout) rootView, constraintLayout,
          progressBarTip1, progressBarTip2, progressBarTip3, recycler, textView, toolbar);
    }
    // Reached only after a break, which happens on the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
