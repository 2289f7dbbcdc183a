// Stand-in for the CGE GPU image library (org.wysaid, native, not served here): no filter is rendered.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows the bitmap it is given, keeps the filter settings, and hands back a copy of the bitmap. */
public class ImageGLSurfaceView extends ImageView {
    private Bitmap bitmap;
    private String filterConfig;
    private float filterIntensity = 1.0f;

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called once the view is attached, as the surface would be created then. */
    public void setSurfaceCreatedCallback(final OnSurfaceCreatedCallback callback) {
        post(callback::surfaceCreated);
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(mode == DisplayMode.DISPLAY_ASPECT_FIT ? ScaleType.FIT_CENTER
                : mode == DisplayMode.DISPLAY_ASPECT_FILL ? ScaleType.CENTER_CROP : ScaleType.FIT_XY);
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        bitmap = bmp == null ? null : bmp.copy(Bitmap.Config.ARGB_8888, true);
        super.setImageBitmap(bitmap);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public void setFilterIntensityForIndex(float intensity, int index) {
        filterIntensity = intensity;
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        // Answers at once with an unfiltered copy; the library renders the filter and calls back
        // from its GL thread.
        callback.get(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void release() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
