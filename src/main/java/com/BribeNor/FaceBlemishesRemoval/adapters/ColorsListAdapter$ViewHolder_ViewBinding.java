package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import k1.b_2;
import k1.c_2;

/**
 * Generated binder: assigns the three views and routes clicks on cont to onClick.
 */
public class ColorsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorsListAdapter.ViewHolder target;

  private View viewCont;

  @UiThread
  public ColorsListAdapter$ViewHolder_ViewBinding(final ColorsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // c_2.c is given a description string naming each field and method it is bound to.
    target.viewColor = c_2.c(source, R.id.viewColor, "field 'viewColor'");
    target.viewColorSelector = c_2.c(source, R.id.viewColorSelector, "field 'viewColorSelector'");
    view = c_2.c(source, R.id.cont, "field 'cont' and method 'onClick'");
    target.cont = view;
    viewCont = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Only the click listener is removed; the holder fields keep their views.
    viewCont.setOnClickListener(null);
    viewCont = null;
  }
}
