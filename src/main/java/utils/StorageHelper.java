package utils;

import android.content.Context;
import android.os.Environment;

import com.BribeNor.FaceBlemishesRemoval.application.FaceBlemishApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files: saved photos under Pictures/Blemishes, work files in a temp
 * folder of the app's own storage.
 */
public class StorageHelper {
    public static final String IMAGE_FOLDER = "Blemishes";
    /**
     * The leading dot hides the folder from plain directory listings.
     */
    public static final String TEMP_FOLDER = ".Temp";
    private static final StorageHelper instance = new StorageHelper();

    public static StorageHelper getInstance() {
        return instance;
    }

    /** The app's own storage, which needs no permission. */
    public static File getAppDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable; internal storage is
        // used then.
        return dir != null ? dir : context.getFilesDir();
    }

    public File getTempDirectory() {
        // Uses the application context and does not create the folder; callers must make it.
        return new File(getAppDirectory(FaceBlemishApp.appContext), TEMP_FOLDER);
    }

    /** The folder of saved photos; it is created if it does not exist yet. */
    public String getImageDirectory(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_FOLDER);
        // The path is returned even if the folder could not be made.
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getFilePath(Context context, String fileName) {
        // Creates the saved-photos folder as a side effect.
        return new File(instance.getImageDirectory(context), fileName).getPath();
    }

    /** A new, time-stamped jpg file in the given folder of Pictures; the folder is created. */
    public static File getSaveFile(Context context, String folder) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        // Locale.US keeps the digits ASCII on every device. Names take the form
        // IMG_yyyyMMdd_HHmmss_SSS.jpg, so two saves in one millisecond get the same name.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, "IMG_" + name + ".jpg");
    }
}
