// Stand-in for the CGE GPU image library (org.wysaid, native, not served here): no filter is rendered.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

/** Keeps the bitmap it is given and hands back a copy of it as the result. */
public class CGEImageHandler {
    private Bitmap bitmap;
    private String config;

    public boolean initWithBitmap(Bitmap bmp) {
        bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
        return true;
    }

    public void setFilterWithConfig(String config) {
        this.config = config;
    }

    /**
     * Does nothing here, so the result stays unfiltered.
     */
    public void processFilters() {
    }

    public Bitmap getResultBitmap() {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
