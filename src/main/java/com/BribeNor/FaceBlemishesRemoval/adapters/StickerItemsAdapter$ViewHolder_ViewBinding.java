/*
 * Binds a StickerItemsAdapter.ViewHolder's image and frame views from the inflated row and sends
 * frame clicks to the holder's onClick through a debouncing listener. unbind undoes all of it, and
 * only once.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * View binding for {@link StickerItemsAdapter.ViewHolder}
 */
public class StickerItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private StickerItemsAdapter.ViewHolder target;
    /**
     * Kept apart from target.frame so unbind can still detach the listener after the holder's
     * fields are nulled.
     */
    private View frameView;

    public StickerItemsAdapter$ViewHolder_ViewBinding(final StickerItemsAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
        target.frame = Utils.castView(view, R.id.frame, "field 'frame'", RelativeLayout.class);
        this.frameView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the bound views and the click listener
     */
    @Override
    public void unbind() {
        StickerItemsAdapter.ViewHolder target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imageView = null;
            target.frame = null;
            this.frameView.setOnClickListener(null);
            this.frameView = null;
        }
    }
}
