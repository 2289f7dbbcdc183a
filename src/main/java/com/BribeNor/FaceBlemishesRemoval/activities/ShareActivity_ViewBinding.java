/*
 * Connects ShareActivity's layout to its fields and its click handler. The constructor looks up
 * the toolbar, the showcase container and the image view by id and stores them in the activity's
 * package-private fields. It then gives each of the five share buttons its own listener, and every
 * listener forwards to target.onClick. The required lookups throw when a view is missing or has
 * the wrong type, and the error names the field or method.
 */
package com.BribeNor.FaceBlemishesRemoval.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BribeNor.FaceBlemishesRemoval.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'toolbar'", Toolbar.class);
    target.rlShowCase = Utils.findRequiredViewAsType(source, R.id.rl_show_case, "field 'rlShowCase'", RelativeLayout.class);
    target.ivPicShowcase = Utils.findRequiredViewAsType(source, R.id.iv_show_case, "field 'ivPicShowcase'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_fb, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_whatsapp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tweet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_to, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insta, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the reference is dropped; the fields and listeners set above stay in place.
    target = null;
  }
}
