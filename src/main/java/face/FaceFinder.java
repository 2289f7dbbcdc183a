package face;

import android.graphics.Bitmap;
import android.media.FaceDetector;

/** Finds faces in a photo with the platform's face detector. */
public class FaceFinder {
    public static class Result {
        public int count;
        public FaceDetector.Face[] faces;
    }

    /** The detector needs an RGB_565 bitmap of even width; null when it cannot run. */
    public static Result findFaces(Bitmap bitmap, int maxFaces) {
        // Clears the lowest bit: 1001 becomes 1000, and a width of 1 becomes 0, which gives null.
        int width = bitmap.getWidth() & ~1;
        if (width == 0) return null;
        // Cropping from 0,0 drops only the last column of an odd width, so face positions match
        // the original photo.
        Bitmap source = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight()).copy(Bitmap.Config.RGB_565, false);
        Result result = new Result();
        // Only the first count entries are filled; the rest stay null.
        result.faces = new FaceDetector.Face[maxFaces];
        result.count = new FaceDetector(width, source.getHeight(), maxFaces).findFaces(source, result.faces);
        return result;
    }
}
