/*
 * Connects HomeFrag to its inflated layout for ButterKnife. The constructor looks up each view by
 * ID, stores it in the fragment's field and routes clicks from the four tappable views to
 * HomeFrag.onClick. unbind undoes both, so the fragment stops holding the views and the views stop
 * calling the fragment. ButterKnife.bind finds this class by its name, which is the fragment's
 * class name with _ViewBinding appended.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BribeNor.FaceBlemishesRemoval.R;

public class HomeFrag_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private HomeFrag target;
    
    /**
     * Kept only so that unbind can detach the listener from each clickable view.
     */
    private View viewPrivacyOption;
    
    private View viewPrivacyButton;
    
    private View viewCameraButton;
    
    private View viewEditButton;

    public HomeFrag_ViewBinding(final HomeFrag target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the ID is
        // missing from the layout or the view has another type, so a renamed layout ID fails at
        // bind time.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ImageView.class);
        target.llaContinarView = Utils.findRequiredViewAsType(source, R.id.llaContinarView, "field 'llaContinarView'", RelativeLayout.class);
        View view;
        // The privacy options text is both a field and a click source, so the view is found once,
        // cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tvPrivacyOption, "field 'tvPrivacyOption' and method 'onClick'");
        target.tvPrivacyOption = Utils.castView(view, R.id.tvPrivacyOption, "field 'tvPrivacyOption'", TextView.class);
        viewPrivacyOption = view;
        // DebouncingOnClickListener drops further clicks on debounced views until the main thread
        // has run the re-enable it posts, and passes the accepted click to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHeader1 = Utils.findRequiredViewAsType(source, R.id.tvHeader1, "field 'tvHeader1'", TextView.class);
        target.tvHeader2 = Utils.findRequiredViewAsType(source, R.id.tvHeader2, "field 'tvHeader2'", TextView.class);
        target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tvCamera, "field 'tvCamera'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnPrivacy, "field 'btnPrivacy' and method 'onClick'");
        target.btnPrivacy = Utils.castView(view, R.id.btnPrivacy, "field 'btnPrivacy'", TextView.class);
        viewPrivacyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
        // The camera and edit buttons have no field; they are looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
        viewCameraButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onClick'");
        viewEditButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFrag target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.llaContinarView = null;
        target.tvPrivacyOption = null;
        target.tvHeader1 = null;
        target.tvHeader2 = null;
        target.tvCamera = null;
        target.tvEdit = null;
        target.btnPrivacy = null;
        target.adContainerView = null;
        
        // Clearing the listeners drops the anonymous classes that hold a reference to the
        // fragment.
        viewPrivacyOption.setOnClickListener(null);
        viewPrivacyOption = null;
        
        viewPrivacyButton.setOnClickListener(null);
        viewPrivacyButton = null;
        
        viewCameraButton.setOnClickListener(null);
        viewCameraButton = null;
        
        viewEditButton.setOnClickListener(null);
        viewEditButton = null;
    }
}
