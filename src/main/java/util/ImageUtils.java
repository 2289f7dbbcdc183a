package util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import utils.StorageHelper;

public class ImageUtils {
    /**
     * Copies the picked image into the app's temp folder and returns the copy's path, since the
     * editor works on files. Throws when the uri cannot be read.
     */
    public static String loadBitmap(Context context, Uri uri) throws IOException {
        // The result of mkdirs is not checked. If the folder cannot be made, opening the output
        // throws instead.
        File dir = StorageHelper.getInstance().getTempDirectory();
        dir.mkdirs();
        // Named by the clock in milliseconds, so two picks in the same millisecond write the same
        // file.
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end. With a non-empty buffer it never returns 0 before that.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }
}
