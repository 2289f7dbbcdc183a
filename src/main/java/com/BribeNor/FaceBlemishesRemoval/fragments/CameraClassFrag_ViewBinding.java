/*
 * Binds CameraClassFrag's fields to its inflated camera layout. The constructor resolves the GL
 * camera surface, seek bars, filter and frame lists, containers and buttons by resource id and
 * assigns them to the fragment. It attaches debounced listeners that route every click to the
 * fragment's single onClick(View). Some views are bound as fields only, some as fields with a
 * listener, and some only as click sources with no field. Every clickable view is also kept in a
 * field of this binder.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.customViews.FocusView;
import com.BribeNor.FaceBlemishesRemoval.customViews.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.wysaid.view.CameraGLSurfaceViewWithTexture;

public class CameraClassFrag_ViewBinding implements Unbinder {
    private CameraClassFrag cameraFrag;
    private View filterView;
    private View flashView;
    private View timerView;
    private View msgView;
    private View galleryView;
    private View slidesView;
    private View closeStickersView;
    private View backView;
    private View galleryOpenView;
    private View switchCameraView;
    private View closeFilterView;
    private View closeFramesView;

    /**
     * Runs once per inflated view tree. Each lookup is required, so a layout without any of these
     * ids, or with a view of a different class, makes ButterKnife throw and stops binding at that
     * point.
     */
    public CameraClassFrag_ViewBinding(final CameraClassFrag target, View view) {
        this.cameraFrag = target;
        target.mCameraView = Utils.findRequiredViewAsType(view, R.id.cameraGLSurfaceView, "field 'mCameraView'", CameraGLSurfaceViewWithTexture.class);
        target.sbValue = Utils.findRequiredViewAsType(view, R.id.sbValue, "field 'sbValue'", SeekBar.class);
        target.rvFilters = Utils.findRequiredViewAsType(view, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
        target.rvFrames = Utils.findRequiredViewAsType(view, R.id.rvFrames, "field 'rvFrames'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
        target.ivClickAnimation = Utils.findRequiredViewAsType(view, R.id.ivClickAnimation, "field 'ivClickAnimation'", ImageView.class);
        target.ivCapture = Utils.findRequiredViewAsType(view, R.id.ivCapture, "field 'ivCapture'", ImageButton.class);
        // ivFilter is stored as a plain View with no cast, so the layout may use any view class
        // for it.
        View view2 = Utils.findRequiredView(view, R.id.ivFilter, "field 'ivFilter' and method 'onClick'");
        target.ivFilter = view2;
        this.filterView = view2;
        // Like every listener here, it calls the same onClick, which has to branch on
        // view.getId(). The debounce drops a repeat tap that arrives before clicks are re-enabled
        // on the main thread.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The layout id sb_exposure differs from the field name sbExposure. Renaming either one
        // means updating this string and the R constant separately.
        target.sbExposure = Utils.findRequiredViewAsType(view, R.id.sb_exposure, "field 'sbExposure'", VerticalSeekBar.class);
        target.contFilter = Utils.findRequiredView(view, R.id.contFilter, "field 'contFilter'");
        target.contCapture = Utils.findRequiredView(view, R.id.contCapture, "field 'contCapture'");
        target.contFrames = Utils.findRequiredView(view, R.id.contFrames, "field 'contFrames'");
        View view3 = Utils.findRequiredView(view, R.id.ivFlash, "field 'ivFlash' and method 'onClick'");
        target.ivFlash = Utils.castView(view3, R.id.ivFlash, "field 'ivFlash'", ImageView.class);
        this.flashView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.progressBarForTimer = Utils.findRequiredViewAsType(view, R.id.progressBarForTimer, "field 'progressBarForTimer'", ProgressBar.class);
        View view4 = Utils.findRequiredView(view, R.id.ivTimer, "field 'ivTimer' and method 'onClick'");
        target.ivTimer = Utils.castView(view4, R.id.ivTimer, "field 'ivTimer'", ImageView.class);
        this.timerView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.ivFrameNumber = Utils.findRequiredViewAsType(view, R.id.ivFrameNumber, "field 'ivFrameNumber'", ImageView.class);
        target.focusViewFrame = Utils.findRequiredViewAsType(view, R.id.focusViewFrame, "field 'focusViewFrame'", FocusView.class);
        // A TextView is made clickable here, so tapping the message text also reaches onClick.
        View view5 = Utils.findRequiredView(view, R.id.tv_msg, "field 'tv_msg' and method 'onClick'");
        target.tv_msg = Utils.castView(view5, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        this.msgView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The layout id ib_gallery is distinct from ivGallery, which is bound further down. Both
        // exist and both call onClick, so the fragment sees two different ids for them.
        View view6 = Utils.findRequiredView(view, R.id.ib_gallery, "field 'ibGallery' and method 'onClick'");
        target.ibGallery = Utils.castView(view6, R.id.ib_gallery, "field 'ibGallery'", ImageButton.class);
        this.galleryView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.ib_slides, "field 'ibSLides' and method 'onClick'");
        target.ibSLides = Utils.castView(view7, R.id.ib_slides, "field 'ibSLides'", ImageButton.class);
        this.slidesView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // ib_switch_camera and ib_more_options get fields but no listener here. Any click handling
        // for them has to be set up by the fragment itself.
        target.ibCameraSwitch = Utils.findRequiredViewAsType(view, R.id.ib_switch_camera, "field 'ibCameraSwitch'", ImageButton.class);
        target.ibMoreOptions = Utils.findRequiredViewAsType(view, R.id.ib_more_options, "field 'ibMoreOptions'", ImageButton.class);
        View view8 = Utils.findRequiredView(view, R.id.ivCloseLiveStickers, "field 'ivCloseLiveStickers' and method 'onClick'");
        target.ivCloseLiveStickers = Utils.castView(view8, R.id.ivCloseLiveStickers, "field 'ivCloseLiveStickers'", ImageView.class);
        this.closeStickersView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.contLiveSticker = Utils.findRequiredViewAsType(view, R.id.contLiveSticker, "field 'contLiveSticker'", LinearLayout.class);
        // From here on, views are bound only as click sources. The description reads "method
        // 'onClick'", and no field of the fragment receives them.
        View view9 = Utils.findRequiredView(view, R.id.ivBack, "method 'onClick'");
        this.backView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.ivGallery, "method 'onClick'");
        this.galleryOpenView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // ivSwitchCamera is separate from the ib_switch_camera field bound above. Only this one is
        // wired to onClick by the binder.
        View view11 = Utils.findRequiredView(view, R.id.ivSwitchCamera, "method 'onClick'");
        this.switchCameraView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view12 = Utils.findRequiredView(view, R.id.ivCloseFilter, "method 'onClick'");
        this.closeFilterView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This is the last lookup, so a missing ivCloseFrames fails only after every earlier field
        // and listener has already been set.
        View view13 = Utils.findRequiredView(view, R.id.ivCloseFrames, "method 'onClick'");
        this.closeFramesView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears only the fragment reference. The twelve stored click views and the fragment's fields
     * are not touched.
     */
    @Override
    public void unbind() {
        cameraFrag = null;
    }
}
