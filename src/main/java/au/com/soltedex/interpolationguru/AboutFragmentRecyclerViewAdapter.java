/*
 * Shows the About screen as a fixed list of seven rows, where each row's position is also its view
 * type. onCreateViewHolder shapes a holder for one specific row, and onBindViewHolder then fills
 * in that row's title and click handler. Rows 0 and 3 are section headers. Row 1 shows the app
 * version read from the static fields of Application. Rows 2, 4, 5 and 6 are tappable items that
 * call a matching callback on the AboutFragment. The casts in onBindViewHolder depend on
 * getItemViewType returning the position, so that each position always receives the holder class
 * built for it.
 */
package au.com.soltedex.interpolationguru;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.Adapter} that displays the fixed rows of the About screen
 * and forwards row clicks to the {@link AboutFragment}.
 */
public class AboutFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the row-click callbacks; every click handler checks it for null before calling it.
     */
    private final AboutFragment mListener;

    /**
     * Only the listener is stored.
     */
    public AboutFragmentRecyclerViewAdapter(int columnCount, AboutFragment listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the header for the first section; its text is set when the row is bound.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_header, parent, false);
            return new RecyclerViewViewHolderHeader(view);
        }

        if (viewType == 1) {
            // The cast requires the root of the item layout to be a ConstraintLayout, otherwise it
            // throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            RecyclerViewViewHolderItem itemViewHolder = new RecyclerViewViewHolderItem(constraintLayout);
            // Version row: the glyph and subtitle are removed and the accessory is replaced with a
            // text label, on a white background.
            itemViewHolder.removeGlyph();
            itemViewHolder.removeSubTitleTextView();
            itemViewHolder.mView.setBackgroundColor(Color.WHITE);
            TextView textView = new TextView(itemViewHolder.mView.getContext());
            // The version is read when the holder is created, so Application.onCreate must already
            // have run; for example, versionName "1.0" with versionCode 3 gives "1.0 (3)", and a
            // failed package lookup leaves " (-1)".
            textView.setText(Application.mVersionName + " (" + Application.mVersionCode + ")");
            // Opaque grey in ARGB form.
            textView.setTextColor(0xFF666666);
            itemViewHolder.setAccessoryView(textView);
            return itemViewHolder;
        }

        // Tips row: a plain title that keeps its default accessory view.
        if (viewType == 2) {
            ConstraintLayout constraintLayout = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            RecyclerViewViewHolderItem itemViewHolder = new RecyclerViewViewHolderItem(constraintLayout);
            itemViewHolder.removeGlyph();
            itemViewHolder.removeSubTitleTextView();
            return itemViewHolder;
        }

        // Type 3 is the header for the second section.
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_header, parent, false);
            return new RecyclerViewViewHolderHeader(view);
        }

        // Rows 4 to 6 are styled as links: the accessory image is made fully transparent but still
        // takes up its space, and the title is coloured opaque blue.
        if (viewType == 4) {
            ConstraintLayout constraintLayout = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            RecyclerViewViewHolderItem itemViewHolder = new RecyclerViewViewHolderItem(constraintLayout);
            itemViewHolder.removeGlyph();
            itemViewHolder.removeSubTitleTextView();
            // Assumes the accessory view from the item layout is an ImageView.
            ImageView imageView = (ImageView)itemViewHolder.mAccessoryView;
            imageView.setImageAlpha(0);
            itemViewHolder.mTitleTextView.setTextColor(0xFF039BE5);
            return itemViewHolder;
        }

        if (viewType == 5) {
            ConstraintLayout constraintLayout = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            RecyclerViewViewHolderItem itemViewHolder = new RecyclerViewViewHolderItem(constraintLayout);
            itemViewHolder.removeGlyph();
            itemViewHolder.removeSubTitleTextView();
            ImageView imageView = (ImageView)itemViewHolder.mAccessoryView;
            imageView.setImageAlpha(0);
            itemViewHolder.mTitleTextView.setTextColor(0xFF039BE5);
            return itemViewHolder;
        }

        if (viewType == 6) {
            ConstraintLayout constraintLayout = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            RecyclerViewViewHolderItem itemViewHolder = new RecyclerViewViewHolderItem(constraintLayout);
            itemViewHolder.removeGlyph();
            itemViewHolder.removeSubTitleTextView();
            ImageView imageView = (ImageView)itemViewHolder.mAccessoryView;
            imageView.setImageAlpha(0);
            itemViewHolder.mTitleTextView.setTextColor(0xFF039BE5);
            return itemViewHolder;
        }

        // Cannot be reached while getItemCount is 7 and getItemViewType returns the position.
        throw new AssertionError("Invalid viewType");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        // Each position casts to the holder class that onCreateViewHolder built for the same
        // number.
        if (position == 0) {
            RecyclerViewViewHolderHeader holder = (RecyclerViewViewHolderHeader)_holder;
            holder.mTitleTextView.setText("GENERAL");
            return;
        }

        if (position == 2) {
            RecyclerViewViewHolderItem holder = (RecyclerViewViewHolderItem)_holder;
            // These rows have no backing data item; the click listener is set again on every bind.
            holder.mItem = null;
            holder.mTitleTextView.setText("Tips");
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionTips();
                    }
                }
            });
            return;
        }

        // The Version row has no click listener; its text label was filled in when the holder was
        // created.
        if (position == 1) {
            RecyclerViewViewHolderItem holder = (RecyclerViewViewHolderItem)_holder;
            holder.mTitleTextView.setText("Version");
            return;
        }

        if (position == 3) {
            RecyclerViewViewHolderHeader holder = (RecyclerViewViewHolderHeader)_holder;
            holder.mTitleTextView.setText("SUPPORT / FEEDBACK");
            return;
        }

        if (position == 4) {
            RecyclerViewViewHolderItem holder = (RecyclerViewViewHolderItem)_holder;
            holder.mItem = null;
            holder.mTitleTextView.setText("Email Us");
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionEmail();
                    }
                }
            });
            return;
        }

        if (position == 5) {
            RecyclerViewViewHolderItem holder = (RecyclerViewViewHolderItem)_holder;
            holder.mItem = null;
            holder.mTitleTextView.setText("Rate");
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionRate();
                    }
                }
            });
            return;
        }

        if (position == 6) {
            RecyclerViewViewHolderItem holder = (RecyclerViewViewHolderItem)_holder;
            holder.mItem = null;
            holder.mTitleTextView.setText("Privacy Policy");
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionPrivacyPolicy();
                    }
                }
            });
            return;
        }

        // Reached only for a position outside 0 to 6, although the message names the view type.
        throw new AssertionError("Invalid viewType");
    }

    @Override
    public int getItemCount() {
        // Two headers plus five items.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each row its own view type means RecyclerView never reuses one row's holder for
        // another row, so per-row setup done at creation stays correct.
        return position;
    }
}
