package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public abstract class BitmapLoader2 {

    /**
     * Returns a power of two so that the decoded image keeps both dimensions at or above the
     * requested ones; for a 4000x3000 image and a 1000x1000 request, halves of 2000x1500 give 2,
     * so the decoded image is 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Double inSampleSize while both half dimensions are still larger than the requested ones.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Checking halves rather than the full size keeps the result one step below what would
            // shrink the image under the request.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    /**
     * Returns null when the file cannot be read or the orientation is not one of the handled
     * values; the file size is read but not used.
     */
    public static Bitmap loadRotated(String filename, int nWidth, int mHeight) {
        Bitmap b = null;
        File f = new File(filename);
        long fileSize = f.length();

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filename);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Unsupported orientations (mirrored/transposed) stay -1 and yield no bitmap.
            int rotateAngle = -1;
            // Only plain rotations and the normal or undefined values map to an angle; any other
            // value leaves the -1 marker.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    rotateAngle = 270;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    rotateAngle = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    rotateAngle = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL: {
                    rotateAngle = 0;
                    break;
                }
            }

            if (rotateAngle!=-1){
                Bitmap bitmap = decodeScaled(filename, nWidth, mHeight, rotateAngle);
                b=bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Decodes in two passes: a bounds-only pass to pick inSampleSize, then a full decode at that
     * sample size.
     */
    public static Bitmap decodeScaled(final String path, final int preferedWidth, int preferedHeight, int rotationAngle) {
       try {
           final  File imageFile=new File(path);
            BitmapFactory.Options imageOptions = new BitmapFactory.Options();
            imageOptions.inDither = false;
            imageOptions.inPurgeable = true;
            imageOptions.inInputShareable = true;
            imageOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            imageOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set this pass fills only outWidth and outHeight, so no pixel
            // memory is allocated.
            try (FileInputStream boundsStream = new FileInputStream(imageFile)) {
                BitmapFactory.decodeStream(boundsStream, null, imageOptions);
            }
            int inSampleSize = calculateInSampleSize(imageOptions, preferedWidth, preferedHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            options.inPurgeable = true;
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inMutable=true;

            // Each decode opens a fresh stream because the bounds pass has already consumed the
            // first one.
            Bitmap bitmap;
            try (FileInputStream imageStream = new FileInputStream(imageFile)) {
                bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            }
            if(rotationAngle!=0){
                Matrix matrix=new Matrix();
                matrix.preRotate(rotationAngle);
                // The rotated copy swaps width and height for 90 and 270 degrees; the filter flag
                // smooths the result.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // createBitmap may return the same object when no transform is needed, so the
                // source is recycled only when a new bitmap was made.
                if (rotatedBitmap != bitmap) {
                    bitmap.recycle();
                }
                return rotatedBitmap;

            }

            return bitmap;
        } catch (IOException e) {
           e.printStackTrace();
           return null;
        }
    }

    /**
     * Errors, including running out of memory while decoding, are caught and give null; a null
     * bitmap still yields an empty drawable on the view.
     */
    public static Bitmap setBitmapToView(Context context,String fileName, int reqW, int reqH, ImageView targetView) {
        try {
            Bitmap bitmap = loadRotated(fileName, reqW, reqH);
            BitmapDrawable b = new BitmapDrawable(context.getResources(), bitmap);
            targetView.setImageDrawable(b);
            return bitmap;
        }catch (OutOfMemoryError e){
            e.printStackTrace();
            return null;
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

}
