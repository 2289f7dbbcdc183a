/*
 * Shows a list of Drawable images and highlights the row at selectedPosition with a gradient
 * background, leaving the other rows transparent. Each bind stores the row's position as the image
 * view's tag. A tap on that view reads the position back, tells the listener if one is set, moves
 * selectedPosition and redraws every row. ItemHolder is an inner class, so it writes the adapter's
 * selectedPosition and calls its notifyDataSetChanged directly.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    Context context;
    private LayoutInflater inflater;
    private CategoryClickListener listener;
    /**
     * Raw list whose elements must be Drawable, because bindItem casts each one.
     */
    private ArrayList items;

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until a tap
     * changes it.
     */
    public int selectedPosition;

    public CategoryAdapter(Context context, ArrayList items) {

        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder)holder, position);
    }

    public CategoryClickListener getListener() {
        return listener;
    }

    public void bindItem(ItemHolder holder, int position) {
        holder.setImage((Drawable) items.get(position));
        if(position==selectedPosition){
            holder.itemBackground.setBackgroundResource(R.drawable.gradientwhite);
        }else{
            holder.itemBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        // onClick casts this tag back to Integer to learn which row was tapped.
        holder.itemImage.setTag(position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_item2, parent, false);
        return new ItemHolder(view, this);
    }

    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        private CategoryAdapter adapter;

        ImageView itemImage;
        RelativeLayout itemBackground;

        public ItemHolder(View itemView, CategoryAdapter adapter) {
            super(itemView);
            // This only wires the click handler through the generated binding; the two view fields
            // are looked up by hand below.
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            itemImage = itemView.findViewById(R.id.item_name);
            itemBackground = itemView.findViewById(R.id.abc);
        }
        public void setImage(Drawable resource){
            itemImage.setImageDrawable(resource);
        }

        @OnClick protected void onClick(View view){
            CategoryClickListener listener = adapter.getListener();
            if(listener!=null){
                listener.onCategorySelected(this, (Integer) view.getTag());
            }
            // This is updated after the listener runs, so the listener still sees the previous
            // selectedPosition.
            selectedPosition= (Integer) view.getTag();
            // A full refresh rebinds every row, which clears the old highlight and draws the new
            // one.
            notifyDataSetChanged();
        }
    }
    public interface CategoryClickListener{
        void onCategorySelected(ItemHolder holder, int position);
    }
}
