/*
 * Turns touches on a view into tap and four-direction swipe callbacks through a GestureDetector;
 * subclasses implement the five abstract methods. onTouch returns the detector's result, so the
 * view keeps receiving the gesture only while the detector reports it handled.
 */
package app.image;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeGestureListener implements View.OnTouchListener {

    private final GestureDetector detector;

    public SwipeGestureListener(Context context) {
        super();
        detector = new GestureDetector(context, new FlingListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public abstract void onTap();

    public abstract void onSwipeUp();

    public abstract void onSwipeDown();

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    private final class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down keeps the rest of the gesture, including the fling, coming to
            // the detector.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The dominant axis decides the direction, and both the distance and the speed
                // along it must exceed 100 (px and px/s). Example: diffX = -150, diffY = 40 and
                // velocityX = -800 give onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                // Any exception is printed and the fling is reported unhandled.
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Fires on every single tap up, without waiting to rule out a double tap.
            onTap();
            return super.onSingleTapUp(e);
        }
    }
}
