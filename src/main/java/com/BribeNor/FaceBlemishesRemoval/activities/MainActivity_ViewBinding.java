/*
 * Looks up the toolbar and the ad container in the given root view by id, stores them in
 * MainActivity's fields and fails if either is missing or of another type; unbind only drops the
 * activity reference.
 */
package com.BribeNor.FaceBlemishesRemoval.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BribeNor.FaceBlemishesRemoval.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }

}
