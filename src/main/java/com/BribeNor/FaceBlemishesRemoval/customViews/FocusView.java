package com.BribeNor.FaceBlemishesRemoval.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import app.sticker.StickerModel;

/**
 * Focus View which displays the region of the focused region
 */
public class FocusView extends View
{
    private StickerModel focusData;
    /**
     * {@link Paint} used to display the mask and
     * focus view frame
     */
    private Paint maskPaint, framePaint;

    /**
     * {@link Path} which displays the shape of mask
     */
    private Path maskPath;

    /**
     * Constructor
     */
    public FocusView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaints();
    }

    /**
     * Calculates the width and height of given focus data,
     * which will fit inside the given bounds of the view
     *
     */
    private Point fitToBounds(Point focusSize, Point focusBounds)
    {
        // For example a 400x200 focus in a 300x600 view gives ratio 2, width 300 and height 150;
        // if that height were taller than the view, the height would be capped instead and the
        // width scaled to match.
        float ratio = focusSize.x / (float) focusSize.y;
        float actualWidth = focusBounds.x;
        float actualHeight = actualWidth / ratio;

        if (actualHeight > focusBounds.y)
        {
            actualHeight = focusBounds.y;
            actualWidth = actualHeight * ratio;
        }

        return new Point((int) actualWidth, (int) actualHeight);
    }

    /**
     * Initializes the {@link Paint} used to display the
     * mask and focus view frame
     */
    private void initPaints()
    {
        // Create the mask path and the paints
        maskPath = new Path();

        framePaint = new Paint();
        framePaint.setColor(Color.TRANSPARENT);
        framePaint.setStrokeWidth(10);

        maskPaint = new Paint();
        maskPaint.setColor(Color.TRANSPARENT);
        maskPaint.setStrokeWidth(10);
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // clear the mask path
        maskPath.reset();

        // return if focus view is set to null
        if (focusData == null || focusData.width.floatValue() == 0)
        {
            return;
        }

        // calculate the actual height and width
        // of focus to display on canvas
        Point size = fitToBounds(
                new Point(focusData.width.intValue(), focusData.height.intValue()),
                new Point(canvas.getWidth(), canvas.getHeight())
        );

        // The rectangle is centered using integer halves, so an odd size loses one pixel.
        maskPath.addRect(
                canvas.getWidth() / 2 - size.x / 2,
                canvas.getHeight() / 2 - size.y / 2,
                canvas.getWidth() / 2 + size.x / 2,
                canvas.getHeight() / 2 + size.y / 2,
                Path.Direction.CW
        );

        // With inverse fill the path covers everything outside the rectangle, so the clip below
        // limits the white fill to the area around the focus region.
        maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        // Draw the mask and fill the area outside the focus rectangle with white
        canvas.drawPath(maskPath, maskPaint);
        canvas.clipPath(maskPath);
        canvas.drawColor(Color.parseColor("#ffffff"));
    }

    // method to set the focus area with model data
    public void setFrame(StickerModel data)
    {
        focusData = data;
        invalidate();
    }
}
