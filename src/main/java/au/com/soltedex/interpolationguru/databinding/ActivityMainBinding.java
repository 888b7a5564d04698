/*
 * Gives typed, non-null access to the views of the activity_main layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate that layout and hand the new tree
 * to bind. A caller holding an already inflated tree can call bind directly. bind resolves each
 * required id in a fixed order and then either builds the object from every view it found or
 * throws naming the first missing id. All fields are final, so an instance stays tied to the one
 * tree it was bound to.
 */
package au.com.soltedex.interpolationguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.interpolationguru.R;

import com.google.android.gms.ads.AdView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, returned by getRoot. It is a separate object from the public
   * rootView field, which is a CoordinatorLayout found beneath it under the root_view id.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button aboutButton;

  @NonNull
  public final ConstraintLayout aboutConstraintLayout;

  @NonNull
  public final ConstraintLayout adConstraintLayout1;

  @NonNull
  public final ConstraintLayout adConstraintLayout2;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final ConstraintLayout adViewHolder1;

  @NonNull
  public final ConstraintLayout adViewHolder2;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button copyYButton;

  @NonNull
  public final EditText editTextX;

  @NonNull
  public final EditText editTextX0;

  @NonNull
  public final EditText editTextX1;

  @NonNull
  public final EditText editTextY;

  @NonNull
  public final EditText editTextY0;

  @NonNull
  public final EditText editTextY1;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button removeAdsButton;

  @NonNull
  public final ConstraintLayout removeAdsConstraintLayout;

  /**
   * Child CoordinatorLayout looked up under the root_view id, not the top-level view; code that
   * needs the whole tree must use getRoot, which returns rootView_.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final View spacerView1;

  @NonNull
  public final Button swapButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first; each argument is stored unchanged in the field of the same position.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView_, @NonNull Button aboutButton,
      @NonNull ConstraintLayout aboutConstraintLayout,
      @NonNull ConstraintLayout adConstraintLayout1,
      @NonNull ConstraintLayout adConstraintLayout2, @NonNull AdView adView1,
      @NonNull AdView adView2, @NonNull ConstraintLayout adViewHolder1,
      @NonNull ConstraintLayout adViewHolder2, @NonNull Button clearButton,
      @NonNull ConstraintLayout container, @NonNull Button copyYButton,
      @NonNull EditText editTextX, @NonNull EditText editTextX0, @NonNull EditText editTextX1,
      @NonNull EditText editTextY, @NonNull EditText editTextY0, @NonNull EditText editTextY1,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull Button removeAdsButton, @NonNull ConstraintLayout removeAdsConstraintLayout,
      @NonNull CoordinatorLayout rootView, @NonNull Button settingsButton,
      @NonNull View spacerView1, @NonNull Button swapButton, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.aboutButton = aboutButton;
    this.aboutConstraintLayout = aboutConstraintLayout;
    this.adConstraintLayout1 = adConstraintLayout1;
    this.adConstraintLayout2 = adConstraintLayout2;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.adViewHolder1 = adViewHolder1;
    this.adViewHolder2 = adViewHolder2;
    this.clearButton = clearButton;
    this.container = container;
    this.copyYButton = copyYButton;
    this.editTextX = editTextX;
    this.editTextX0 = editTextX0;
    this.editTextX1 = editTextX1;
    this.editTextY = editTextY;
    this.editTextY0 = editTextY0;
    this.editTextY1 = editTextY1;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.removeAdsButton = removeAdsButton;
    this.removeAdsConstraintLayout = removeAdsConstraintLayout;
    this.rootView = rootView;
    this.settingsButton = settingsButton;
    this.spacerView1 = spacerView1;
    this.swapButton = swapButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after an early exit from the block it names the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, which leaves the
    // error path below; lookups run in field order, so only the first absent id is reported even
    // if several are missing.
    missingId: {
      id = R.id.aboutButton;
      // findChildViewById returns null rather than throwing when the id is absent, and its generic
      // result is cast to the declared local type, so a view of another class under this id fails
      // with ClassCastException instead.
      Button aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.aboutConstraintLayout;
      ConstraintLayout aboutConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutConstraintLayout == null) {
        break missingId;
      }

      id = R.id.adConstraintLayout1;
      ConstraintLayout adConstraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (adConstraintLayout1 == null) {
        break missingId;
      }

      id = R.id.adConstraintLayout2;
      ConstraintLayout adConstraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.adView2;
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.adViewHolder1;
      ConstraintLayout adViewHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (adViewHolder1 == null) {
        break missingId;
      }

      id = R.id.adViewHolder2;
      ConstraintLayout adViewHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (adViewHolder2 == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copyYButton;
      Button copyYButton = ViewBindings.findChildViewById(rootView, id);
      if (copyYButton == null) {
        break missingId;
      }

      id = R.id.editTextX;
      EditText editTextX = ViewBindings.findChildViewById(rootView, id);
      if (editTextX == null) {
        break missingId;
      }

      id = R.id.editTextX0;
      EditText editTextX0 = ViewBindings.findChildViewById(rootView, id);
      if (editTextX0 == null) {
        break missingId;
      }

      id = R.id.editTextX1;
      EditText editTextX1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextX1 == null) {
        break missingId;
      }

      id = R.id.editTextY;
      EditText editTextY = ViewBindings.findChildViewById(rootView, id);
      if (editTextY == null) {
        break missingId;
      }

      id = R.id.editTextY0;
      EditText editTextY0 = ViewBindings.findChildViewById(rootView, id);
      if (editTextY0 == null) {
        break missingId;
      }

      id = R.id.editTextY1;
      EditText editTextY1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextY1 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.removeAdsButton;
      Button removeAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsButton == null) {
        break missingId;
      }

      id = R.id.removeAdsConstraintLayout;
      ConstraintLayout removeAdsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsConstraintLayout == null) {
        break missingId;
      }

      // The local named rootView_ is the CoordinatorLayout child and goes into the constructor's
      // rootView parameter, while the top-level view goes into the rootView_ field; the two names
      // cross over between this method and the fields.
      id = R.id.root_view;
      CoordinatorLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.spacerView1;
      View spacerView1 = ViewBindings.findChildViewById(rootView, id);
      if (spacerView1 == null) {
        break missingId;
      }

      id = R.id.swapButton;
      Button swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a ConstraintLayout, so a tree with another root
      // type fails here with a ClassCastException even when every id was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, aboutButton, aboutConstraintLayout,
          adConstraintLayout1, adConstraintLayout2, adView1, adView2, adViewHolder1, adViewHolder2,
          clearButton, container, copyYButton, editTextX, editTextX0, editTextX1, editTextY,
          editTextY0, editTextY1, frameLayout, linearLayout, removeAdsButton,
          removeAdsConstraintLayout, rootView_, settingsButton, spacerView1, swapButton, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException at bind time, which keeps the @NonNull
    // contract of every field instead of handing out a null for later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
