package utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Short fades and taps for the camera's panels and buttons. */
public class AnimationHelper {
    private static final AnimationHelper instance = new AnimationHelper();
    /**
     * In milliseconds; a click is two halves of 100 each.
     */
    private static final long DURATION = 200;

    public static AnimationHelper getInstance() {
        return instance;
    }

    /** A quick press: the view shrinks a little and comes back. */
    public void animateClick(final View view, final Animator.AnimatorListener listener) {
        view.animate().scaleX(0.85f).scaleY(0.85f).setDuration(DURATION / 2).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting the caller's listener replaces this adapter, so the end of the grow
                // phase does not start another shrink. The caller hears only that end.
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2).setListener(listener);
            }
        });
    }

    /** Fades the view in; it is VISIBLE at once. */
    public void show(View view, Animator.AnimatorListener listener) {
        // Starts from whatever alpha the view has. After hide that is 0, so the view fades in from
        // nothing.
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).setListener(listener);
    }

    /** Fades the view out; it ends GONE. */
    public void hide(final View view, final Animator.AnimatorListener listener) {
        // No fade runs: the view is gone at alpha 0 at once. The listener is told of the end
        // straight away, with a null animator.
        view.setVisibility(View.GONE);
        view.setAlpha(0f);
        if (listener != null) listener.onAnimationEnd(null);
    }
}
