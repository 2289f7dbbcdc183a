/*
 * Shows ImageItems loaded with Glide in rows sized to each image's aspect ratio. When
 * selectionEnabled is set, long presses toggle items into selectedItems and show an overlay. Once
 * any item is selected, plain taps also toggle selection instead of reporting an item click. Each
 * bound container carries its ImageItem as its tag, which both click handlers read back, and
 * GalleryListener hears item clicks and every selection change.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.BribeNor.FaceBlemishesRemoval.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import app.sticker.ImageItem;

import app.bitmap.DensityHelper;
import app.bitmap.GalleryListener;

public class GalleryAdapter extends RecyclerView.Adapter {

	private Context context;
	/**
	 * selectedItems is created lazily on the first selection toggle and stays null until then.
	 */
	public ArrayList items, selectedItems;
	private GalleryListener listener;
	private boolean selectionEnabled;
	private int itemWidth;
	
	private RequestOptions glideOptions;
	
	private DensityHelper densityHelper;
	
	
	public GalleryAdapter(Context context, ArrayList items, GalleryListener listener, boolean selectionEnabled) {
		this.context = context;
		this.items = items;
		this.listener = listener;
		this.selectionEnabled = selectionEnabled;
		
		int sizeItem = DensityHelper.getInstance().getDisplayMetrics(context).widthPixels;
		
		// Items are a third of the screen width when selection is enabled, and the full screen
		// width otherwise.
		this.itemWidth = selectionEnabled ?sizeItem/3: sizeItem;
		
		this.glideOptions = new RequestOptions().placeholder(R.color.transparent);
		
		densityHelper = DensityHelper.getInstance();
	}
	
	private void setSelectionVisibility(ImageItem item, View alphaView) {
		alphaView.setVisibility(item.selected ?View.VISIBLE: View.INVISIBLE);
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
		ImageItem item = (ImageItem)items.get(position);
		int width = item.width;
		int height = item.height;
		// When DensityHelper reports the file as rotated, the sides are swapped so the height
		// below uses the rotated proportions.
		if(densityHelper.isRotated(item.getPath())) {
			width = item.height;
			height = item.width;
		}
		// A zero width skips resizing, so the container keeps whatever height it already had.
		if(width!= 0)
		{
			// Height is itemWidth / (width / height), which keeps the aspect ratio. For example,
			// an itemWidth of 360 with a 1200x900 image gives 360 / 1.333 = 270.
			holder.cont.getLayoutParams().height = (int) ((float)itemWidth/((float)width/height));
			holder.cont.setLayoutParams(holder.cont.getLayoutParams());
		}

		(item.getPath() != null ? Glide.with(context).load(item.getPath()) : Glide.with(context).load(item.imageResId))
			.apply(glideOptions)
			.into(holder.imageView);
		// This item is what onClick and onLongClick get back through view.getTag().
		holder.cont.setTag(item);
		
		setSelectionVisibility(item, holder.viewAlpha);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false);
		return new ViewHolder(view);
	}

	protected class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.img)
		ImageView imageView;
		@BindView(R.id.view_alpha)
		View viewAlpha;
		@BindView(R.id.cont)
		View cont;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			
			// Width is fixed once per holder, while height is set per item in bindItem.
			cont.getLayoutParams().width = itemWidth;
		}

		@OnClick protected void onClick(View view) {
			// While a selection exists, a tap acts like a long press and toggles the item.
			if(selectedItems!=null && selectedItems.size() > 0) {
				onLongClick(view);
			}else {
				listener.onItemClick(view.getTag());
			}
		}

		@OnLongClick protected boolean onLongClick(View view) {
			// Returning false leaves the long press unconsumed and changes no selection state.
			if(!selectionEnabled)
				return false;
			
			ImageItem item = (ImageItem)view.getTag();
			if(item.selected) {
				item.selected = false;
			}else {
				item.selected = true;
			}
			
			setSelectionVisibility(item, viewAlpha);
			
			if(selectedItems == null)
				selectedItems = new ArrayList();
			// The list mirrors item.selected: the item is added when switched on and removed when
			// switched off.
			if(item.selected)
				selectedItems.add(item);
			else
				selectedItems.remove(item);
			
			listener.onSelectionChanged(view.getTag());

			return true;
		}
	}
}
