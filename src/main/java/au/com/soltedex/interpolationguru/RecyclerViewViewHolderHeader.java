/*
 * Keeps a header row's view and its title TextView, looked up once, so an adapter can set the text
 * without searching on each bind.
 */
package au.com.soltedex.interpolationguru;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a section header row (fragment_recycler_view_header).
 */
public class RecyclerViewViewHolderHeader<T> extends RecyclerView.ViewHolder {
    public final View mView;
    public final TextView mTitleTextView;

    public RecyclerViewViewHolderHeader(View view) {
        super(view);
        mView = view;
        mTitleTextView = view.findViewById(R.id.titleTextView);
    }
}
