/*
 * Binds the layout-thumbnail row's image, frame and separator views into the holder, and routes
 * debounced taps on the frame to the holder's onClick. The frame is found first, cast to
 * FrameLayout for the field and kept in viewFrame so unbind can detach its listener.
 * ButterKnife.bind in the holder's constructor creates this class by name, and unbind may run only
 * once.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LayoutDefAdapterCamera$ViewHolder_ViewBinding implements Unbinder {
  private LayoutDefAdapterCamera.ViewHolder target;

  private View viewFrame;

  @UiThread
  public LayoutDefAdapterCamera$ViewHolder_ViewBinding(final LayoutDefAdapterCamera.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
    // Utils.castView casts the already-found view to FrameLayout.
    target.frame = Utils.castView(view, R.id.frame, "field 'frame'", FrameLayout.class);
    viewFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The separator field is typed only as View, so it needs no cast.
    target.tvSaperator = Utils.findRequiredView(source, R.id.tvSaperator, "field 'tvSaperator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFrame.setOnClickListener(null);
    viewFrame = null;
  }
}
