package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import k1.b_2;
import k1.c_2;

/**
 * Generated binder: binds the image, frame and separator, and routes frame clicks to onClick.
 */
public class LayoutDefAdapterCamera$ViewHolder_ViewBinding implements Unbinder {
  private LayoutDefAdapterCamera.ViewHolder target;

  private View viewFrame;

  @UiThread
  public LayoutDefAdapterCamera$ViewHolder_ViewBinding(final LayoutDefAdapterCamera.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = c_2.d(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
    view = c_2.c(source, R.id.frame, "field 'frame' and method 'onClick'");
    // c_2.a casts the already-found view to FrameLayout.
    target.frame = c_2.a(view, R.id.frame, "field 'frame'", FrameLayout.class);
    viewFrame = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    target.tvSaperator = c_2.c(source, R.id.tvSaperator, "field 'tvSaperator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Only the frame's listener is cleared; other views need none.
    viewFrame.setOnClickListener(null);
    viewFrame = null;
  }
}
