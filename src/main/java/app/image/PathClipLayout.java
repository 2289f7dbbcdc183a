/*
 * A FrameLayout that clips its children to a shape: the model's pathData scaled to fit the view,
 * or a rounded rectangle using cornerRadius when there is no usable path. When highlighted, a 5dp
 * red stroke is drawn along the shape; otherwise the colour is transparent with zero width.
 * Clipping happens in onDraw, which runs because the constructor enables drawing for this
 * ViewGroup.
 */
package app.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;


import app.bitmap.DensityHelper;
import androidx.core.graphics.PathParser;
import app.sticker.StickerModel;

public class PathClipLayout extends FrameLayout {
    /**
     * Read on every draw by the rounded-rectangle branch.
     */
    public float cornerRadius = 0f;
    public Region clipRegion;
    private Rect clipBounds;
    private boolean highlighted;
    private Path clipPath, shapePath;
    private RectF clipRect;
    private GradientDrawable strokeDrawable;

    private StickerModel model;

    public PathClipLayout(Context context) {
        this(context, null);
    }

    public PathClipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathClipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false); // notify ViewGroup's onDraw() is called.
        clipBounds = new Rect();
        this.clipPath = new Path();
        this.clipRect = new RectF();
        this.clipRegion = new Region();
    }

    public PathClipLayout(StickerModel model, Context context) {
        this(context);
        this.model = model;
        // A missing path or one that fails to parse leaves shapePath null, which selects the
        // rounded-rectangle branch in onDraw.
        if (model.pathData == null) return;
        try {
            shapePath = PathParser.createPathFromPathData(model.pathData);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private Drawable buildStrokeDrawable(int cornerRadius, int strokeColor) {
        // One GradientDrawable is reused across draws; only its stroke and radius change.
        if (strokeDrawable == null) {
            strokeDrawable = new GradientDrawable();
            strokeDrawable.setColor(Color.TRANSPARENT);
            strokeDrawable.setShape(GradientDrawable.RECTANGLE);
        }
        // The stroke is 5dp only for red; any other colour gives width 0.
        int strokeWidth = strokeColor == Color.RED ? DensityHelper.getInstance().dpToPx(getContext(), 5f) : 0;
        strokeDrawable.setStroke(strokeWidth, strokeColor);
        strokeDrawable.setCornerRadius(cornerRadius);
        return strokeDrawable;
    }

    private Path drawScaledPath(Canvas canvas, float holderWidth, float holderHeight, int color) {
        Path resultPath = new Path(shapePath);
        int strokeWidth = color == Color.RED ? DensityHelper.getInstance().dpToPx(getContext(), 5f) : 0;
        holderWidth -= strokeWidth * 2;
        holderHeight -= strokeWidth * 2;
        // Fits model.width x model.height into the holder minus the stroke on each side while
        // keeping aspect. Example: holder 300x200, no stroke, model 100x100 gives scale min(3, 2)
        // = 2 and translateX = (300 - 200) / 2 = 50.
        float scale = (holderWidth / model.width) < (holderHeight / model.height) ? (holderWidth / model.width) : (holderHeight / model.height);
        canvas.save();
        float translateX = (holderWidth - model.width * scale) / 2 + 0 + strokeWidth;
        float translateY = (holderHeight - model.height * scale) / 2 + 0 + strokeWidth;
        canvas.translate(translateX, translateY);
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setTranslate((holderWidth - model.width * scale) / 2 + 0 + strokeWidth,
                (holderHeight - model.height * scale) / 2 + 0 + strokeWidth);

        // setScale replaces the translation set above, so the path is only scaled and the centring
        // comes from the canvas translation.
        matrix.setScale(scale, scale);
        canvas.save();

        resultPath.transform(matrix);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeMiter(4 * scale);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(resultPath, paint);
        return resultPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = highlighted ? Color.RED : Color.TRANSPARENT;
        if (shapePath != null) {
            // The scaled path is both stroked and used as the clip, so the children show only
            // inside the shape.
            clipPath = drawScaledPath(canvas, getWidth(), getHeight(), color);
            canvas.clipPath(clipPath);
        } else {
            // This branch rounds the canvas's current clip bounds.
            canvas.getClipBounds(clipBounds);
            clipRect.set(clipBounds);
            clipPath.reset();
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);

            // The stroke is set as the foreground, so it is drawn over the children.
            setForeground(buildStrokeDrawable((int) cornerRadius, color));
        }
        super.onDraw(canvas);
    }

}
