/*
 * Each row previews the text "Abc" in one asset font, in the accent color when it is the selected
 * row and in white otherwise. Selection changes are drawn without a full refresh: onClick directly
 * recolors the previously highlighted TextView, kept in selectedView, and the tapped one.
 * selectedIndex keeps later binds consistent with the highlight.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.util.ArrayList;

import app.sticker.FontRegistry;

import app.bitmap.FilterListener;

/**
 * Font preview list built from the asset paths in FontRegistry.fontPaths; the listener receives the
 * chosen path.
 */
public class FontListAdapter extends RecyclerView.Adapter {

	private ArrayList fonts;
	private FilterListener listener;
	private Context context;
	/**
	 * The last TextView painted in the accent color. Both bindFont and onClick set it, and it
	 * stays null until one of them runs for the selected row.
	 */
	private TextView selectedView;

	private int selectedIndex = 0;
	
	public FontListAdapter(Context context, FilterListener listener) {
		this.context = context;
		this.fonts = FontRegistry.fontPaths;
		this.listener = listener;
	}
	
	@Override
	public int getItemCount() {
		return fonts.size();
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindFont((ViewHolder)holder, position);
	}
	
	public void bindFont(ViewHolder holder, int position) {
	String fontName = ((String)fonts.get(position)).substring(((String)fonts.get(position)).lastIndexOf("/")+1, ((String)fonts.get(position)).lastIndexOf("."));
		holder.txt.setText("Abc");
		// A Typeface is built from the path on every bind; the path is resolved against the app's
		// assets.
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), (String)fonts.get(position));
		holder.txt.setTypeface(myTypeface);

		if(selectedIndex == position) {
			holder.txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
			selectedView = holder.txt;
		}else {
			holder.txt.setTextColor(ContextCompat.getColor(context, R.color.white));
		}
		// The plain tag holds the font path for the listener, and the keyed tag holds the position
		// for selectedIndex.
		holder.cont.setTag(fonts.get(position));
		holder.cont.setTag(R.string.action_settings, position);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false);
		return new ViewHolder(view);
	}

	protected class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.txt)
		TextView txt;
		@BindView(R.id.cont)
		View cont;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
		
		@OnClick protected void onClick(View view) {
			listener.onItemSelected(view.getTag());
			if(selectedView!=null)
				selectedView.setTextColor(ContextCompat.getColor(context, R.color.white));

			// Unlike the other adapters here, no notifyDataSetChanged follows; only the two
			// affected TextViews are recolored.
			selectedIndex = (int) view.getTag(R.string.action_settings);
			txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
			selectedView = txt;
		}
	}
}
