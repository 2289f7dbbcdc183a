/*
 * Loads photos from file paths as bitmaps that are scaled down toward a requested size and turned
 * upright by their EXIF orientation, and keeps small copies in a cache keyed by path. It also
 * writes, names, publishes and removes image files. Decoding runs through loadRotated, which maps
 * the EXIF orientation to an angle and passes it to decodeScaled. decodeScaled reads the bounds
 * first, picks a power-of-two sample size with calculateInSampleSize, then decodes and rotates.
 * The instance methods wrap these static steps, and the thumbnail cache is the only state they
 * share.
 */
package app.bitmap;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import utils.StorageHelper;

/**
 * Reads, writes and publishes the app's photos. Thumbnails are kept in a memory cache.
 */
public class BitmapLoader {
    /**
     * Created eagerly, so getInstance never returns null and every caller shares one thumbnail
     * cache.
     */
    private static final BitmapLoader instance = new BitmapLoader();
    /**
     * Without a sizeOf override, LruCache counts each entry as 1, so this holds up to 64 bitmaps
     * and drops the least recently used one after that.
     */
    private final LruCache<String, Bitmap> thumbnails = new LruCache<>(64);

    public static BitmapLoader getInstance() {
        return instance;
    }

    /**
     * Picks a power of two no larger than needed, so the decoded image stays at least as big as
     * the request. For example, a 4000x3000 image with a request of 1000x750 has halves of
     * 2000x1500. At sample size 1 both halves are larger, so the size doubles to 2. At 2 the
     * height half is 750, which is not larger than 750, so the result is 2 and the decode is
     * 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1 when the image already fits the request in both directions, so small images
        // decode at full size.
        int inSampleSize = 1;
        // Double inSampleSize while both half dimensions are still larger than the requested ones.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    /**
     * Returns null when the EXIF block cannot be read or the orientation is one the switch does
     * not map. Otherwise it returns what decodeScaled gives for the mapped angle.
     */
    public static Bitmap loadRotated(String filename, int nWidth, int mHeight) {
        Bitmap b = null;
        File f = new File(filename);
        long fileSize = f.length();

        ExifInterface exif = null;
        try {
            // Constructing ExifInterface on an unreadable path throws IOException, which is caught
            // below and leaves the result null.
            exif = new ExifInterface(filename);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Unsupported orientations (mirrored/transposed) stay -1 and yield no bitmap.
            int rotateAngle = -1;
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
                // A file with no orientation tag is treated as upright and decoded without
                // rotation.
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
     * Any IOException, whether opening or reading either stream, gives null. The sample size is
     * worked out from the stored, unrotated dimensions, before the rotation is applied.
     */
    public static Bitmap decodeScaled(final String path, final int preferedWidth, int preferedHeight, int rotationAngle) {
       try {
           final  File imageFile=new File(path);
            BitmapFactory.Options imageOptions = new BitmapFactory.Options();
            imageOptions.inDither = false;
            imageOptions.inPurgeable = true;
            imageOptions.inInputShareable = true;
            imageOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and
            // allocates no pixels, which keeps large photos cheap to measure.
            imageOptions.inJustDecodeBounds = true;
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

            Bitmap bitmap;
            // A fresh stream is opened because the bounds pass has already consumed the first one.
            try (FileInputStream imageStream = new FileInputStream(imageFile)) {
                bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            }
            if(rotationAngle!=0){
                Matrix matrix=new Matrix();
                // A quarter turn swaps the bitmap's width and height. createBitmap with filtering
                // set to true smooths the turned pixels.
                matrix.preRotate(rotationAngle);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The unrotated decode is freed as soon as a separate rotated copy exists, so only
                // one full bitmap stays in memory.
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
     * Decodes the rotated photo and shows it in the view as a BitmapDrawable built from the
     * context's resources. OutOfMemoryError and any other exception are caught and turn into a
     * null result.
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

    /** Mutable ARGB_8888, turned upright by its EXIF orientation, decoded no larger than needed. */
    public Bitmap loadBitmap(String path, int width, int height) {
        return loadRotated(path, width, height);
    }

    /**
     * Decodes at full size with no scaling and no EXIF rotation; the result is mutable.
     */
    public Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The cache key is the path alone. The size passed on the first load decides what is cached,
     * and later calls for that path get the cached bitmap whatever size they ask for.
     */
    public Bitmap loadThumbnail(String path, int width, int height) {
        Bitmap bitmap = thumbnails.get(path);
        if (bitmap == null) {
            bitmap = loadBitmap(path, width, height);
            // A failed decode is not cached, so the next call for that path tries again.
            if (bitmap != null) thumbnails.put(path, bitmap);
        }
        return bitmap;
    }

    /**
     * Use this after a file at the path changes, so the next loadThumbnail decodes it afresh.
     */
    public void evict(String path) {
        thumbnails.remove(path);
    }

    /** Decodes on a background thread and hands the bitmap to the listener on the main thread. */
    public AsyncTask loadBitmapAsync(final FilterListener listener, final String path, final int width, final int height) {
        // doInBackground runs off the main thread, and onPostExecute runs on it. The listener can
        // receive null when decoding fails. The returned task lets the caller cancel it.
        return new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return loadBitmap(path, width, height);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                listener.onItemSelected(bitmap);
            }
        }.execute();
    }

    /**
     * Returns a new bitmap turned about its origin by the given degrees. For 90 or 270 the
     * result's width and height are swapped.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** What the view shows, at its size; null before it is laid out. */
    public Bitmap captureView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes a PNG for a .png path and a JPEG otherwise; returns the path, or null on failure. */
    public String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // The extension check ignores case, so "photo.PNG" is saved as PNG and every other
        // extension as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 95 affects only JPEG; PNG is lossless and ignores it.
            bitmap.compress(format, 95, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A new file with the extension in the given folder of the app's storage. */
    public File createFile(Context context, String folder, String extension) {
        // The temp folder keyword maps to StorageHelper's temp directory. Any other name becomes a
        // subfolder of the app directory.
        File dir = folder.equals(StorageHelper.TEMP_FOLDER) ? StorageHelper.getInstance().getTempDirectory() : new File(StorageHelper.getAppDirectory(context), folder);
        dir.mkdirs();
        // Only the folder is created here. The file is named after the current time in
        // milliseconds plus the extension, and stays empty until a caller such as saveBitmap
        // writes it.
        return new File(dir, System.currentTimeMillis() + extension);
    }

    public File createFile(Context context, String extension) {
        return createFile(context, StorageHelper.TEMP_FOLDER, extension);
    }

    /** Adds the file to the media store, so galleries list it. */
    public void refreshGallery(Context context, String path) {
        // Passing null for the MIME types and the callback lets the scanner infer the type. The
        // scan finishes asynchronously.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public boolean deleteFile(String path) {
        // Returns false when the file was not deleted, for example when it does not exist.
        return new File(path).delete();
    }

    /** Removes the file's rows from the media store. */
    public void notifyMediaScanner(ContentResolver resolver, File file) {
        // Matches rows whose stored file path equals this file's absolute path. The cursor can be
        // null, which the loop checks.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Each matching row is deleted by its own content URI, built from its _ID.
                resolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)), null, null);
            }
        }
    }

    /** Deletes the file and its media store row. */
    public void deleteFromMediaStore(ContentResolver resolver, File file) {
        // The file is removed before its rows; the boolean result of delete is not checked.
        file.delete();
        notifyMediaScanner(resolver, file);
    }
}
