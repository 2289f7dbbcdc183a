/*
 * Wires the category holder's item_name view to its onClick through a debouncing listener, so
 * rapid repeat taps are dropped. ButterKnife.bind in the holder's constructor creates this binding
 * by class name, and unbind detaches the listener and may run only once.
 */
package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ItemHolder target;

  private View viewItemName;

  @UiThread
  public CategoryAdapter$ItemHolder_ViewBinding(CategoryAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no item_name view; the string only labels that
    // error.
    view = Utils.findRequiredView(source, R.id.item_name, "method 'onClick'");
    viewItemName = view;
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

    viewItemName.setOnClickListener(null);
    viewItemName = null;
  }
}
