/*
 * Binds StaticImageEditFrag to its inflated layout after the parent StickerFragment_ViewBinding
 * has bound the inherited members. The constructor looks up each view by id and assigns it to a
 * fragment field, checking its class where a type is given; clickable views get listeners that all
 * forward to the fragment's one onClick, and some of them have no matching field. unbind nulls
 * this class's fields and listeners, then hands over to the parent's unbind.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.customViews.GraffitiView;
import com.BribeNor.FaceBlemishesRemoval.customViews.StartPointSeekBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.wysaid.view.ImageGLSurfaceView;

public class StaticImageEditFrag_ViewBinding extends StickerFragment_ViewBinding {
  /**
   * Typed as StaticImageEditFrag so the fields this subclass binds can be reached and cleared;
   * unbind sets it to null to mark the binding as used.
   */
  private StaticImageEditFrag target;

  /**
   * Each View field from here down keeps a clicked view only so unbind can detach its listener
   * later.
   */
  private View ivBrushUndoView;

  private View undoView;

  private View resetView;

  private View fabBackView;

  private View fabDoneView;

  private View fabtextDoneView;

  private View adjustView;

  private View cropView;

  private View beautyView;

  private View bodyView;

  private View stickerView;

  private View brushView;

  private View effectsView;

  private View ivAddStickerView;

  private View ivEditView;

  private View ivFontsView;

  private View ivColorsView;

  private View ivShadowView;

  private View ivTextureView;

  private View textView;

  private View brushResetView;

  public StaticImageEditFrag_ViewBinding(final StaticImageEditFrag target, View source) {
    // The parent binding runs first, so a missing id among the inherited views throws before any
    // of these lookups.
    super(target, source);

    this.target = target;

    View view;
    // Plain field bindings take the view as found; the AsType form also checks the class and
    // throws, naming the field, if it differs.
    target.flMain = Utils.findRequiredView(source, R.id.flMain, "field 'flMain'");
    target.graffitiView = Utils.findRequiredViewAsType(source, R.id.graffitiview, "field 'graffitiView'", GraffitiView.class);
    target.contBrush = Utils.findRequiredViewAsType(source, R.id.contBrush, "field 'contBrush'", RelativeLayout.class);
    target.contFace = Utils.findRequiredViewAsType(source, R.id.contFace, "field 'contFace'", RelativeLayout.class);
    // A view that is both a field and a click target is found once, then castView checks and casts
    // it to the field's type; the same object is kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ivBrushUndo, "field 'ivBrushUndo' and method 'onClick'");
    target.ivBrushUndo = Utils.castView(view, R.id.ivBrushUndo, "field 'ivBrushUndo'", ImageView.class);
    ivBrushUndoView = view;
    // Each listener passes the clicked view as p0 to the fragment's onClick, which gets that view
    // to tell the buttons apart; the debouncing base drops a repeat click that comes before the
    // previous one is let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contUndoRedo = Utils.findRequiredViewAsType(source, R.id.contUndoRedo, "field 'contUndoRedo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.undo, "field 'undo' and method 'onClick'");
    target.undo = Utils.castView(view, R.id.undo, "field 'undo'", ImageView.class);
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", ImageView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The main preview is an ImageGLSurfaceView from the wysaid library, found and class-checked
    // like any other view.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageGLSurfaceView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
    target.ivCompare = Utils.findRequiredViewAsType(source, R.id.ivCompare, "field 'ivCompare'", ImageView.class);
    // seekBarsCont is left as a plain View, so no class check is made for it.
    target.seekBarsCont = Utils.findRequiredView(source, R.id.seekBarsCont, "field 'seekBarsCont'");
    target.bottomTools = Utils.findRequiredViewAsType(source, R.id.bottomTools, "field 'bottomTools'", HorizontalScrollView.class);
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
    target.rvBrushes = Utils.findRequiredViewAsType(source, R.id.rvBrushes, "field 'rvBrushes'", RecyclerView.class);
    target.sbValue = Utils.findRequiredViewAsType(source, R.id.sbValue, "field 'sbValue'", StartPointSeekBar.class);
    view = Utils.findRequiredView(source, R.id.fabBack, "field 'fabBack' and method 'onClick'");
    // fabBack and fabDone are cast to ImageView while fabtextDone below is cast to
    // FloatingActionButton; castView throws if the layout's view is not of the requested class.
    target.fabBack = Utils.castView(view, R.id.fabBack, "field 'fabBack'", ImageView.class);
    fabBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onClick'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", ImageView.class);
    fabDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabtextDone, "field 'fabtextDone' and method 'onClick'");
    target.fabtextDone = Utils.castView(view, R.id.fabtextDone, "field 'fabtextDone'", FloatingActionButton.class);
    fabtextDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbFace = Utils.findRequiredViewAsType(source, R.id.sbFace, "field 'sbFace'", StartPointSeekBar.class);
    target.contBrushActionbar = Utils.findRequiredViewAsType(source, R.id.contBrushActionbar, "field 'contBrushActionbar'", RelativeLayout.class);
    target.ivStickerImageView = Utils.findRequiredViewAsType(source, R.id.ivStickerImageView, "field 'ivStickerImageView'", ImageView.class);
    // The id adjust is stored in the field btnadjust and cast to Button; the six tool ids after it
    // use the same id-to-btn naming.
    view = Utils.findRequiredView(source, R.id.adjust, "field 'btnadjust' and method 'onClick'");
    target.btnadjust = Utils.castView(view, R.id.adjust, "field 'btnadjust'", Button.class);
    adjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop, "field 'btncrop' and method 'onClick'");
    target.btncrop = Utils.castView(view, R.id.crop, "field 'btncrop'", Button.class);
    cropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty, "field 'btnbeauty' and method 'onClick'");
    target.btnbeauty = Utils.castView(view, R.id.beauty, "field 'btnbeauty'", Button.class);
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body, "field 'btnbody' and method 'onClick'");
    target.btnbody = Utils.castView(view, R.id.body, "field 'btnbody'", Button.class);
    bodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker, "field 'btnsticker' and method 'onClick'");
    target.btnsticker = Utils.castView(view, R.id.sticker, "field 'btnsticker'", Button.class);
    stickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brush, "field 'btnbrush' and method 'onClick'");
    target.btnbrush = Utils.castView(view, R.id.brush, "field 'btnbrush'", Button.class);
    brushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.effects, "field 'btneffects' and method 'onClick'");
    target.btneffects = Utils.castView(view, R.id.effects, "field 'btneffects'", Button.class);
    effectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only: no fragment field is set, and only the kept
    // view reference lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.ivAddSticker, "method 'onClick'");
    ivAddStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onClick'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFonts, "method 'onClick'");
    ivFontsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColors, "method 'onClick'");
    ivColorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShadow, "method 'onClick'");
    ivShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTexture, "method 'onClick'");
    ivTextureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textView is typed as plain View, not TextView, and serves only to hold this listener and
    // later detach it.
    view = Utils.findRequiredView(source, R.id.text, "method 'onClick'");
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brushReset, "method 'onClick'");
    brushResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The same single-use rule as PhotoViewFragment_ViewBinding: the target is cleared first, so a
   * repeat call throws before anything else is touched.
   */
  @Override
  public void unbind() {
    StaticImageEditFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled so the fragment keeps no views from a destroyed layout.
    target.flMain = null;
    target.graffitiView = null;
    target.contBrush = null;
    target.contFace = null;
    target.ivBrushUndo = null;
    target.contUndoRedo = null;
    target.undo = null;
    target.reset = null;
    target.ivMain = null;
    target.progressBar = null;
    target.ivCompare = null;
    target.seekBarsCont = null;
    target.bottomTools = null;
    target.rvFilters = null;
    target.rvBrushes = null;
    target.sbValue = null;
    target.fabBack = null;
    target.fabDone = null;
    target.tvTitle = null;
    target.fabtextDone = null;
    target.sbFace = null;
    target.contBrushActionbar = null;
    target.ivStickerImageView = null;
    target.btnadjust = null;
    target.btncrop = null;
    target.btnbeauty = null;
    target.btnbody = null;
    target.btnsticker = null;
    target.btnbrush = null;
    target.btneffects = null;

    // Listeners are removed before the kept views are dropped, because each listener captures the
    // fragment.
    ivBrushUndoView.setOnClickListener(null);
    ivBrushUndoView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    fabBackView.setOnClickListener(null);
    fabBackView = null;
    fabDoneView.setOnClickListener(null);
    fabDoneView = null;
    fabtextDoneView.setOnClickListener(null);
    fabtextDoneView = null;
    adjustView.setOnClickListener(null);
    adjustView = null;
    cropView.setOnClickListener(null);
    cropView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    bodyView.setOnClickListener(null);
    bodyView = null;
    stickerView.setOnClickListener(null);
    stickerView = null;
    brushView.setOnClickListener(null);
    brushView = null;
    effectsView.setOnClickListener(null);
    effectsView = null;
    ivAddStickerView.setOnClickListener(null);
    ivAddStickerView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivFontsView.setOnClickListener(null);
    ivFontsView = null;
    ivColorsView.setOnClickListener(null);
    ivColorsView = null;
    ivShadowView.setOnClickListener(null);
    ivShadowView = null;
    ivTextureView.setOnClickListener(null);
    ivTextureView = null;
    textView.setOnClickListener(null);
    textView = null;
    brushResetView.setOnClickListener(null);
    brushResetView = null;

    // The parent's unbind runs last, once this class's own state is cleared, so the inherited
    // bindings are released as well.
    super.unbind();
  }
}
