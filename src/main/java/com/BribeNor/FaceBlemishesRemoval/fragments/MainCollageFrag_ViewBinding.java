/*
 * Binds MainCollageFrag's frame, progress indicator and frame list by ID, and throws if any is
 * missing or of another type. unbind clears all three and throws if it is called a second time.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MainCollageFrag_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private MainCollageFrag target;

    public MainCollageFrag_ViewBinding(final MainCollageFrag target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
        target.rvFrames = Utils.findRequiredViewAsType(source, R.id.rvFrames, "field 'rvFrames'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainCollageFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.progressBar = null;
        target.rvFrames = null;
    }
}
