/*
 * Gathers small device helpers for the screens: converting dp to pixels, the navigation bar
 * height, whether the screen is tall enough for a banner, whether the network is up for ads,
 * whether a photo's EXIF turns it sideways, a random integer, and hiding the keyboard. Each share
 * method first resolves a path with pathOrCapture. If no path is given, that method captures the
 * view through BitmapLoader and saves it as a temp JPEG. The path is then sent to any app, or to
 * one named package when it is installed, with a toast otherwise.
 */
package app.bitmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.io.IOException;
import java.util.Random;

/**
 * Screen measures, ad conditions and the share actions of the result screens.
 */
public class DensityHelper {
    private static final DensityHelper instance = new DensityHelper();
    /** Smallest screen height, in dp, that leaves room for the home banner. */
    private static final int BANNER_MIN_HEIGHT_DP = 400;
    private final Random random = new Random();
    /**
     * Stays 1 until initDensity reads the screen's display density.
     */
    private float density = 1f;

    public static DensityHelper getInstance() {
        return instance;
    }

    public void initDensity(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public int dpToPx(Context context, float dp) {
        // applyDimension returns a float and the cast truncates it, so 10dp at density 2.625 gives
        // 26.25 and then 26 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context));
    }

    public int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 when the system defines no such dimension, and then the height
        // reported is 0.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public boolean canShowBanner(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Compares the screen height in dp with the minimum. A 1920-pixel height at density 3.0 is
        // 640dp and passes; an 800-pixel height at density 2.0 is exactly 400dp and also passes.
        return metrics.heightPixels / metrics.density >= BANNER_MIN_HEIGHT_DP;
    }

    /** Ads are requested only while the device is online. */
    public boolean canLoadAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is null when no network is active, which reads as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the photo's EXIF orientation turns it a quarter, so its width and height swap. */
    public boolean isRotated(String path) {
        try {
            // An unreadable file throws IOException, which is treated as not rotated.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270;
        } catch (IOException e) {
            return false;
        }
    }

    /** A whole number from min to max, both included. */
    public int randomInRange(int min, int max) {
        // nextInt's bound is exclusive, so the +1 makes max reachable. For min 3 and max 5,
        // nextInt(3) gives 0 to 2, which becomes 3 to 5. A max below min gives a non-positive
        // bound, which nextInt rejects.
        return min + random.nextInt(max - min + 1);
    }

    public void hideKeyboard(Activity activity, View view) {
        // With no view there is no window token to close the keyboard for, so nothing happens.
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The share methods send the photo at the path; with no path yet they send a picture of the
     * view, written to a temp file.
     */
    public void shareGeneric(Context context, String path, View view) {
        ShareHelper.shareImage(context, pathOrCapture(context, path, view), null);
    }

    public void shareFacebook(Context context, String path, View view) {
        shareTo(context, pathOrCapture(context, path, view), "com.facebook.katana", R.string.facebook_not_found);
    }

    public void shareInstagram(Context context, String path, View view) {
        shareTo(context, pathOrCapture(context, path, view), "com.instagram.android", R.string.instagram_not_found);
    }

    public void shareTwitter(Context context, String path, View view) {
        shareTo(context, pathOrCapture(context, path, view), "com.twitter.android", R.string.twitter_not_found);
    }

    public void shareWhatsapp(Context context, String path, View view) {
        shareTo(context, pathOrCapture(context, path, view), "com.whatsapp", R.string.whatsapp_not_found);
    }

    private String pathOrCapture(Context context, String path, View view) {
        // A given path always wins. With neither a path nor a view, null is passed on.
        if (path != null || view == null) return path;
        BitmapLoader loader = BitmapLoader.getInstance();
        Bitmap bitmap = loader.captureView(view);
        // Null before the view is laid out or when the write fails. Otherwise the capture is saved
        // as a new temp .jpg, which saveBitmap writes as JPEG, and that file's path is returned.
        return bitmap == null ? null : loader.saveBitmap(bitmap, loader.createFile(context, ".jpg").getPath());
    }

    private void shareTo(Context context, String path, String packageName, int notFoundText) {
        if (ShareHelper.isPackageInstalled(context, packageName)) {
            ShareHelper.shareImage(context, path, packageName);
        } else {
            // notFoundText is a string resource id, shown when the target app is not installed.
            Toast.makeText(context, notFoundText, Toast.LENGTH_SHORT).show();
        }
    }
}
