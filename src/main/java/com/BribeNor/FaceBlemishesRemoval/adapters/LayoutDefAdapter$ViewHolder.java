/*
 * Abstract RecyclerView holder whose only constructor passes a null item view to
 * RecyclerView.ViewHolder.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import androidx.recyclerview.widget.RecyclerView;

public  abstract class LayoutDefAdapter$ViewHolder extends RecyclerView.ViewHolder {
	protected LayoutDefAdapter$ViewHolder() {
		super(null);
	}
}
