package app.bitmap;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import utils.StorageHelper;

/**
 * Reads, writes and publishes the app's photos. Thumbnails are kept in a memory cache.
 */
public class BitmapLoader {
    private static final BitmapLoader instance = new BitmapLoader();
    private final LruCache<String, Bitmap> thumbnails = new LruCache<>(64);

    public static BitmapLoader getInstance() {
        return instance;
    }

    /** Mutable ARGB_8888, turned upright by its EXIF orientation, decoded no larger than needed. */
    public Bitmap loadBitmap(String path, int width, int height) {
        return BitmapLoader2.loadRotated(path, width, height);
    }

    public Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    public Bitmap loadThumbnail(String path, int width, int height) {
        Bitmap bitmap = thumbnails.get(path);
        if (bitmap == null) {
            bitmap = loadBitmap(path, width, height);
            if (bitmap != null) thumbnails.put(path, bitmap);
        }
        return bitmap;
    }

    public void evict(String path) {
        thumbnails.remove(path);
    }

    /** Decodes on a background thread and hands the bitmap to the listener on the main thread. */
    public AsyncTask loadBitmapAsync(final FilterListener listener, final String path, final int width, final int height) {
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
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 95, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A new file with the extension in the given folder of the app's storage. */
    public File createFile(Context context, String folder, String extension) {
        File dir = folder.equals(StorageHelper.TEMP_FOLDER) ? StorageHelper.getInstance().getTempDirectory() : new File(StorageHelper.getAppDirectory(context), folder);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + extension);
    }

    public File createFile(Context context, String extension) {
        return createFile(context, StorageHelper.TEMP_FOLDER, extension);
    }

    /** Adds the file to the media store, so galleries list it. */
    public void refreshGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Removes the file's rows from the media store. */
    public void notifyMediaScanner(ContentResolver resolver, File file) {
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                resolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)), null, null);
            }
        }
    }

    /** Deletes the file and its media store row. */
    public void deleteFromMediaStore(ContentResolver resolver, File file) {
        file.delete();
        notifyMediaScanner(resolver, file);
    }
}
