/*
 * Paints stamp-brush strokes over the photo shown in this image view and can return the photo with
 * the strokes drawn into it. Touches are mapped through the inverse of the image matrix into the
 * photo's pixel coordinates and added to the current stroke. onDraw maps them back through the
 * same matrix, and getBitmap draws them unscaled onto a full-size copy. strokes and strokeBrushes
 * are parallel lists with one entry per stroke, kept in step by onTouchEvent, undoDrawing and
 * clearDrawing.
 */
package com.BribeNor.FaceBlemishesRemoval.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a photo and lets the finger paint on it with a stamp brush. Strokes are kept in the
 * photo's own pixels, so the painted photo comes back at its full size.
 */
public class GraffitiView extends AppCompatImageView {
    private List<Bitmap> brushes = new ArrayList<>();
    private int activeBrush;
    private final List<List<PointF>> strokes = new ArrayList<>();
    /**
     * The brush index is recorded when a stroke starts, so changing the active brush later leaves
     * earlier strokes unchanged.
     */
    private final List<Integer> strokeBrushes = new ArrayList<>();

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushList(ArrayList<Bitmap> brushes) {
        this.brushes = brushes;
    }

    public void setActiveBrush(int index) {
        activeBrush = index;
    }

    public void clearDrawing() {
        strokes.clear();
        strokeBrushes.clear();
        invalidate();
    }

    /** Takes back the last stroke. */
    public void undoDrawing() {
        if (strokes.isEmpty()) return;
        strokes.remove(strokes.size() - 1);
        strokeBrushes.remove(strokeBrushes.size() - 1);
        invalidate();
    }

    /** The photo with the strokes painted on it, or null while no photo is shown. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return null;
        // A mutable copy is drawn on, so the bitmap the view shows stays without strokes baked in.
        Bitmap result = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        drawStrokes(new Canvas(result));
        return result;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no photo or no brushes means the view does not take the gesture.
        if (getDrawable() == null || brushes.isEmpty()) return false;
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // Padding is subtracted first because the image matrix places the photo inside the padded
        // area.
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(point);
        // Only a down event starts a new stroke; move and up events add points to the last one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            strokes.add(new ArrayList<>());
            strokeBrushes.add(activeBrush);
        }
        if (!strokes.isEmpty()) strokes.get(strokes.size() - 1).add(new PointF(point[0], point[1]));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        drawStrokes(canvas);
        canvas.restore();
    }

    private void drawStrokes(Canvas canvas) {
        for (int i = 0; i < strokes.size(); i++) {
            Bitmap brush = brushes.get(strokeBrushes.get(i));
            for (PointF p : strokes.get(i)) {
                // Each point stamps the brush centred on it.
                canvas.drawBitmap(brush, p.x - brush.getWidth() / 2f, p.y - brush.getHeight() / 2f, null);
            }
        }
    }
}
