// Small working replacement for PhotoView (com.github.chrisbanes.photoview, not served here).
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Keeps the image's extra matrix and turns taps into fractions of the shown image. */
public class PhotoViewAttacher {
    private final ImageView imageView;
    private final Matrix suppMatrix = new Matrix();
    private OnPhotoTapListener photoTapListener;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    /**
     * Unlike the library, the matrix is only stored, not applied to the shown image, and true is
     * returned even with no drawable.
     */
    public boolean setDisplayMatrix(Matrix matrix) {
        suppMatrix.set(matrix);
        imageView.invalidate();
        return true;
    }

    void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    boolean onTouch(MotionEvent event) {
        Drawable drawable = imageView.getDrawable();
        if (event.getAction() != MotionEvent.ACTION_UP || photoTapListener == null || drawable == null) return false;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageView.getImageMatrix().mapRect(rect);
        float x = event.getX() - imageView.getPaddingLeft();
        float y = event.getY() - imageView.getPaddingTop();
        if (!rect.contains(x, y)) return false;
        photoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        return true;
    }
}
