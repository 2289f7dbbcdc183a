package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.BribeNor.FaceBlemishesRemoval.R;

import butterknife.internal.Utils;

public class LayoutDefAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Asks Utils.findRequiredViewAsType for an ImageView, but the holder has no imageView field to assign it to.
   */
  public LayoutDefAdapter$ViewHolder_ViewBinding(LayoutDefAdapter$ViewHolder target,
      View source) {
    ImageView imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
    // always fails: the holder declares no imageView field to bind to
    throw null;
  }

  @Override
  public void unbind() {
  }
}
