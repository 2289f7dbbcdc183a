/*
 * Binds the gallery row's image, selection overlay and container into the holder. It routes both
 * debounced taps and long presses on the container to the holder's handlers. The long-press result
 * is passed straight back, so the holder decides whether the press is consumed. ButterKnife.bind
 * in the holder's constructor creates this class by name, and unbind may run only once and
 * detaches both listeners.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ViewHolder target;

  private View viewCont;

  @UiThread
  public GalleryAdapter$ViewHolder_ViewBinding(final GalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cont, "field 'cont', method 'onClick', and method 'onLongClick'");
    target.cont = view;
    viewCont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    target.viewAlpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCont.setOnClickListener(null);
    // Both listeners sit on the same view, so both are cleared.
    viewCont.setOnLongClickListener(null);
    viewCont = null;
  }
}
