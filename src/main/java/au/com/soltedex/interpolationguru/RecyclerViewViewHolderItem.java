package au.com.soltedex.interpolationguru;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a list row (fragment_recycler_view_item): a glyph, a title over a subtitle, and an
 * accessory view at the right, an ImageView until setAccessoryView replaces it.
 */
public class RecyclerViewViewHolderItem<T> extends RecyclerView.ViewHolder {
    public final View mView;
    private final ImageView mGlyphImageView;
    public final TextView mTitleTextView;
    private final TextView mSubTitleTextView;
    public View mAccessoryView;
    public T mItem;

    public RecyclerViewViewHolderItem(View view) {
        super(view);
        mView = view;
        mGlyphImageView = view.findViewById(R.id.glyphImageView);
        mTitleTextView = view.findViewById(R.id.titleTextView);
        mSubTitleTextView = view.findViewById(R.id.subTitleTextView);
        mAccessoryView = view.findViewById(R.id.accessoryView);
    }

    public void removeGlyph() {
        mGlyphImageView.setVisibility(View.GONE);
    }

    public void removeSubTitleTextView() {
        mSubTitleTextView.setVisibility(View.GONE);
    }

    /**
     * Puts the given view where the accessory is, with its id and layout params, so the row's
     * constraints still hold.
     */
    public void setAccessoryView(View accessoryView) {
        // The current accessory must be attached; the new one goes in at its index so the sibling
        // order holds.
        ViewGroup parent = (ViewGroup) mAccessoryView.getParent();
        int index = parent.indexOfChild(mAccessoryView);
        // The id is set before addView, so the layout finds the new view under the id its
        // constraints name.
        accessoryView.setId(mAccessoryView.getId());
        parent.removeView(mAccessoryView);
        parent.addView(accessoryView, index, mAccessoryView.getLayoutParams());
        // Later reads of mAccessoryView, as in the settings and about tests, get the new view.
        mAccessoryView = accessoryView;
    }
}
