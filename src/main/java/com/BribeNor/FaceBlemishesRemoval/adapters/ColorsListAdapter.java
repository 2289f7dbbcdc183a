/*
 * Lists a fixed array of color ints as swatches, ringing the one at selectedIndex with a dark
 * stroke and the others with a light one. A tap sends the swatch's color to the FilterListener,
 * makes its position the selection and redraws every row.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;

import app.bitmap.FilterListener;

public class ColorsListAdapter extends RecyclerView.Adapter {
	private int[] colors;
	private FilterListener listener;
	private Context context;
	/**
	 * Starts at 0, so the first color is shown selected before any tap.
	 */
	private int selectedIndex = 0;
	
	public ColorsListAdapter(Context context, int[] colors, FilterListener listener) {
		this.context = context;
		this.colors = colors;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return colors.length;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindColor((ViewHolder)holder, position);
	}

	
	public void bindColor(ViewHolder holder, int position) {
		int color = colors[position];
		// SRC mode makes every pixel the background drawable draws take the given color, so the
		// swatch is painted solid.
		holder.viewColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
		if(selectedIndex == position)
			holder.viewColorSelector.setBackgroundResource(R.drawable.color_cicle_stroke);
		else
			holder.viewColorSelector.setBackgroundResource(R.drawable.color_cicle_stroke_light);

		// The plain tag carries the color int for the listener. The keyed tag uses a string
		// resource ID as its key and carries the position, which onClick reads back as
		// selectedIndex.
		holder.cont.setTag(colors[position]);
		holder.cont.setTag(R.string.action_settings, position);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color, parent, false);
		return new ViewHolder(view);
	}


	protected class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.viewColor)
		View viewColor;
		@BindView(R.id.viewColorSelector)
		View viewColorSelector;
		@BindView(R.id.cont)
		View cont;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
		
		@OnClick protected void onClick(final View view) {
			listener.onItemSelected(view.getTag());

			selectedIndex = (int) view.getTag(R.string.action_settings);
			// A full rebind moves the dark stroke from the old swatch to the new one.
			notifyDataSetChanged();
		}
	}
}
