/*
 * Binds DoneFragment's fields to its inflated layout and wires seven buttons to its onClick. The
 * buttons are five share targets, back and home. imageView is looked up as optional, while every
 * other view is required. Each button gets a debounced listener and is also held in a field of
 * this binder. unbind drops only the fragment reference.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoneFragment_ViewBinding implements Unbinder {
    private DoneFragment doneFragment;
    private View shareView;
    private View shareInstaView;
    private View shareWhatsappView;
    private View shareFacebookView;
    private View shareTwitterView;
    private View fabBackView;
    private View fabHomeView;

    /**
     * The required lookups throw if an id is absent or a view has the wrong class. The buttons are
     * bound by listener only, with no field on the fragment.
     */
    public DoneFragment_ViewBinding(final DoneFragment target, View view) {
        this.doneFragment = target;
        // Optional lookup: if the layout has no imageView, the field is set to null instead of
        // throwing.
        target.imageView = Utils.findOptionalViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        target.bottomlayout = Utils.findRequiredViewAsType(view, R.id.bottomlayout, "field 'bottomlayout'", HorizontalScrollView.class);
        target.tvPath = Utils.findRequiredViewAsType(view, R.id.tvPath, "field 'tvPath'", TextView.class);
        // Every listener below forwards to the same onClick. DoneFragment.dispatchClick then picks
        // the action by view id, so each id here needs a matching case there to have any effect.
        View view2 = Utils.findRequiredView(view, R.id.share, "method 'onClick'");
        this.shareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.shareInsta, "method 'onClick'");
        this.shareInstaView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.sharewhatsapp, "method 'onClick'");
        this.shareWhatsappView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.shareFacebook, "method 'onClick'");
        this.shareFacebookView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.shareTwitter, "method 'onClick'");
        this.shareTwitterView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // fabBack and fabHome are the last lookups, so a missing home button fails only after
        // every share button has already been wired.
        View view7 = Utils.findRequiredView(view, R.id.fabBack, "method 'onClick'");
        this.fabBackView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.fabHome, "method 'onClick'");
        this.fabHomeView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the fragment reference is cleared. The seven stored buttons and the fragment's fields
     * keep their values.
     */
    @Override
    public void unbind() {
        doneFragment = null;
    }
}
