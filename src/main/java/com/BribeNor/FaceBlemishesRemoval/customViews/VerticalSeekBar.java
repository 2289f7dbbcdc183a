/*
 * A SeekBar laid out and drawn on its side. Measure and size calls swap width and height before
 * they reach SeekBar, and onDraw rotates the canvas so the horizontal bar fills the tall view.
 * Touches bypass SeekBar's own handling and set progress from the y position, with the top as the
 * maximum.
 */
package com.BribeNor.FaceBlemishesRemoval.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

// Implementation of vertical seekbar.
// It draws the seekbar horizontally, but rotates it 90 degrees counter clockwise,
// and swaps dimensions.

@SuppressWarnings("WeakerAccess")
public class VerticalSeekBar extends SeekBar {
	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas c) {
		// Rotating by -90 degrees puts the drawing above the view, and the translate by -height
		// brings it back into the view's bounds.
		c.rotate(-90);
		c.translate(-getHeight(), 0);

		super.onDraw(c);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		super.onSizeChanged(h, w, oldH, oldW);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				// Progress is inverted from y: with max 100 and height 400, y=100 gives 100 - 25 =
				// 75.
				setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
				Log.i("Progress",getProgress()+"");
				// Runs the swapped size handling again after the progress change.
				onSizeChanged(getWidth(), getHeight(), 0, 0);
				break;
		}
		return true;
	}
}
