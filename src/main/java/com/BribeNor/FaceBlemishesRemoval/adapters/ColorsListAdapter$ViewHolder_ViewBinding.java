/*
 * Binds the color row's swatch, selector ring and container views into the holder's fields, and
 * routes debounced clicks on the container to the holder's onClick. ButterKnife.bind in the
 * holder's constructor builds this class by name. unbind removes the click listener and throws if
 * it is called again.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ColorsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorsListAdapter.ViewHolder target;

  private View viewCont;

  @UiThread
  public ColorsListAdapter$ViewHolder_ViewBinding(final ColorsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView is given a description string naming each field and method it is bound to.
    target.viewColor = Utils.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
    target.viewColorSelector = Utils.findRequiredView(source, R.id.viewColorSelector, "field 'viewColorSelector'");
    // The container is both a field and the click source, so it is also kept in viewCont for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.cont, "field 'cont' and method 'onClick'");
    target.cont = view;
    viewCont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCont.setOnClickListener(null);
    viewCont = null;
  }
}
