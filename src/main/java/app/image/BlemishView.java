/*
 * A movable image view drawn through one Matrix, with a border and four corner icons in edit mode:
 * close at the mapped top-right corner, rotate at bottom-right, layer at top-left and flip at
 * bottom-left. onDraw rebuilds the icon hit rectangles from the matrix on every frame, and
 * onTouchEvent tests touches against those rectangles, so hit testing follows the last draw. A
 * touch-down chooses one mode, and later moves post-concatenate translations, rotations and scales
 * around the shared center point. setBitmap must run before touches arrive, since it sets the
 * bitmap, the matrix and the scale limits.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;

import com.BribeNor.FaceBlemishesRemoval.R;

import app.bitmap.BitmapLoader;

/**
 * Support Translate, Scale and Rotate
 * Operations: Close, Flip, Layer, Scale, Rotate
 */
public class BlemishView extends ImageView {
    private final long timeout = 0;
    /**
     * Minimum distance in pixels between two pointers before a pinch starts or a pinch move
     * scales.
     */
    private final float minSpacing = 20;
    /**
     * Damps pinch scaling: a spacing ratio of 2 gives 1 + 0.09 * (2 - 1) = 1.09. The start spacing
     * is kept for the whole pinch, so every move event reapplies the factor against it.
     */
    private final float scaleFactor = 0.09f;
    /**
     * Pivot for pinch and rotate, set by updateCenter when those gestures begin.
     */
    private PointF center = new PointF();
    /**
     * Half the display size in pixels, taken from display metrics rather than the view size; used
     * for initial placement and scale limits.
     */
    private int centerX;
    private int centerY;
    private float lastX;
    private float lastY;
    /**
     * Angle in degrees of the pointer at the previous rotate event, used to apply only the
     * increment.
     */
    private float startAngle;
    /**
     * Pointer distance from center at the previous accepted rotate step.
     */
    private float startDistance;
    /**
     * Pointer spacing when the pinch began.
     */
    private float pinchSpacing;
    private boolean pinching = false;
    private boolean dragging;
    private boolean rotating = false;

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // Values are row-major: a point (px, py) maps to (p[0]*px + p[1]*py + p[2], p[3]*px +
        // p[4]*py + p[5]). Corners 1 to 4 are (0,0), (w,0), (0,h), (w,h). Example: pure scale 2
        // with translation (10,20) and w = 100 gives x2 = 2*100 + 10 = 210.
        float[] points = new float[9];
        matrix.getValues(points);
        float x1 = points[0] * 0 + points[1] * 0 + points[2];
        float y1 = points[3] * 0 + points[4] * 0 + points[5];

        float x2 = points[0] * bitmap.getWidth() + points[1] * 0 + points[2];
        float y2 = points[3] * bitmap.getWidth() + points[4] * 0 + points[5];

        float x3 = points[0] * 0 + points[1] * bitmap.getHeight() + points[2];
        float y3 = points[3] * 0 + points[4] * bitmap.getHeight() + points[5];

        float x4 = points[0] * bitmap.getWidth() + points[1] * bitmap.getHeight() + points[2];
        float y4 = points[3] * bitmap.getWidth() + points[4] * bitmap.getHeight() + points[5];
        canvas.save();
        canvas.drawBitmap(bitmap, matrix, null);
        // Each icon rectangle is centred on its corner and is rebuilt on every draw even outside
        // edit mode, so touch targets stay live when icons are hidden.
        closeRect.left = (int) (x2 - closeIconWidth / 2);
        closeRect.right = (int) (x2 + closeIconWidth / 2);
        closeRect.top = (int) (y2 - closeIconHeight / 2);
        closeRect.bottom = (int) (y2 + closeIconHeight / 2);

        rotateRect.left = (int) (x4 - rotateIconWidth / 2);
        rotateRect.right = (int) (x4 + rotateIconWidth / 2);
        rotateRect.top = (int) (y4 - rotateIconHeight / 2);
        rotateRect.bottom = (int) (y4 + rotateIconHeight / 2);

        layerRect.left = (int) (x1 - layerIconWidth / 2);
        layerRect.right = (int) (x1 + layerIconWidth / 2);
        layerRect.top = (int) (y1 - layerIconHeight / 2);
        layerRect.bottom = (int) (y1 + layerIconHeight / 2);

        flipRect.left = (int) (x3 - flipIconWidth / 2);
        flipRect.right = (int) (x3 + flipIconWidth / 2);
        flipRect.top = (int) (y3 - flipIconHeight / 2);
        flipRect.bottom = (int) (y3 + flipIconHeight / 2);
        if (editMode) {
            canvas.drawLine(x1, y1, x2, y2, borderPaint); // top
            canvas.drawLine(x2, y2, x4, y4, borderPaint); // right
            canvas.drawLine(x3, y3, x4, y4, borderPaint); // bottom
            canvas.drawLine(x3, y3, x1, y1, borderPaint); // left

            canvas.drawBitmap(closeIcon, null, closeRect, null);
            canvas.drawBitmap(rotateIcon, null, rotateRect, null); // scale just use rotate gesture to assist
            canvas.drawBitmap(flipIcon, null, flipRect, null);
            canvas.drawBitmap(layerIcon, null, layerRect, null);
        }
        canvas.restore();
    }

    private float distanceFromCenter(MotionEvent event) {
        // Uses only the first pointer.
        return (float) Math.hypot(event.getX(0) - center.x, event.getY(0) - center.y);
    }

    private Bitmap bitmap;
    private Bitmap closeIcon, rotateIcon, layerIcon, flipIcon;
    private Matrix matrix = new Matrix();
    private DisplayMetrics metrics;
    private boolean editMode = true;
    /**
     * Overwritten by updateScale; pinch compares them against width / baseWidth and rotate against
     * distance / maxDistance.
     */
    private float minScale = 0.5f, maxScale = 2.5f;
    /**
     * Bitmap width at setBitmap, the denominator for the pinch scale ratio.
     */
    private float baseWidth = 0;
    private int rotateIconWidth, rotateIconHeight;
    private int closeIconWidth, closeIconHeight;
    private int layerIconWidth, layerIconHeight;
    private int flipIconWidth, flipIconHeight;
    private Paint borderPaint;
    private boolean flipped = false;
    private OperationListener listener;
    private Rect closeRect;
    private Rect rotateRect;
    private Rect flipRect;
    private Rect layerRect;
    /**
     * 1.2 times the bitmap diagonal, set by updateMaxDistance.
     */
    private double maxDistance;

    public BlemishView(Context context) {
        super(context);
        init();
    }

    private void init() {
        closeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_close);
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_rotate);
        flipIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_flip);
        layerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_layer);
        closeRect = new Rect();
        rotateRect = new Rect();
        flipRect = new Rect();
        layerRect = new Rect();

        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.colorAccent));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        metrics = getResources().getDisplayMetrics();
        // Integer division; also read by updateScale as C in its limits.
        centerX = metrics.widthPixels / 2;
        centerY = metrics.heightPixels / 2;
    }

    /**
     * With L the longer bitmap side and C = centerX, minScale is (C/8)/L, or 1 when L < C/8, and
     * maxScale is C/L, or 1 when L > C. Both branches use the half screen width. Example: C = 540,
     * L = 270 gives C/8 = 67, minScale = 67/270 ≈ 0.248 and maxScale = 2.
     */
    private void updateScale() {
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            if (bitmap.getWidth() < centerX / 8) {
                minScale = 1f;
            } else {
                minScale = (centerX / 8) * 1f / bitmap.getWidth();
            }
            if (bitmap.getWidth() > centerX) {
                maxScale = 1f;
            } else {
                maxScale = centerX * 1f / bitmap.getWidth();
            }
        } else {
            if (bitmap.getHeight() < centerX / 8) {
                minScale = 1f;
            } else {
                minScale = (centerX / 8) * 1f / bitmap.getHeight();
            }
            if (bitmap.getHeight() > centerX) {
                maxScale = 1f;
            } else {
                maxScale = centerX * 1f / bitmap.getHeight();
            }
        }
        // Icons are drawn at 80% of their decoded size.
        closeIconWidth = (int) (closeIcon.getWidth() * 0.8f);
        closeIconHeight = (int) (closeIcon.getHeight() * 0.8f);

        rotateIconWidth = (int) (rotateIcon.getWidth() * 0.8f);
        rotateIconHeight = (int) (rotateIcon.getHeight() * 0.8f);

        layerIconWidth = (int) (flipIcon.getWidth() * 0.8f);
        layerIconHeight = (int) (flipIcon.getHeight() * 0.8f);

        flipIconWidth = (int) (layerIcon.getWidth() * 0.8f);
        flipIconHeight = (int) (layerIcon.getHeight() * 0.8f);
    }

    private boolean isInsideQuad(MotionEvent event) {
        float[] points = new float[9];
        matrix.getValues(points);
        float x1 = points[0] * 0 + points[1] * 0 + points[2];
        float y1 = points[3] * 0 + points[4] * 0 + points[5];

        float x2 = points[0] * bitmap.getWidth() + points[1] * 0 + points[2];
        float y2 = points[3] * bitmap.getWidth() + points[4] * 0 + points[5];

        float x3 = points[0] * 0 + points[1] * bitmap.getHeight() + points[2];
        float y3 = points[3] * 0 + points[4] * bitmap.getHeight() + points[5];

        float x4 = points[0] * bitmap.getWidth() + points[1] * bitmap.getHeight() + points[2];
        float y4 = points[3] * bitmap.getWidth() + points[4] * bitmap.getHeight() + points[5];
        // Corners are passed in perimeter order (top-left, top-right, bottom-right, bottom-left)
        // so consecutive entries share an edge.
        return isPointInQuad(new float[]{x1, x2, x4, x3}, new float[]{y1, y2, y4, y3}, event.getX(0), event.getY(0));
    }

    /**
     * is point inside rect
     */
    private boolean isInsideRect(MotionEvent event, Rect rect) {
        // Bounds are inclusive and only the first pointer is tested.
        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;
        return event.getX(0) >= left && event.getX(0) <= right
                && event.getY(0) >= top && event.getY(0) <= bottom;
    }

    /**
     * is inside rotate corner
     */
    private boolean isInRotateArea(MotionEvent event) {
        // Pads the rotate icon by 20 px per side, so a 40x40 icon yields an 80x80 touch area.
        int left = this.rotateRect.left - 20;
        int top = this.rotateRect.top - 20;
        int right = this.rotateRect.right + 20;
        int bottom = this.rotateRect.bottom + 20;
        return event.getX(0) >= left && event.getX(0) <= right
                && event.getY(0) >= top && event.getY(0) <= bottom;
    }

    /**
     * The midpoint of the mapped top-left and bottom-right corners is the bitmap's centre on
     * screen under any scale, rotation, flip or translation, since affine maps preserve midpoints.
     */
    private void computeCenter(PointF center) {
        float[] points = new float[9];
        matrix.getValues(points);
        float x1 = points[0] * 0 + points[1] * 0 + points[2];
        float y1 = points[3] * 0 + points[4] * 0 + points[5];

        float x2 = points[0] * bitmap.getWidth() + points[1] * bitmap.getHeight() + points[2];
        float y2 = points[3] * bitmap.getWidth() + points[4] * bitmap.getHeight() + points[5];
        center.set((x1 + x2) / 2, (y1 + y2) / 2);
    }

    private void updateCenter(MotionEvent event) {
        float[] points = new float[9];
        matrix.getValues(points);
        float x0 = points[0] * 0 + points[1] * 0 + points[2];
        float y0 = points[3] * 0 + points[4] * 0 + points[5];
        float x = x0 + event.getX(0);
        float y = y0 + event.getY(0);
        // Midpoint between the mapped top-left corner and the first pointer; example: corner
        // (100,100) and pointer (300,500) give (200,300).
        center.set(x / 2, y / 2);
    }

    /**
     * a to d are edge lengths and e to h the distances from the point to each corner. Heron's
     * formula gives each triangle formed by the point and one edge, and their sum equals the
     * quad's area only when the point is inside. Example: square (0,0),(10,0),(10,10),(0,10) with
     * point (5,5) gives four triangles of 25, summing to 100 = a*b.
     */
    private boolean isPointInQuad(float[] x, float[] y, float pointX, float pointY) {
        double a = Math.hypot(x[0] - x[1], y[0] - y[1]);
        double b = Math.hypot(x[1] - x[2], y[1] - y[2]);
        double c = Math.hypot(x[3] - x[2], y[3] - y[2]);
        double d = Math.hypot(x[0] - x[3], y[0] - y[3]);
        double e = Math.hypot(pointX - x[0], pointY - y[0]);
        double f = Math.hypot(pointX - x[1], pointY - y[1]);
        double g = Math.hypot(pointX - x[2], pointY - y[2]);
        double h = Math.hypot(pointX - x[3], pointY - y[3]);
        // 分割成4个三角形
        double ef = (a + e + f) / 2;
        double fg = (b + f + g) / 2;
        double gh = (c + g + h) / 2;
        double hi = (d + h + e) / 2;


        double s = Math.sqrt(ef * (ef - a) * (ef - e) * (ef - f))
                + Math.sqrt(fg * (fg - b) * (fg - f) * (fg - g))
                + Math.sqrt(gh * (gh - c) * (gh - g) * (gh - h))
                + Math.sqrt(hi * (hi - d) * (hi - h) * (hi - e));

        // 与矩形面积比较，大于则说明点在四边形之外
        return Math.abs(a * b - s) < 0.5;
    }

    private float angleToCenter(MotionEvent event) {
        float[] points = new float[9];
        matrix.getValues(points);
        float x1 = points[0] * 0 + points[1] * 0 + points[2];
        float y1 = points[3] * 0 + points[4] * 0 + points[5];

        // Measured from the mapped top-left corner, not from center, and ranges from -180 to 180
        // degrees.
        float angle = (float) Math.atan2(event.getY(0) - y1, event.getX(0) - x1);
        return (float) Math.toDegrees(angle);
    }

    private void updateMaxDistance() {
        // Example: a 300x400 bitmap gives 500 * 1.2 = 600.
        maxDistance = Math.hypot(bitmap.getWidth(), bitmap.getHeight()) * 1.2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a down that misses every target sets this false; returning false on ACTION_DOWN
        // tells Android to stop sending the rest of that gesture here, so it can reach views
        // beneath.
        boolean handled = true;
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: // Primary pointer down.
                // Order decides overlaps: close, then the padded rotate area, flip, layer, and
                // finally the bitmap body.
                if (isInsideRect(event, closeRect)) { // close view
                    if (listener != null) {
                        listener.onCloseClick();
                    }
                } else if (isInRotateArea(event)) {
                    rotating = true;
                    startAngle = angleToCenter(event);
                    // The pivot must be set before startDistance, which is measured from it.
                    updateCenter(event);
                    startDistance = distanceFromCenter(event);
                } else if (isInsideRect(event, flipRect)) {
                    PointF center = new PointF();
                    computeCenter(center);
                    // Mirrors horizontally about the bitmap's on-screen centre so it stays in
                    // place.
                    matrix.postScale(-1, 1, center.x, center.y);
                    flipped = !flipped;
                    invalidate();
                } else if (isInsideRect(event, layerRect)) {
                    bringToFront();
                    if (listener != null) {
                        listener.onLayerClick(this);
                    }
                } else if (isInsideQuad(event)) {
                    dragging = true;
                    lastX = event.getX(0);
                    lastY = event.getY(0);
                } else {
                    handled = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // extra pointer down.
                // pinchSpacing returns 0 unless exactly two pointers are down, so a third finger
                // ends pinching.
                if (pinchSpacing(event) > minSpacing) { // should assign new center here.
                    pinchSpacing = pinchSpacing(event);
                    pinching = true;
                    updateCenter(event);
                } else {
                    pinching = false;
                }
                // Any extra pointer ends drag and rotate.
                dragging = false;
                rotating = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching) {
                    float scale = 1;
                    float pinchSpacing = pinchSpacing(event);
                    // Zero spacing or spacing under minSpacing leaves scale at 1. After one finger
                    // lifts, pinching stays set until ACTION_UP, but the spacing reads 0.
                    if (pinchSpacing == 0 || pinchSpacing < minSpacing) {
                        // ignored
                    } else {
                        scale = 1 + scaleFactor * ((pinchSpacing / this.pinchSpacing) - 1);
                    }
                    // The flip and rotate rectangles follow the bottom-left and bottom-right
                    // corners, so this approximates the displayed bottom edge after scaling.
                    // Example: a 200 px wide bitmap shown at 1.5 gives about 300, so widthRatio is
                    // 1.5.
                    float realWidth = scale * (float) Math.hypot(flipRect.left - rotateRect.left, flipRect.top - rotateRect.top);
                    float widthRatio = realWidth / baseWidth;
                    // Shrinking stops at minScale and growing stops at maxScale; moves back toward
                    // the range still apply.
                    if (widthRatio <= minScale && scale < 1) {
                        scale = 1;
                    } else if (widthRatio >= maxScale && scale > 1) {
                        scale = 1;
                    } else {
                        this.startDistance = distanceFromCenter(event);
                    }
                    matrix.postScale(scale, scale, center.x, center.y);
                    invalidate();
                } else if (rotating) {
                    float scale = 1;
                    // Applies twice the pointer's angle change around the top-left corner,
                    // pivoting on center; startAngle is then refreshed so each event adds only its
                    // own increment.
                    matrix.postRotate((angleToCenter(event) - startAngle) * 2, center.x, center.y);
                    startAngle = angleToCenter(event);
                    // Example: previous distance 100 and current 110 give 1.1.
                    float currentScale = distanceFromCenter(event) / startDistance;
                    // At either limit scale stays 1, and rotating ends only if the finger has also
                    // left the padded rotate area.
                    if (distanceFromCenter(event) / maxDistance <= minScale && currentScale < 1) {
                        if (!isInRotateArea(event)) {
                            rotating = false;
                        }
                    } else if (distanceFromCenter(event) / maxDistance >= maxScale && currentScale > 1) {
                        if (!isInRotateArea(event)) {
                            rotating = false;
                        }
                    } else {
                        scale = currentScale;
                        this.startDistance = distanceFromCenter(event);
                    }
                    matrix.postScale(scale, scale, center.x, center.y);
                    invalidate();
                } else if (dragging) {
                    float x = event.getX(0);
                    float y = event.getY(0);
                    // postTranslate acts after the existing transform, so drag follows screen axes
                    // whatever the rotation.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_POINTER_UP is not handled, so modes persist until the last finger lifts
                // or the gesture is cancelled.
                rotating = false;
                dragging = false;
                pinching = false;
                break;
        }
        // Fires after every handled event, moves included.
        if (handled && listener != null) {
            listener.onEdited(this);
        }
        return handled;
    }

    private float pinchSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(event.getPointerCount() - 1);
        float y = event.getY(0) - event.getY(event.getPointerCount() - 1);
        float val = x * x + y * y;
        // Distance between the first and last pointers, or 0 unless exactly two are down.
        return event.getPointerCount() == 2 ? (float) Math.sqrt(val) : 0;
    }

    public void setInEdit(boolean inEdit) {
        // Only toggles drawing of the border and icons; touches still act on the hidden targets.
        editMode = inEdit;
        invalidate();
    }

    public void setBitmap(Bitmap bmp) {
        // Order matters: the bitmap must be assigned before the limit helpers read it, and the
        // matrix is reset so earlier transforms do not carry over.
        matrix.reset();
        bitmap = bmp;
        updateMaxDistance();
        updateScale();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        baseWidth = width;
        // Starts at the midpoint of the scale range, centred on the screen's centre.
        float scale = (minScale + maxScale) / 2;
        // Example: with centerX = 540, centerY = 960 and a 200x100 bitmap, the limits are 0.335
        // and 2.7, so scale ≈ 1.52 about (100,50), then a shift of (440,910) puts the bitmap
        // centre at (540,960).
        matrix.postScale(scale, scale, width / 2, height / 2);
        matrix.postTranslate(centerX - width / 2, centerY - height / 2);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Any Drawable that is not a BitmapDrawable throws ClassCastException.
        setBitmap(((BitmapDrawable) drawable).getBitmap());
    }

    @Override
    public void setImageResource(int layerRes) {
        setBitmap(BitmapFactory.decodeResource(getResources(), layerRes));
    }

    public void setImagePath(String path) {
        // Decoding is delegated to the BitmapLoader singleton.
        setBitmap(BitmapLoader.getInstance().loadBitmap(path));
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * events
     */
    public interface OperationListener {

        /**
         * Fires on a down inside the close icon; the view does not remove itself.
         */
        void onCloseClick();

        /**
         * Fires after the view has been brought to the front of its parent.
         */
        void onLayerClick(BlemishView targetView);

        /**
         * Fires after every handled touch event, including taps on the close and layer icons.
         */
        void onEdited(BlemishView targetView);
    }
}
