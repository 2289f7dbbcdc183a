/*
 * Fits a bitmap's aspect ratio into a width and height box, either returning the fitted size or
 * applying it to a RelativeLayout. resizeLayout takes its bitmap from an Intent: a parcelable
 * extra when the "overlay" flag is set, otherwise a file loaded through BitmapLoader.loadRotated
 * within 2000x2000. Both methods catch every Exception and OutOfMemoryError, print it and carry
 * on, so a failure gives 0x0 or leaves the layout untouched.
 */
package app.bitmap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.RelativeLayout;

public abstract class LayoutSizer {

    /**
     * Fits the bitmap's aspect ratio inside the requested box; a 400x200 bitmap in a 300x300 box
     * gives 300x150. When the ratios are equal the box itself is the result; when an error is
     * caught, it is 0x0.
     */
    public static Point computeScaledSize(Bitmap bitmapToResize, int reqWidth, int reqHeight) {
        int bitmapWidth = 0;
        int bitmapHeight = 0;
        try {
            float _reqWidth = reqWidth;
            float _reqHeight = reqHeight;
            float reqAspectRatio = _reqWidth / _reqHeight;
            float bitmapAspectRatio = (float) bitmapToResize.getWidth() / (float) bitmapToResize.getHeight();
            // Width is tried first, then height. For a 200x400 bitmap in a 300x300 box the ratio
            // is 0.5, so full width gives a height of 600, which overflows, and the result becomes
            // 150x300.
            if (reqAspectRatio != bitmapAspectRatio) {
                bitmapWidth = reqWidth;
                bitmapHeight = Math.round(_reqWidth / bitmapAspectRatio);
                if (bitmapHeight > reqHeight) {
                    bitmapWidth = Math.round(_reqHeight * bitmapAspectRatio);
                    bitmapHeight = reqHeight;
                }
            } else {
                bitmapWidth = reqWidth;
                bitmapHeight = reqHeight;
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        return new Point(bitmapWidth, bitmapHeight);
    }

    /**
     * Only one of the layout's width or height is changed, and the other keeps its current value.
     * When the box and bitmap ratios are exactly equal, nothing is changed.
     */
    public static void resizeLayout(Context context, Intent imageData, RelativeLayout layoutToResize, int reqWidth, int reqHeight) {
        try {
            Bitmap bitmap = null;
            float _reqWidth = reqWidth;
            float _reqHeight = reqHeight;
            float reqAspectRatio = _reqWidth / _reqHeight;
            boolean overlay = imageData.getBooleanExtra("overlay", false);
            if (overlay) {
                // A missing extra leaves bitmap null, so the getHeight call below throws and the
                // catch leaves the layout as it was.
                bitmap = imageData.getParcelableExtra("BitmapImage");
            } else {
                bitmap = BitmapLoader.loadRotated(imageData.getData().getPath(), 2000, 2000);
            }

            float bitmapHeight = bitmap.getHeight();
            float bitmapWidth = bitmap.getWidth();
            float bitmapAspectRatio = bitmapWidth / bitmapHeight;
            if (reqAspectRatio != bitmapAspectRatio) {
                bitmapHeight = Math.round(_reqWidth / bitmapAspectRatio);
                if (bitmapHeight > reqHeight) {
                    bitmapWidth = Math.round(_reqHeight * bitmapAspectRatio);
                    // The cast throws ClassCastException unless the layout sits in a
                    // RelativeLayout parent, and the catch swallows it.
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutToResize.getLayoutParams();
                    relativeLayoutParams.width = (int) bitmapWidth;
                    layoutToResize.setLayoutParams(relativeLayoutParams);
                } else {
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutToResize.getLayoutParams();
                    relativeLayoutParams.height = (int) bitmapHeight;
                    layoutToResize.setLayoutParams(relativeLayoutParams);
                }
                // requestLayout is called only when one of the params was changed.
                layoutToResize.requestLayout();
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }

    }
}
