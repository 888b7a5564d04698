/*
 * Binds the fragment_i_a_p layout: a ConstraintLayout root holding buttons, tick images, progress
 * bars, text views and a recycler, each exposed as a non-null field. The inflate overloads inflate
 * the layout and pass the tree to bind. bind looks up each child id in field order and casts the
 * root for the layout field. It returns a binding only when every lookup succeeds; otherwise it
 * throws naming the first id not found.
 */
package au.com.soltedex.interpolationguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.interpolationguru.R;

public final class FragmentIAPBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button iap01Button;

  @NonNull
  public final Button iap02Button;

  @NonNull
  public final Button iap03Button;

  @NonNull
  public final Button iapRestoreButton;

  @NonNull
  public final ImageView imageViewTick01;

  @NonNull
  public final ImageView imageViewTick02;

  @NonNull
  public final ImageView imageViewTick03;

  /**
   * Same object as the private rootView, since bind fills both from the top-level view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progressBar01;

  @NonNull
  public final ProgressBar progressBar02;

  @NonNull
  public final ProgressBar progressBar03;

  @NonNull
  public final ProgressBar progressBar04;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button rewardButton;

  @NonNull
  public final TextView textBlurb;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewPrompt1;

  /**
   * Private; instances come only from bind, and each argument lands in the field of the same name.
   */
  private FragmentIAPBinding(@NonNull ConstraintLayout rootView, @NonNull Button iap01Button,
      @NonNull Button iap02Button, @NonNull Button iap03Button, @NonNull Button iapRestoreButton,
      @NonNull ImageView imageViewTick01, @NonNull ImageView imageViewTick02,
      @NonNull ImageView imageViewTick03, @NonNull ConstraintLayout layout,
      @NonNull ProgressBar progressBar01, @NonNull ProgressBar progressBar02,
      @NonNull ProgressBar progressBar03, @NonNull ProgressBar progressBar04,
      @NonNull RecyclerView recycler, @NonNull Button rewardButton, @NonNull TextView textBlurb,
      @NonNull TextView textView, @NonNull TextView textViewPrompt1) {
    this.rootView = rootView;
    this.iap01Button = iap01Button;
    this.iap02Button = iap02Button;
    this.iap03Button = iap03Button;
    this.iapRestoreButton = iapRestoreButton;
    this.imageViewTick01 = imageViewTick01;
    this.imageViewTick02 = imageViewTick02;
    this.imageViewTick03 = imageViewTick03;
    this.layout = layout;
    this.progressBar01 = progressBar01;
    this.progressBar02 = progressBar02;
    this.progressBar03 = progressBar03;
    this.progressBar04 = progressBar04;
    this.recycler = recycler;
    this.rewardButton = rewardButton;
    this.textBlurb = textBlurb;
    this.textView = textView;
    this.textViewPrompt1 = textViewPrompt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIAPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIAPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the root can be added explicitly below; with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_i_a_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIAPBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this labelled block early, and id still holds the value that failed.
    missingId: {
      id = R.id.iap01Button;
      // A view of a different class under this id makes the inferred cast fail with
      // ClassCastException rather than producing a null.
      Button iap01Button = ViewBindings.findChildViewById(rootView, id);
      if (iap01Button == null) {
        break missingId;
      }

      id = R.id.iap02Button;
      Button iap02Button = ViewBindings.findChildViewById(rootView, id);
      if (iap02Button == null) {
        break missingId;
      }

      id = R.id.iap03Button;
      Button iap03Button = ViewBindings.findChildViewById(rootView, id);
      if (iap03Button == null) {
        break missingId;
      }

      id = R.id.iapRestoreButton;
      Button iapRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (iapRestoreButton == null) {
        break missingId;
      }

      id = R.id.imageViewTick01;
      ImageView imageViewTick01 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTick01 == null) {
        break missingId;
      }

      id = R.id.imageViewTick02;
      ImageView imageViewTick02 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTick02 == null) {
        break missingId;
      }

      id = R.id.imageViewTick03;
      ImageView imageViewTick03 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTick03 == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before the progress bars and later ids are checked, and after the first
      // seven lookups have passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.progressBar01;
      ProgressBar progressBar01 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar01 == null) {
        break missingId;
      }

      id = R.id.progressBar02;
      ProgressBar progressBar02 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar02 == null) {
        break missingId;
      }

      id = R.id.progressBar03;
      ProgressBar progressBar03 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar03 == null) {
        break missingId;
      }

      id = R.id.progressBar04;
      ProgressBar progressBar04 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar04 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      Button rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.textBlurb;
      TextView textBlurb = ViewBindings.findChildViewById(rootView, id);
      if (textBlurb == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewPrompt1;
      TextView textViewPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrompt1 == null) {
        break missingId;
      }

      // The same top-level view goes in twice, once as the private root returned by getRoot and
      // once as the public layout field.
      return new FragmentIAPBinding((ConstraintLayout) rootView, iap01Button, iap02Button,
          iap03Button, iapRestoreButton, imageViewTick01, imageViewTick02, imageViewTick03, layout,
          progressBar01, progressBar02, progressBar03, progressBar04, recycler, rewardButton,
          textBlurb, textView, textViewPrompt1);
    }
    // Runs only after a break; the resource name makes the message name the view by its id, for
    // example the first of the four progress bars that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
