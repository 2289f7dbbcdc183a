/*
 * Shows LayoutDefItem thumbnails in fixed square cells, tinting the one at selectedPosition with
 * the accent color. Each frame carries its item as the plain tag and its position under the
 * app_name key. A tap passes the item to the FilterListener, stores the position and redraws every
 * row.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.util.ArrayList;

import app.frames.LayoutDefItem;

import app.bitmap.DensityHelper;
import app.bitmap.FilterListener;

public class LayoutDefAdapterCamera extends RecyclerView.Adapter {
	public ArrayList items;
	private Context context;
	private FilterListener listener;
	private int thumbSize;
	
	public int selectedPosition;
	
	public LayoutDefAdapterCamera(Context context, ArrayList items, FilterListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
		// thumbSize is the pixel size DensityHelper gives for 50 dp; the holder keeps the image 10
		// px smaller than this.
		this.thumbSize = DensityHelper.getInstance().dpToPx(context, 50.0F);
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ViewHolder)holder, position);
	}
	
	public void bindItem(ViewHolder holder, int position) {
		LayoutDefItem item = (LayoutDefItem)items.get(position);
		item.loadInto(holder.imageView, context, thumbSize);
		if(position == selectedPosition)
			holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
		else {
			holder.imageView.clearColorFilter();
			// Deselected rows also lose any background resource, not only the tint.
			holder.imageView.setBackgroundResource(0);
		}
		// Only the row at position 2 shows the separator, whatever the list holds.
		holder.tvSaperator.setVisibility(position ==2 ?View.VISIBLE: View.GONE);
		holder.frame.setTag(R.string.app_name,position);
		holder.frame.setTag(item);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_def_camera, parent, false);
		return new ViewHolder(view);
	}

	protected class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.image_view_image_select)
		ImageView imageView;
		@BindView(R.id.frame)
		FrameLayout frame;
		@BindView(R.id.tvSaperator)
		View tvSaperator;

		@OnClick protected void onClick(View view) {
			listener.onItemSelected(view.getTag());
			selectedPosition = (int)view.getTag(R.string.app_name);
			notifyDataSetChanged();
		}
		
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			
			// Padding is cleared so the frame adds nothing around the thumbnail.
			frame.setPadding(0, 0, 0, 0);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setPadding(5, 5, 5, 5);
			// For example, with a thumbSize of 100 px the image is 90x90 with 5 px padding on each
			// side, which leaves an 80x80 drawing area.
			imageView.getLayoutParams().width = thumbSize -10;
			imageView.getLayoutParams().height = thumbSize -10;
		}
	}
}
