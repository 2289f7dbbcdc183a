/*
 * Binds AdjustmentFrag's fields to its inflated layout. The constructor looks up each view by
 * resource id and casts it to the field's declared type. It hooks the reset, back and done
 * controls to debounced listeners that all call the fragment's single onClick(View), and keeps
 * those three views in its own fields. unbind only releases the fragment reference.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.customViews.StartPointSeekBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.wysaid.view.ImageGLSurfaceView;

public class AdjustmentFrag_ViewBinding implements Unbinder {
    private AdjustmentFrag adjustmentFrag;
    private View resetView;
    private View fabBackView;
    private View fabDoneView;

    /**
     * Must run on an already inflated layout. A required id that is missing, or a view of the
     * wrong class, makes ButterKnife throw with the quoted field description in the message, and
     * the fields after it stay unset.
     */
    public AdjustmentFrag_ViewBinding(final AdjustmentFrag target, View view) {
        this.adjustmentFrag = target;
        target.flMain = Utils.findRequiredView(view, R.id.flMain, "field 'flMain'");
        target.ivMain = Utils.findRequiredViewAsType(view, R.id.ivMain, "field 'ivMain'", ImageGLSurfaceView.class);
        target.bottomToolbar = Utils.findRequiredView(view, R.id.bottomToolbar, "field 'bottomToolbar'");
        target.sbValue = Utils.findRequiredViewAsType(view, R.id.sbValue, "field 'sbValue'", StartPointSeekBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tlBottomLayout, "field 'tabLayout'", TabLayout.class);
        // The view is fetched once as a plain View and then cast into the field, so the same
        // instance fills ivReset and receives the listener.
        View view2 = Utils.findRequiredView(view, R.id.ivReset, "field 'ivReset' and method 'onClick'");
        target.ivReset = Utils.castView(view2, R.id.ivReset, "field 'ivReset'", ImageView.class);
        this.resetView = view2;
        // The reset, back and done listeners all forward to one onClick, so the fragment tells
        // them apart by view id. The debouncing base ignores a second tap that arrives before the
        // main thread re-enables clicks, so a double tap runs onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.seekBarsCont = Utils.findRequiredView(view, R.id.seekBarsCont, "field 'seekBarsCont'");
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
        target.ivCompare = Utils.findRequiredViewAsType(view, R.id.ivCompare, "field 'ivCompare'", ImageView.class);
        View view3 = Utils.findRequiredView(view, R.id.fabBack, "field 'fabBack' and method 'onClick'");
        target.fabBack = Utils.castView(view3, R.id.fabBack, "field 'fabBack'", ImageView.class);
        this.fabBackView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.fabDone, "field 'fabDone' and method 'onClick'");
        target.fabDone = Utils.castView(view4, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
        this.fabDoneView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    /**
     * After this the binder no longer points at the fragment. The fragment's own view fields are
     * left as they are.
     */
    @Override
    public void unbind() {
        adjustmentFrag = null;
    }
}
