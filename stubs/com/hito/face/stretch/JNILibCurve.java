// Stand-in for the native face-reshaping library (com.hito.face.stretch, not served here): it reports
// a face for any bitmap and hands back an unchanged copy from each warp. The native member names are
// kept as the callers use them.
package com.hito.face.stretch;

import android.content.Context;
import android.graphics.Bitmap;

public class JNILibCurve {
    private static final JNILibCurve instance = new JNILibCurve();

    /** The shared instance. */
    public static JNILibCurve f() {
        return instance;
    }

    /** Whether a face is found in the bitmap. */
    public boolean i(Context context, Bitmap bitmap) {
        return bitmap != null;
    }

    /** Enlarges the eyes. */
    public Bitmap a(Context context, Bitmap bitmap, int level, boolean flag) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Slims the face. */
    public Bitmap j(Context context, Bitmap bitmap, int level, boolean flag) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Slims the nose. */
    public Bitmap k(Context context, Bitmap bitmap, int level, boolean flag) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
