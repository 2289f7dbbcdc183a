/*
 * Builds a row of icon-and-label menu items whose count comes from the icon array. The selected
 * item shows its label and icon in the accent color, the others a white label and no tint. A tap
 * refreshes the old and new selected rows and then reports the position to the ColorListener. Item
 * width comes from a static column width set by the constructor, so holders made after a new
 * adapter is built use the latest width.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.FaceBlemishesRemoval.R;

import app.bitmap.ColorListener;

public class ColorMenuAdapter
        extends RecyclerView.Adapter<ColorMenuAdapter.ColorMenuHolder> {
    /**
     * Static and shared by all instances; e.g. width 1080 gives 980, and each item is then 980 / 4
     * = 245 px wide.
     */
    public static int columnWidth;
    private Context context;
    private int[] icons;
    /**
     * Must have at least as many entries as icons, since positions go up to icons.length - 1.
     */
    private String[] labels;
    ColorListener listener;
    /**
     * Starts at 0, so the first item is highlighted before any tap.
     */
    int selectedPosition = 0;

    public ColorMenuAdapter(Context context, int width, String[] labels, int[] icons, ColorListener listener) {
        this.context = context;
        this.labels = labels;
        ColorMenuAdapter.columnWidth = (width - 100);
        this.icons = icons;
        this.listener = listener;
    }

    public int getItemCount() {
        return this.icons.length;
    }

    public void onBindViewHolder(ColorMenuHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ColorMenuHolder holder, int position) {
        if (this.selectedPosition == position) {
            holder.labelView.setTextColor(ContextCompat.getColor(this.context, R.color.colorAccent));
            holder.iconView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorAccent));
        } else {
            holder.labelView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            // Clearing the filter matters because holders are reused; a recycled row would keep
            // the accent tint.
            holder.iconView.setColorFilter(null);
        }
        holder.labelView.setText(this.labels[position]);
        holder.iconView.setImageResource(this.icons[position]);
        // A new listener is set on each bind and captures that bind's position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // notifyItemChanged is called first with the old position. In the second call, the
                // assignment sets selectedPosition before notifyItemChanged receives the new position.
                ColorMenuAdapter.this.notifyItemChanged(ColorMenuAdapter.this.selectedPosition);
                ColorMenuAdapter.this.notifyItemChanged(ColorMenuAdapter.this.selectedPosition = position);
                // The listener runs after both rows are marked for rebinding.
                ColorMenuAdapter.this.listener.onColorSelected(position);
            }
        });
    }

    public ColorMenuHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ColorMenuHolder(LayoutInflater.from(this.context).inflate(R.layout.bottomview_item, viewGroup, false));
    }

    public static class ColorMenuHolder
            extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public ImageView iconView;
        public TextView labelView;

        public ColorMenuHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.card_view);
            this.labelView = view.findViewById(R.id.tv);
            this.iconView = view.findViewById(R.id.imageview);
            // The cast holds only while the card_view layout params are RecyclerView.LayoutParams,
            // as for a view that is the row's root.
            RecyclerView.LayoutParams localLayoutParams = (RecyclerView.LayoutParams) this.container.getLayoutParams();
            localLayoutParams.width = (ColorMenuAdapter.columnWidth / 4);
            this.container.setLayoutParams(localLayoutParams);
        }
    }
}
