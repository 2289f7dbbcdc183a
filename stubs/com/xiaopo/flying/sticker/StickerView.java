// Small working replacement for the sticker view library (com.xiaopo.flying.sticker, not served here).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Draws its stickers over its children; a touch selects a sticker and drags it. */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    /**
     * This flag is stored but never read here, so a drag can carry a sticker past the view's
     * edges, whereas the library keeps the sticker inside the view while this is set.
     */
    private boolean constrained;
    private float lastX, lastY;
    private boolean moved;

    public interface OnStickerOperationListener {
        void onStickerDeleted(Sticker sticker);

        void onStickerTouchedOutside();

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker at the centre of the view and selects it. */
    public StickerView addSticker(Sticker sticker, int position) {
        // The position argument is ignored and the sticker keeps its own size, whereas the library
        // places it by the position flags and scales it to the view.
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
        return this;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Puts the sticker in place of the current one. */
    public boolean replace(Sticker sticker) {
        if (currentSticker == null) return false;
        sticker.getMatrix().set(currentSticker.getMatrix());
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    public boolean isNoneSticker() {
        return stickers.isEmpty();
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    /** The view with its stickers drawn on it. */
    public Bitmap createBitmap() {
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && ev.getAction() == MotionEvent.ACTION_DOWN && findSticker(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = findSticker(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                if (currentSticker == null) {
                    if (listener != null) listener.onStickerTouchedOutside();
                    return false;
                }
                if (listener != null) listener.onStickerTouchedDown(currentSticker);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // Only one-finger dragging is handled, unlike the library's two-finger zoom
                    // and rotation and its delete and flip icons, so onStickerDeleted,
                    // onStickerFlipped, onStickerZoomFinished and onStickerDoubleTapped never fire
                    // here.
                    currentSticker.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    moved = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentSticker != null && listener != null) {
                    if (moved) listener.onStickerDragFinished(currentSticker);
                    else listener.onStickerClicked(currentSticker);
                }
                return true;
        }
        return true;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }
}
