package com.BribeNor.FaceBlemishesRemoval.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.util.ArrayList;

public class DrawingView extends View
{
    public static boolean drawEnabled = true;
    /**
     * {@link Canvas} used to draw directly on the {@link #maskBitmap}
     */
    private Canvas maskCanvas;

    /**
     * Current {@link Path} used to draw temporary lines on this view
     */
    private Path currentPath;

    /**
     * {@link Path} which displays the brush cursor circle
     */
    private Path cursorPath;

    /**
     * {@link Paint} used to draw the brush lines on this view
     */
    private Paint brushPaint;
    /**
     * {@link Paint} used to display the {@link #cursorPath}
     */
    private Paint cursorPaint;

    private int strokeWidth = 25;
    /**
     * This resolves during field initialization, before the constructor body, and init later
     * passes this color to setChangeColor, replacing the skin1 color set just before it.
     */
    private int brushColor = getResources().getColor(R.color.hair1);

    /**
     * {@link ArrayList} of {@link Path}, which stores the path of mask selection
     */
    private ArrayList<Path> paths = new ArrayList<Path>();
    private ArrayList<Path> erasedPaths = new ArrayList<Path>();
    Context context;

    /**
     * {@link Bitmap} to draw actual mask lines, stores the real-time drawing of mask
     */
    private Bitmap maskBitmap;
    private Paint bitmapPaint;
    private float lastX, lastY;

    /**
     * Constructor
     */
    public DrawingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // initialize paints and paths
        init(context);
    }

    /**
     * Initializes the required initial properties of this view
     */
    private void init(Context context)
    {
        this.context = context;
        brushPaint = new Paint();
        currentPath = new Path();

        // initialize Paint for mask selection
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        // SRC replaces the mask pixels under each stroke instead of blending over them;
        // setEraseMode switches to CLEAR and setDisableErase switches back to SRC.
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        brushPaint.setColor(context.getResources().getColor(R.color.skin1));
        setChangeColor(brushColor);
        brushPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        // The 70px blur softens the stroke edges so the mask fades out instead of ending in a hard
        // line.
        brushPaint.setMaskFilter(new BlurMaskFilter(70, BlurMaskFilter.Blur.NORMAL));

        setStroke(strokeWidth);

        // initialize Paint for mask bitmap
        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        cursorPaint = new Paint();
        cursorPath = new Path();

        // Set various Paint properties
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeJoin(Paint.Join.MITER);
        cursorPaint.setStrokeWidth(4f);
    }


    /**
     * Routine called while {@link MotionEvent#ACTION_MOVE} event has occurred
     */
    private void touchMove(float x, float y)
    {
        float dX = Math.abs(x - lastX);
        float dY = Math.abs(y - lastY);
        // Segments shorter than 4px on both axes are skipped, which limits how often a segment is
        // drawn into the mask; for example a move of 3px by 2px adds nothing.
        if (dX >= 4 || dY >= 4)
        {
            // The segment ends at the previous point, not at x,y, so each drawn stroke lags one
            // move event behind the finger.
            currentPath.lineTo(lastX, lastY);

            // Draw the path for mask
            maskCanvas.drawPath(currentPath, brushPaint);

            currentPath.reset();
            currentPath.moveTo(lastX, lastY);
            lastX = x;
            lastY = y;

            cursorPath.reset();

            // The 30px cursor circle is drawn around the last accepted point and is hidden again
            // on touch up.
            cursorPath.addCircle(lastX, lastY, 30, Path.Direction.CW);
        }
    }

    /**
     * Routine called while {@link MotionEvent#ACTION_DOWN} event has occurred
     */

    private void touchStart(float x, float y)
    {

            currentPath.reset();

        //  initialize current path and store given points
        currentPath.moveTo(x, y);

        lastX = x;
        lastY = y;
    }

    /**
     * Routine called while {@link MotionEvent#ACTION_UP} event has occurred
     */
    private void touchUp(float x, float y)
    {
        // The last segment runs to the lift point; a tap draws a dot where it landed.
        currentPath.lineTo(x, y);
        maskCanvas.drawPath(currentPath, brushPaint);
        // The same Path object is added and then reset, so every entry in paths ends up empty;
        // getPathLength only reflects how many strokes were made.
        paths.add(currentPath);

        cursorPath.reset();
        currentPath.reset();
    }

    /**
     * Clears the selected mask lines of this view
     */
    public void clearCanvas()
    {
        // CLEAR wipes every pixel of the mask bitmap; the paths list is left as it is.
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    public void setEraseMode()
    {
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setBrushAlpha()
    {
        brushPaint.setAlpha(120);
    }

    public int getPathLength()
    {
        return paths.size();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (drawEnabled)
        {
            // maskBitmap is created in onSizeChanged, so drawing requires a layout pass with a
            // nonzero size to have happened first.
            canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
            canvas.drawPath(currentPath, brushPaint);
            canvas.drawPath(cursorPath, cursorPaint);
        }
        else
        {
            // When drawing is off, the brush color becomes transparent and stays so after
            // drawEnabled is turned back on, until setChangeColor is called.
            drawEnabled = false;

            brushPaint.setColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // Create and initialize bitmap for mask drawing
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                touchUp(x, y);
                break;
            default:
                // Other actions such as ACTION_CANCEL are consumed without a redraw, leaving the
                // current stroke out of paths.
                return true;
        }
        invalidate();
        return true;
    }

    public void setChangeColor(int color)
    {
        brushPaint.setColor(color);
    }

    public void setStroke(int stroke)
    {
        brushPaint.setStrokeWidth(stroke);
    }

    public void setDisableErase(Context context)
    {
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

}
