/*
 * ButterKnife binding for StickersAdd: the constructor looks up liststicker in the source view as
 * a RelativeLayout, and unbind clears it.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.Utils;

public class StickersAdd_ViewBinding implements Unbinder {
  private StickersAdd target;

  public StickersAdd_ViewBinding(StickersAdd target, View source) {
    this.target = target;

    target.liststicker = Utils.findRequiredViewAsType(source, R.id.liststicker, "field 'liststicker'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickersAdd target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liststicker = null;
  }
}
