/*
 * Lists FilterItem entries with a thumbnail, a label and a selection marker behind the item at
 * selectedIndex. A tap on a row, or a call to selectAndNotify, sets the index, rebinds every row
 * to move the marker, and passes the chosen FilterItem to the FilterListener. getSelectedFilter
 * reads the array at the current index, so callers get whatever item the last selection pointed
 * to.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.effects.FilterItem;
import app.bitmap.FilterListener;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    /**
     * Public so a caller can set it after construction; see the holder constructor for when it
     * takes effect.
     */
    public boolean darkText;
    private Context context;
    private FilterItem[] filters;
    private AVLoadingIndicatorView loader;
    private FilterListener listener;
    /**
     * Starts at 0, so the first filter is marked as selected until another is picked.
     */
    private int selectedIndex = 0;

    public FilterAdapter(Context context, AVLoadingIndicatorView loader, FilterItem[] filters, FilterListener listener) {
        this.filters = filters;
        this.context = context;
        this.listener = listener;
        this.loader = loader;
    }

    public int getItemCount() {
        // A null array shows as an empty list instead of failing.
        if (this.filters == null) {
            return 0;
        }
        return this.filters.length;
    }

    public FilterItem getSelectedFilter() {
        // With a null or empty array, or an index out of range, this throws because the array is
        // read directly.
        return this.filters[this.selectedIndex];
    }

    public FilterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterHolder(LayoutInflater.from(this.context).inflate(R.layout.filter_item_layout, viewGroup, false));
    }


    class FilterHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private View selectedView;
        private ImageView thumbImage;
        private FrameLayout rootView;

        public FilterHolder(View view) {
            super(view);
            this.thumbImage = view.findViewById(R.id.filter_thumb_image);
            this.nameView = view.findViewById(R.id.filter_thumb_name);
            this.rootView = view.findViewById(R.id.filter_root);
            this.selectedView = view.findViewById(R.id.filter_thumb_selected);
            // darkText is read only when a holder is created. Changing it later affects only
            // holders created afterwards.
            if (FilterAdapter.this.darkText) {
                this.nameView.setTextColor(Color.BLACK);
            }
        }

    }

    public void bindFilter(final FilterHolder viewHolder, final int i) {
        // The item and index are final so the click listener below can capture them.
        final FilterItem filterItem = this.filters[i];

        viewHolder.thumbImage.setImageResource(filterItem.iconRes);

        viewHolder.nameView.setText(filterItem.label);
        if (i == this.selectedIndex) {
            viewHolder.selectedView.setBackgroundResource(R.color.colorAccent);
        } else {
            // Resource 0 removes the background, clearing a marker left on a recycled row.
            viewHolder.selectedView.setBackgroundResource(0);
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The index is set before the listener runs, so getSelectedFilter already returns
                // this item inside the callback.
                FilterAdapter.this.setSelectedIndex(i);
                FilterAdapter.this.listener.onItemSelected(filterItem);
            }
        });
    }

    public void onBindViewHolder(FilterHolder viewHolder, int position) {

        bindFilter(viewHolder, position);

    }


    /**
     * Same path as a tap but with an index from the caller, which is not range-checked here.
     */
    public void selectAndNotify(int i) {
        setSelectedIndex(i);
        this.listener.onItemSelected(getSelectedFilter());
    }


    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
        // The whole list is rebound so the previous marker is cleared.
        notifyDataSetChanged();
    }
}
