/*
 * A horizontal slider whose coloured segment runs from a fixed start value to the thumb, so it can
 * show values on either side of a centre point. The thumb position is kept as a fraction from 0 to
 * 1. normalizedToX turns that fraction into a pixel x inside a padding of half a thumb width, and
 * normalizedToValue and valueToNormalized convert between the fraction and the min/max range.
 * onTouchEvent picks up the thumb, moves it with the active pointer and reports the mapped value
 * to the listener while dragging and on release. onDraw paints the track, the range and the thumb
 * from the same fraction.
 */
package com.BribeNor.FaceBlemishesRemoval.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.BribeNor.FaceBlemishesRemoval.R;


public class StartPointSeekBar extends View {
    /**
     * Static, so one Paint serves every instance; onDraw sets its colour before each rectangle it
     * draws.
     */
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Sentinel for "no pointer tracked"; each ACTION_DOWN replaces it with a real pointer id.
     */
    private static final int INVALID_POINTER_ID = 255;

    /**
     * Opaque colour used for the range segment when spbBarRangeColor is not set.
     */
    private static final int DEFAULT_PROGRESS_COLOR = Color.argb(0xff, 51, 181, 229);

    private OnValueChangeListener listener;

    /**
     * Thumb position as a fraction of the usable track: 0 is the left end and 1 is the right end.
     * It starts at 0, which maps to minValue, not to initialValue.
     */
    private float normalizedValue = 0;

    /**
     * Only plain Bitmaps are kept, so drawing and setThumbColor can work on them directly; the
     * pressed one is drawn while thumbTouched is set.
     */
    private Bitmap thumbBitmap;
    private Bitmap thumbPressedBitmap;

    private float minValue;
    private float maxValue;
    /**
     * Start point of the coloured range; it does not set the thumb position.
     */
    private float initialValue;

    // Whether we're dragging the seekbar
    private boolean dragging;
    /**
     * Set on ACTION_DOWN when the touch lands on the thumb. It gates ACTION_MOVE handling and
     * chooses the pressed bitmap in onDraw.
     */
    private boolean thumbTouched;

    // Color to be used for the unselected portion of the bar
    private final int trackColor;

    // Color to be used for the selected portion of the bar, around thumb
    private final int progressColor;

    /**
     * Taken from the larger of the two bitmaps, so either image centres on the same point.
     */
    private final float thumbHalfWidth;
    private final float thumbHalfHeight;

    // Height of the line segments
    private final float barHeight;

    /**
     * Equal to half the thumb width, so a thumb centred at either end of the track still lies
     * wholly inside the view.
     */
    private final float horizontalPadding;

    // Send notification while the thumb moves
    private boolean notifyOnMove = true;

    /**
     * x of the active pointer when it went down; the slop check in ACTION_MOVE measures distance
     * from here.
     */
    private float touchX;

    // The id for the active pointer (finger, for example)
    private int activePointerId = INVALID_POINTER_ID;

    /**
     * Distance in pixels that a pointer must travel before ACTION_MOVE starts a drag that did not
     * already begin on down.
     */
    private int touchSlop;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StartPointSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Load styled attributes.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StartPointSeekBar,
                defStyle, 0);
        // Both thumbs must be BitmapDrawables, from the attribute or the default resource, because
        // only their Bitmap is kept through the cast.
        Drawable thumb = a.getDrawable(R.styleable.StartPointSeekBar_spbThumb);
        if (thumb == null) {
            thumb = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.circle_small_white);
        }
        thumbBitmap = ((BitmapDrawable) thumb).getBitmap();

        Drawable pressedThumb = a.getDrawable(R.styleable.StartPointSeekBar_spbThumbPressed);
        if (pressedThumb == null) {
            pressedThumb = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.circle_small_white);
        }
        thumbPressedBitmap = ((BitmapDrawable) pressedThumb).getBitmap();
        // When the attributes are absent, the range is -100..100 and the start point is 0.
        minValue = a.getFloat(R.styleable.StartPointSeekBar_spbMinValue, -100);
        maxValue = a.getFloat(R.styleable.StartPointSeekBar_spbMaxValue, 100);
        initialValue = a.getFloat(R.styleable.StartPointSeekBar_spbStartValue, 0);
        trackColor = a.getColor(R.styleable.StartPointSeekBar_spbBarColor, Color.GRAY);
        progressColor = a.getColor(R.styleable.StartPointSeekBar_spbBarRangeColor, DEFAULT_PROGRESS_COLOR);

        // The TypedArray must not be read after recycle, so every attribute is read before this
        // call.
        a.recycle();

        final int thumbWidth =
                Math.max(thumbBitmap.getWidth(), thumbPressedBitmap.getWidth());
        final int thumbHeight =
                Math.max(thumbBitmap.getHeight(), thumbPressedBitmap.getHeight());
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * thumbHeight;
        // For example, a 40px-high thumb gives a half height of 20 and a bar 6px high.
        barHeight = 0.3f * thumbHalfHeight;
        horizontalPadding = thumbHalfWidth;

        setFocusable(true);
        setFocusableInTouchMode(true);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Called once a drag starts, so that a scrolling parent cannot take over the gesture.
     */
    private void requestParentNoIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Centres the bitmap horizontally on screenCoord and vertically in the middle of the view.
     */
    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
        canvas.drawBitmap(pressed ? thumbPressedBitmap : thumbBitmap, screenCoord - thumbHalfWidth,
                0.5f * getHeight() - thumbHalfHeight, paint);
    }

    private boolean isTouchOnThumb(float touchX) {

        return isWithinThumb(touchX, normalizedValue);
    }

    /**
     * Horizontal-only hit test: with the thumb at x=100 and a half width of 20, any touch from
     * x=80 to x=120 counts, at any height.
     */
    private boolean isWithinThumb(float touchX, double normalizedThumbValue) {

        final float thumbPos = normalizedToX(normalizedThumbValue);

        return Math.abs(touchX - thumbPos) <= thumbHalfWidth;
    }

    /**
     * Maps a fraction onto the padded track: with width 240 and padding 20, a fraction of 0.5
     * gives 20 + 0.5*200 = 120.
     */
    private float normalizedToX(double normalizedValue) {
        return (float) (horizontalPadding + normalizedValue * (getWidth() - 2 * horizontalPadding));
    }

    /**
     * Linear map from fraction to range: in -100..100, 0.75 gives -100 + 0.75*200 = 50.
     */
    private float normalizedToValue(float normalizedValue) {
        return minValue + normalizedValue * (maxValue - minValue);
    }

    /**
     * Reads the lifted pointer's index from the action bits. If that pointer was the active one,
     * tracking moves to pointer index 1 when index 0 lifted, and to index 0 otherwise.
     */
    private void onPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            touchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * Inverse of normalizedToX, clamped to 0..1: with width 240 and padding 20, x=170 gives 0.75
     * and x=10 gives -0.05, which becomes 0.
     */
    private float xToNormalized(float screenCoord) {
        final int width = getWidth();

        if (width <= 2 * horizontalPadding) {
            // prevent division by zero, simply return 0.
            return 0;
        } else {
            final float result = ((screenCoord - horizontalPadding) / (width - 2 * horizontalPadding));
            return Math.min(1f, Math.max(0f, result));
        }
    }

    /**
     * Uses the active pointer's x rather than pointer 0's, so a finger that took over tracking is
     * the one that drives the thumb.
     */
    private void moveThumbTo(MotionEvent ev) {
        final int pointerIndex = ev.findPointerIndex(activePointerId);
        final float x = ev.getX(pointerIndex);
        setNormalizedValue(xToNormalized(x));
    }

    /**
     * In -100..100, a value of 0 gives 100/200 = 0.5.
     */
    private float valueToNormalized(float value) {
        if (0 == maxValue - minValue) {
            // prevent division by zero, simply return 0.
            return 0f;
        }
        return (value - minValue) / (maxValue - minValue);
    }

    /**
     * Clamps only below; touch input already arrives in 0..1 from xToNormalized.
     */
    private void setNormalizedValue(float value) {
        normalizedValue = Math.max(0f, value);
        invalidate();
    }

    void startDragging() {
        dragging = true;
    }

    void stopDragging() {
        dragging = false;
    }

    /**
     * Leaves normalizedValue unchanged, so the thumb keeps its fraction until setProgress maps a
     * value against the new range.
     */
    public void setRange(float min, float max, float initial) {
        minValue = min;
        maxValue = max;
        initialValue = initial;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw seek bar background line
        final RectF rect = new RectF(horizontalPadding, 0.5f * (getHeight() - barHeight),
                getWidth() - horizontalPadding, 0.5f * (getHeight() + barHeight));
        paint.setColor(trackColor);
        canvas.drawRect(rect, paint);

        // draw seek bar active range line
        if (normalizedToX(valueToNormalized(initialValue)) < normalizedToX(normalizedValue)) {
            rect.left = normalizedToX(valueToNormalized(initialValue));
            rect.right = normalizedToX(normalizedValue);
        } else {
            rect.right = normalizedToX(valueToNormalized(initialValue));
            rect.left = normalizedToX(normalizedValue);
        }

        paint.setColor(progressColor);
        canvas.drawRect(rect, paint);

        // draw thumb
        drawThumb(normalizedToX(normalizedValue), thumbTouched, canvas);
    }

    /**
     * Width is 200px when unconstrained, otherwise the given size. Height is the taller thumb
     * bitmap, capped at the spec size when one is given.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        if (View.MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = 200;
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = Math.max(thumbBitmap.getHeight(), thumbPressedBitmap.getHeight());
        if (View.MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled bar returns false, so it consumes no touches.
        if (!isEnabled())
            return false;

        // store pointer id
        int pointerIndex;

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            // On ACTION_DOWN there is a single pointer, so the last index is that pointer.
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                pointerIndex = ev.getPointerCount() - 1;
                touchX = ev.getX(pointerIndex);
                activePointerId = ev.getPointerId(pointerIndex);

                // A down that misses the thumb is handed to View.onTouchEvent, and its return
                // value decides whether the rest of the gesture reaches this view.
                thumbTouched = isTouchOnThumb(touchX);
                if (thumbTouched) {
                    setPressed(true);
                    invalidate();
                    startDragging();
                    // The thumb jumps so that it is centred under the finger before any movement.
                    moveThumbTo(ev);
                    requestParentNoIntercept();
                } else {
                    return super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are handled only for gestures that began on the thumb.
                if (thumbTouched) {
                    // user moved thumb right or left
                    if (dragging) {
                        moveThumbTo(ev);
                    } else {
                        // Without an active drag, the thumb starts following only after the active
                        // pointer has moved more than touchSlop from touchX.
                        pointerIndex = ev.findPointerIndex(activePointerId);
                        final float x = ev.getX(pointerIndex);
                        if (Math.abs(x - touchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            startDragging();
                            moveThumbTo(ev);
                            requestParentNoIntercept();
                        }
                    }
                    // The listener gets the mapped range value, not the fraction.
                    if (notifyOnMove && listener != null) {
                        listener.onProgressChanged(this, normalizedToValue(normalizedValue));
                    }
                }
                break;
            // Cancel clears the drag and pressed state without notifying the listener, so the
            // thumb stays where the last move left it.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    stopDragging();
                    setPressed(false);
                }
                thumbTouched = false;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                invalidate();
                break;

            // The new finger takes over tracking but does not move the thumb until the next move
            // event.
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pointer that just went down becomes the active one.
                pointerIndex = ev.getActionIndex();
                touchX = ev.getX(pointerIndex);
                activePointerId = ev.getPointerId(pointerIndex);
                invalidate();
                break;
            // If no drag is under way, dragging is switched on only around moveThumbTo. Either way
            // the thumb lands at the release point.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveThumbTo(ev);
                    stopDragging();
                    setPressed(false);
                } else {
                    startDragging();
                    moveThumbTo(ev);
                    stopDragging();
                }

                thumbTouched = false;

                invalidate();
                // The final value is reported twice, first as a progress change and then as the
                // end of tracking, in that order.
                if (listener != null) {
                    listener.onProgressChanged(this, normalizedToValue(normalizedValue));
                    listener.onStopTrackingTouch(this, normalizedToValue(normalizedValue));
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnSeekBarChangeListener(OnValueChangeListener l) {
        this.listener = l;
    }

    /**
     * Maps a range value to a fraction without notifying the listener: in 0..10, a progress of 5
     * gives 0.5.
     */
    public void setProgress(float progress) {
        normalizedValue = valueToNormalized(progress);
        invalidate();
    }

    /**
     * Bitmaps that are not mutable are copied first, because a Canvas can only draw into a mutable
     * bitmap. SRC_IN keeps each pixel's alpha and replaces its colour, so the thumb's shape
     * survives.
     */
    public void setThumbColor(int color) {
        if (!thumbBitmap.isMutable()) {
            thumbBitmap = thumbBitmap.copy(thumbBitmap.getConfig(), true);
        }
        Canvas c = new Canvas(thumbBitmap);
        c.drawColor(color, PorterDuff.Mode.SRC_IN);
        if (!thumbPressedBitmap.isMutable()) {
            thumbPressedBitmap = thumbPressedBitmap.copy(thumbPressedBitmap.getConfig(), true);
        }
        // The same Canvas is pointed at the pressed bitmap, so both thumbs get the same colour.
        c.setBitmap(thumbPressedBitmap);
        c.drawColor(color, PorterDuff.Mode.SRC_IN);
        invalidate();
    }

    /**
     * Callback listener interface to notify about changed values.
     */
    public interface OnValueChangeListener {

        /**
         * Notified while the thumb is moved and when the touch gesture ends.
         */
        void onProgressChanged(StartPointSeekBar bar, float minValue);

        /**
         * Notified when the user has released a touch gesture.
         */
        void onStopTrackingTouch(StartPointSeekBar bar, float minValue);
    }
}
