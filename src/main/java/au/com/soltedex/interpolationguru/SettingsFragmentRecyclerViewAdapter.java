/*
 * Drives a fixed five-row settings list: a header, an open-keyboard-on-launch switch, a second
 * header, and two mutually exclusive keyboard-type rows marked with a checkmark. Because
 * getItemViewType returns the position, onCreateViewHolder builds each row's views by position,
 * and onBindViewHolder sets its title and click behaviour by the same index. The two keyboard-type
 * holders are kept in fields so that a click on either row can update the checkmarks on both rows
 * and then report the choice to the settings fragment. Each setting is read from and written to
 * Utils.
 */
package au.com.soltedex.interpolationguru;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives onKeyBoardInputTypeChanged after a keyboard-type row is tapped.
     */
    private final SettingsFragment mListener;
    /**
     * Holder for row 3, kept so the row-4 click handler can clear its checkmark; it is replaced
     * each time a view type 3 holder is created.
     */
    private RecyclerViewViewHolderItem <String>mDecimalPadHolder;
    private RecyclerViewViewHolderItem <String>mNumbersAndPunctuationHolder;


    public SettingsFragmentRecyclerViewAdapter(int items, SettingsFragment listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // viewType equals position here, so types 0 and 2 are the two headers and types 1, 3 and 4
        // are item rows; any other value reaches the AssertionError.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_recycler_view_header, parent, false);
            return new RecyclerViewViewHolderHeader<>(view);

        } else if (viewType == 1) {
            ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_recycler_view_item, parent, false);
            RecyclerViewViewHolderItem <String>holder = new RecyclerViewViewHolderItem<>(constraintLayout);
            // Item rows strip the glyph and subtitle before the accessory view is attached.
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            holder.mView.setBackgroundColor(Color.WHITE);
            SwitchCompat openKeyboardSwitch = new SwitchCompat(holder.mView.getContext());
            // The switch starts from the stored preference, which is false when never set, and
            // each toggle writes straight back, so row 1 needs no state at bind time.
            openKeyboardSwitch.setChecked(Utils.getOpenKeyboardOnLaunch());
            openKeyboardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Utils.setOpenKeyboardOnLaunch(isChecked);
                }
            });
            holder.setAccessoryView(openKeyboardSwitch);
            return holder;

        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_recycler_view_header, parent, false);
            return new RecyclerViewViewHolderHeader<>(view);

        } else if (viewType == 3) {
            ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_recycler_view_item, parent, false);
            // Stored before configuration so the click handlers bound in onBindViewHolder can
            // reach this row later.
            mDecimalPadHolder = new RecyclerViewViewHolderItem<>(constraintLayout);
            RecyclerViewViewHolderItem holder = mDecimalPadHolder;

            holder.removeGlyph();
            holder.removeSubTitleTextView();

            ImageView image = new ImageView(holder.mView.getContext());
            // The checkmark appears here only while the decimal pad preference is true, which is
            // its default; row 4 uses the negated test, so exactly one of the two rows starts
            // checked.
            if(Utils.getUseDecimalPadKeyboard())
                image.setImageResource(R.drawable.ic_blue_baseline_check_24dp);
            holder.setAccessoryView(image);
            return holder;

        } else if (viewType == 4) {
            ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_recycler_view_item, parent, false);

            mNumbersAndPunctuationHolder = new RecyclerViewViewHolderItem<>(constraintLayout);
            RecyclerViewViewHolderItem holder = mNumbersAndPunctuationHolder;
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            ImageView image = new ImageView(holder.mView.getContext());
            if(!Utils.getUseDecimalPadKeyboard())
                image.setImageResource(R.drawable.ic_blue_baseline_check_24dp);
            holder.setAccessoryView(image);
            return holder;

        } else {
            throw new AssertionError("Invalid viewType");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Positions map one-to-one onto view types, so each cast matches the holder class created
        // for that type.
        if(position == 0) {
            ((RecyclerViewViewHolderHeader<String>) holder).mTitleTextView.setText("GENERAL");

        } else if(position == 1) {
            ((RecyclerViewViewHolderItem<String>) holder).mTitleTextView.setText("Open Keyboard On Launch");

        } else if(position == 2) {
            ((RecyclerViewViewHolderHeader<String>) holder).mTitleTextView.setText("KEYBOARD TYPE");

        } else if(position == 3) {
            RecyclerViewViewHolderItem<String> holder2 = (RecyclerViewViewHolderItem<String>)holder;
            holder2.mTitleTextView.setText("Decimal Pad");
            // The handler saves the preference first, then swaps the checkmark: it gives this row
            // a new checked ImageView and gives the Numbers and Punctuation row an ImageView with
            // no image.
            holder2.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.setUseDecimalPadKeyboard(true);

                    ImageView image = new ImageView(mDecimalPadHolder.mView.getContext());
                    image.setImageResource(R.drawable.ic_blue_baseline_check_24dp);
                    mDecimalPadHolder.setAccessoryView(image);

                    image = new ImageView(mNumbersAndPunctuationHolder.mView.getContext());
                    mNumbersAndPunctuationHolder.setAccessoryView(image);

                    // Tells the settings fragment that the decimal pad is now selected.
                    mListener.onKeyBoardInputTypeChanged(true);
                }
            });

        } else if(position == 4) {
            RecyclerViewViewHolderItem<String> holder2 = (RecyclerViewViewHolderItem<String>)holder;
            holder2.mTitleTextView.setText("Numbers and Punctuation");
            holder2.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the row-3 handler with the flag inverted: it saves false, checks
                    // this row, gives the decimal pad row an ImageView with no image, then reports
                    // false.
                    Utils.setUseDecimalPadKeyboard(false);
                    
                    ImageView image = new ImageView(mNumbersAndPunctuationHolder.mView.getContext());
                    image.setImageResource(R.drawable.ic_blue_baseline_check_24dp);
                    mNumbersAndPunctuationHolder.setAccessoryView(image);

                    image = new ImageView(mDecimalPadHolder.mView.getContext());
                    mDecimalPadHolder.setAccessoryView(image);

                    mListener.onKeyBoardInputTypeChanged(false);
                }
            });

        } else {
            throw new AssertionError("Invalid viewType");
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at five rows, matching positions 0 through 4 handled above.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position lets onCreateViewHolder configure each row on its own.
        return position;
    }
}
