package app.bitmap;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Lets one tap through at a time: while locked, taps are dropped; a tap that gets through locks
 * the guard for a short while before it is handed on.
 */
public class ClickGuard {
    private static final ClickGuard instance = new ClickGuard();
    private static final long LOCK_MILLIS = 400;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared on the main thread LOCK_MILLIS after a tap gets through.
     */
    public boolean locked;

    public static ClickGuard getInstance() {
        return instance;
    }

    public void dispatch(View view, FilterListener listener) {
        if (locked) return;
        locked = true;
        // The unlock is posted before the listener runs, so a listener that throws still leaves
        // the guard unlocked later.
        handler.postDelayed(() -> locked = false, LOCK_MILLIS);
        listener.onItemSelected(view);
    }
}
