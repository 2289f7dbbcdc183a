// Small working replacement for the sticker view library (com.xiaopo.flying.sticker, not served here).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** A drawable item placed over the view by its matrix. */
public abstract class Sticker {
    protected final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Sticker setAlpha(int alpha);

    public abstract int getAlpha();

    public Matrix getMatrix() {
        return matrix;
    }

    /** Whether the point, in view coordinates, falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }
}
