package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import k1.b_2;
import k1.c_2;

/**
 * Generated binder: binds txt as a TextView and routes clicks on cont to onClick.
 */
public class FontListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FontListAdapter.ViewHolder target;

  private View viewCont;

  @UiThread
  public FontListAdapter$ViewHolder_ViewBinding(final FontListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // c_2.d also checks the view is of the given class.
    target.txt = c_2.d(source, R.id.txt, "field 'txt'", TextView.class);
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

    // Clears only the click listener; the holder fields stay set.
    viewCont.setOnClickListener(null);
    viewCont = null;
  }
}
