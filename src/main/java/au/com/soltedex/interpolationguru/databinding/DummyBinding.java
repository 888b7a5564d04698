/*
 * Binds the dummy layout, which needs one child, an ImageView, under a ConstraintLayout root. The
 * inflate overloads inflate that layout and pass it to bind, which looks up the single id and
 * returns the binding or throws naming the id.
 */
package au.com.soltedex.interpolationguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.interpolationguru.R;

public final class DummyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  private DummyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent supplies layout params for the root while attachment stays off; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only id that can appear in the error message is imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the top-level view is not a ConstraintLayout.
      return new DummyBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
