/*
 * Fills the four bound fields of StickerItemFragment from the source view and routes ivBack clicks
 * to the fragment's onClick. unbind clears the fields, detaches that click listener, and throws if
 * it is called again.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StickerItemFragment_ViewBinding implements Unbinder {
    private StickerItemFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View ivBackView;

    public StickerItemFragment_ViewBinding(final StickerItemFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.ivSample1 = Utils.findRequiredViewAsType(source, R.id.ivSample1, "field 'ivSample1'", ImageView.class);
        // Looked up as a plain View first, because it is needed both as the field and as the click
        // target; the message names both.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is final so that this anonymous listener can capture it.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        StickerItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
        target.ivSample1 = null;
        target.ivBack = null;

        // Detaching the listener releases the fragment it captured.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
