// Small working replacement for PhotoView (com.github.chrisbanes.photoview, not served here).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are fractions (0..1) of the image's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
