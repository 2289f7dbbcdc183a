/*
 * Fills PhotoCameraFrag's two frame fields from the inflated view and nulls them on unbind.
 * findRequiredViewAsType throws if either id is missing or has another type. A second unbind
 * throws, because the first one clears target.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BribeNor.FaceBlemishesRemoval.R;

public class PhotoCameraFrag_ViewBinding implements Unbinder {
  private PhotoCameraFrag target;

  public PhotoCameraFrag_ViewBinding(PhotoCameraFrag target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.frameLayoutCollage = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayoutCollage'", FrameLayout.class);
  }

  /**
   * CallSuper requires subclass overrides to call this, as MainFrag_ViewBinding does last.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhotoCameraFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.frameLayoutCollage = null;
  }
}
