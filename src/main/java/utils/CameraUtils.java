package utils;

import android.app.Activity;
import android.view.WindowManager;

public class CameraUtils {
    /** Readies the window for the full-screen camera: the status bar goes away. */
    public static void prepare(Activity activity) {
        // The flag stays on the window until it is cleared.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
