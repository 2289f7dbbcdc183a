/*
 * Blurs a bitmap by shrinking it to 60% per side, running the RenderScript intrinsic Gaussian blur
 * on the smaller copy, then scaling the result back to the original size. The passed bitmap and
 * both intermediate bitmaps are recycled, so callers must not use the input afterwards.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public abstract class BitmapBlur {
    /**
     * The radius goes straight to ScriptIntrinsicBlur.setRadius, which accepts only values above 0
     * and up to 25.
     */
    public static Bitmap blur(Context context, final Bitmap bmp, final int blurRadius) {
        final float radius = blurRadius;
        final int originWidth = bmp.getWidth();
        final int originHeight = bmp.getHeight();
        // 将图片缩放
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bmp, Math.round(bmp.getWidth() * 0.6f), Math.round(bmp.getHeight() * 0.6f), false);
        // createScaledBitmap can return the same instance when the size is unchanged (a 1x1 image
        // rounds 0.6 back to 1), so recycling is skipped then.
        if (scaleBitmap != bmp && !bmp.isRecycled()) {
            bmp.recycle();
        }
        // 高斯模糊
        final Bitmap blurBitmap = Bitmap.createBitmap(scaleBitmap);
        final RenderScript renderScript = RenderScript.create(context);
        final ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, scaleBitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, blurBitmap);
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.setInput(input);
        intrinsicBlur.forEach(output);
        // Results land in the output allocation and must be copied back before the RenderScript
        // objects are destroyed.
        output.copyTo(blurBitmap);
        input.destroy();
        output.destroy();
        intrinsicBlur.destroy();
        renderScript.destroy();
        // 结果返回之前回收scaleBitmap
        if (!scaleBitmap.isRecycled()) {
            scaleBitmap.recycle();
        }
        Bitmap bitmap = Bitmap.createScaledBitmap(blurBitmap, originWidth, originHeight, false);
        // 结果返回之前回收blurBitmap
        if (bitmap != blurBitmap && !blurBitmap.isRecycled()) {
            blurBitmap.recycle();
        }
        return bitmap;
    }
}
