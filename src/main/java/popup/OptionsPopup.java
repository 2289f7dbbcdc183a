/*
 * Builds a popup window below an anchor view from chained setters, then shows it with a dimmed
 * backdrop and animations. The setters only store values, and show() reads them. The first call to
 * show() inflates the layout and creates the PopupWindow, and later calls reuse both. Each show
 * adds a screen-sized dim drawable to the root overlay, and the popup's dismiss listener takes it
 * off again however the popup was closed.
 */
package popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of options shown below an anchor, with enter and exit animations, that dims the
 * screen around it. Its layout is inflated with the activity, so android:onClick handlers reach
 * the activity.
 */
public class OptionsPopup {
    private final Activity activity;
    /**
     * Created by the first show(). Layout, background color, focusability and outside touch set
     * after that no longer take effect.
     */
    private PopupWindow popupWindow;
    private View content;
    private View anchor;
    private int layoutRes;
    private int style;
    private int backgroundColor;
    private int outsideColor;
    /**
     * Pixel offsets passed to showAsDropDown, relative to the anchor's bottom-left corner.
     */
    private int offsetX, offsetY;
    private boolean outsideTouchable, focusable;
    private long enterDelay, enterDuration, enterScaleDuration, exitDelay, exitDuration, exitAlphaDuration;
    /**
     * The defaults leave the content as it is: a single value animates from the current value to
     * it, and equal from/to values change nothing. Delays and durations default to zero, so an
     * animation that was never set finishes at once.
     */
    private float[] enterTranslation = {0f}, enterScale = {1f, 1f}, exitTranslation = {0f}, exitAlpha = {1f, 1f};
    private ColorDrawable dim;

    public OptionsPopup(Activity activity) {
        this.activity = activity;
    }

    public OptionsPopup setLayout(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public OptionsPopup setStyle(int style) {
        this.style = style;
        return this;
    }

    public OptionsPopup setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public OptionsPopup setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** The content slides along x through the given positions. */
    public OptionsPopup setEnterTranslation(int delay, int duration, float... values) {
        enterDelay = delay;
        enterDuration = duration;
        // With several values the slide passes through each in turn. For example, -200 then 0
        // slides the content in from 200 px to the left of its place.
        enterTranslation = values;
        return this;
    }

    public OptionsPopup setEnterScale(int duration, float from, float to) {
        enterScaleDuration = duration;
        // The same pair drives both SCALE_X and SCALE_Y, so the content grows evenly.
        enterScale = new float[]{from, to};
        return this;
    }

    public OptionsPopup setExitTranslation(int delay, int duration, float from, float to) {
        exitDelay = delay;
        exitDuration = duration;
        exitTranslation = new float[]{from, to};
        return this;
    }

    public OptionsPopup setExitAlpha(int duration, float from, float to) {
        exitAlphaDuration = duration;
        exitAlpha = new float[]{from, to};
        return this;
    }

    public OptionsPopup setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public OptionsPopup setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public OptionsPopup setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        return this;
    }

    public OptionsPopup setOutsideColor(int color) {
        outsideColor = color;
        return this;
    }

    public OptionsPopup show() {
        if (popupWindow == null) {
            content = LayoutInflater.from(activity).inflate(layoutRes, null);
            content.setBackgroundColor(backgroundColor);
            popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            // A transparent background drawable, so only the content's own background color shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOnDismissListener(this::removeDim);
        }
        // A second show while the popup is open returns here, so no second dim layer is added.
        if (popupWindow.isShowing()) return this;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        dim = new ColorDrawable(outsideColor);
        // The dim is sized to the root as it is at this moment; a later size change is not
        // followed.
        dim.setBounds(0, 0, root.getWidth(), root.getHeight());
        root.getOverlay().add(dim);
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        // Resets alpha because an exit animation from an earlier dismiss may have left the reused
        // content faded.
        content.setAlpha(1f);
        AnimatorSet enter = new AnimatorSet();
        enter.playTogether(ObjectAnimator.ofFloat(content, View.TRANSLATION_X, enterTranslation).setDuration(enterDuration),
                ObjectAnimator.ofFloat(content, View.SCALE_X, enterScale).setDuration(enterScaleDuration),
                ObjectAnimator.ofFloat(content, View.SCALE_Y, enterScale).setDuration(enterScaleDuration));
        enter.setStartDelay(enterDelay);
        enter.start();
        return this;
    }

    public void dismiss() {
        // Does nothing if the popup was never shown or is already closed.
        if (popupWindow == null || !popupWindow.isShowing()) return;
        AnimatorSet exit = new AnimatorSet();
        exit.playTogether(ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, exitTranslation).setDuration(exitDuration),
                ObjectAnimator.ofFloat(content, View.ALPHA, exitAlpha).setDuration(exitAlphaDuration));
        exit.setStartDelay(exitDelay);
        exit.start();
        popupWindow.dismiss();
    }

    /**
     * Removes the dim added by the latest show; the dismiss listener calls it.
     */
    private void removeDim() {
        activity.getWindow().getDecorView().getRootView().getOverlay().remove(dim);
    }
}
