/*
 * Shows brush images from a list of drawable resource ids, loading each with Glide, and tints the
 * cover view of the selected position with the accent color. setSelectedPosition stores the index
 * and rebinds every row so only that one keeps the highlight.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class BrushAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * -1 means no brush is selected.
     */
    int selectedPosition = -1;
    List items;

    public int getItemCount() {
        return this.items.size();
    }

    public int getItemViewType(int i) {
        return 0;
    }

    public BrushAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BrushHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_brush_item, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BrushHolder brushHolder = (BrushHolder) holder;
        // Items must be Integer resource ids; each is passed straight to Glide as a resource.
        int brushRes = ((Integer) this.items.get(i)).intValue();
        View targetView;
        int color;
        Glide.with(this.context).load(brushRes).centerCrop().into(brushHolder.imageView);
        // Every position other than the selected one gets color 0 (transparent), so with -1 no row
        // is highlighted.
        if (this.selectedPosition == -1 || this.selectedPosition != i) {
            targetView = brushHolder.coverView;
            color = 0;
        } else {
            targetView = brushHolder.coverView;
            color = this.context.getResources().getColor(R.color.colorAccent);
        }
        // Setting the color on every bind clears a highlight left on a recycled row.
        targetView.setBackgroundColor(color);
    }

    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
        // A full rebind is needed because the old and new highlighted rows both change.
        notifyDataSetChanged();
    }

    public class BrushHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        LinearLayout coverView;

        public BrushHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_water_fame_item);
            this.coverView = view.findViewById(R.id.iv_frame_cover);
        }

        public void onClick(View view) {
        }
    }
}
