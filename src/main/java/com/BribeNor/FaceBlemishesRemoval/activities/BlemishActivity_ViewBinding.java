/*
 * Connects BlemishActivity to its inflated layout: the constructor looks up each required view in
 * the source root by id, stores it in the matching activity field with a checked cast, and
 * attaches click listeners. Every listener forwards to the single target.onClick(View), so the
 * activity tells the buttons apart only by the view it receives. Each view that gets a listener is
 * also kept in one of this object's own fields. All binding happens in the constructor, and unbind
 * afterwards only drops this object's reference to the activity.
 */
package com.BribeNor.FaceBlemishesRemoval.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.customViews.DrawingView;
import com.BribeNor.FaceBlemishesRemoval.customViews.StartPointSeekBar;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;

public class BlemishActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; the listeners do not read this field, they use
   * the constructor's final parameter instead.
   */
  private BlemishActivity target;

  /**
   * Holds the reset button; this and each view field below keep one view that is given a click
   * listener in the constructor, assigned just before that listener.
   */
  private View viewIbReset;

  private View viewIbErase;

  private View viewIbPaint;

  private View viewSlim;

  private View viewMakeup;

  private View viewHairdye;

  private View viewAcne;

  private View viewEnlarge;

  private View viewIbBack;

  private View viewIbDone;

  private View viewNose;

  private View viewCancel;

  private View viewApply;

  private View viewCancelHaircolor;

  private View viewApplyHaircolor;

  /**
   * Runs the lookups in order; findRequiredView and findRequiredViewAsType throw if an id is
   * absent from source, quoting the description string, so a missing view stops binding and leaves
   * every later field unset.
   */
  public BlemishActivity_ViewBinding(final BlemishActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that one lookup feeds both the typed field and the
    // listener.
    View view;
    // The cast fails if the view with this id is not an AdView; the same type check applies to
    // every typed lookup below.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", PhotoView.class);
    target.sbFace = Utils.findRequiredViewAsType(source, R.id.sbFace, "field 'sbFace'", StartPointSeekBar.class);
    target.contFace = Utils.findRequiredViewAsType(source, R.id.contFace, "field 'contFace'", RelativeLayout.class);
    target.cont_hairdye = Utils.findRequiredViewAsType(source, R.id.cont_hairdye, "field 'cont_hairdye'", RelativeLayout.class);
    // The field spelled dvHaidye is bound to the dv_hairdye id; a field name and its id need not
    // match, as with progressBar below.
    target.dvHaidye = Utils.findRequiredViewAsType(source, R.id.dv_hairdye, "field 'dvHaidye'", DrawingView.class);
    target.ivHairdye = Utils.findRequiredViewAsType(source, R.id.iv_hairdye, "field 'ivHairdye'", ImageView.class);
    target.llHairdye = Utils.findRequiredViewAsType(source, R.id.ll_hairdye, "field 'llHairdye'", FrameLayout.class);
    target.ll_haircolor = Utils.findRequiredViewAsType(source, R.id.ll_haircolor, "field 'll_haircolor'", RecyclerView.class);
    target.rl_hairdye_tool = Utils.findRequiredViewAsType(source, R.id.rl_hairdye_tool, "field 'rl_hairdye_tool'", RelativeLayout.class);
    // Looked up untyped first so the same view can be cast into the field and then given the
    // listener; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.ib_reset, "field 'ib_reset' and method 'onClick'");
    target.ib_reset = Utils.castView(view, R.id.ib_reset, "field 'ib_reset'", ImageButton.class);
    viewIbReset = view;
    // The debouncing listener drops further clicks on debounced views until the main thread has
    // run its posted reset, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method, so the activity has to branch on v to know which
        // control was tapped.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_erase, "field 'ib_erase' and method 'onClick'");
    target.ib_erase = Utils.castView(view, R.id.ib_erase, "field 'ib_erase'", ImageButton.class);
    viewIbErase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_paint, "field 'ib_paint' and method 'onClick'");
    target.ib_paint = Utils.castView(view, R.id.ib_paint, "field 'ib_paint'", ImageButton.class);
    viewIbPaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slim, "field 'slim' and method 'onClick'");
    target.slim = Utils.castView(view, R.id.slim, "field 'slim'", LinearLayout.class);
    viewSlim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.makeup, "field 'makeup' and method 'onClick'");
    target.makeup = Utils.castView(view, R.id.makeup, "field 'makeup'", Button.class);
    viewMakeup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hairdye, "field 'hairdye' and method 'onClick'");
    target.hairdye = Utils.castView(view, R.id.hairdye, "field 'hairdye'", LinearLayout.class);
    viewHairdye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acne, "field 'acne' and method 'onClick'");
    target.acne = Utils.castView(view, R.id.acne, "field 'acne'", LinearLayout.class);
    viewAcne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enlarge, "field 'enlarge' and method 'onClick'");
    target.enlarge = Utils.castView(view, R.id.enlarge, "field 'enlarge'", LinearLayout.class);
    viewEnlarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field progressBar is bound to the id progress.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.ivAcne = Utils.findRequiredViewAsType(source, R.id.ivAcne, "field 'ivAcne'", ImageView.class);
    target.tvAcne = Utils.findRequiredViewAsType(source, R.id.tvAcne, "field 'tvAcne'", TextView.class);
    target.ivSlim = Utils.findRequiredViewAsType(source, R.id.ivSlim, "field 'ivSlim'", ImageView.class);
    target.tvSlim = Utils.findRequiredViewAsType(source, R.id.tvSlim, "field 'tvSlim'", TextView.class);
    target.ivEnlarge = Utils.findRequiredViewAsType(source, R.id.ivEnlarge, "field 'ivEnlarge'", ImageView.class);
    target.tvEnlarge = Utils.findRequiredViewAsType(source, R.id.tvEnlarge, "field 'tvEnlarge'", TextView.class);
    target.ivHairDye = Utils.findRequiredViewAsType(source, R.id.ivHairDye, "field 'ivHairDye'", ImageView.class);
    target.tvHairDye = Utils.findRequiredViewAsType(source, R.id.tvHairDye, "field 'tvHairDye'", TextView.class);
    // From here on the views get only a listener; the activity has no field for them, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_done, "method 'onClick'");
    viewIbDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nose, "method 'onClick'");
    viewNose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "method 'onClick'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_haircolor, "method 'onClick'");
    viewCancelHaircolor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_haircolor, "method 'onClick'");
    viewApplyHaircolor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Drops this object's reference to the activity; nothing else is reset here.
   */
  @Override
  public void unbind() {
    target = null;
  }

}
