/*
 * Checks whether an app package is installed and shares an image file with other apps. The image
 * goes out through a FileProvider content URI built under this app's package name plus
 * ".provider", either to a named package or through a system chooser. Failures are caught and
 * printed, so callers get no error back.
 */
package app.bitmap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public abstract class ShareHelper {
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean packageFound = true;
        try {
            // The return value is unused, because the lookup is only a probe.
            // NameNotFoundException is what marks the package as absent.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageFound = false;
        }
        return packageFound;


    }



    public static void shareImage(Context context,String filename,String appToOpenWith) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            File shareFile;
            shareFile = new File(filename);
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the provider's configured paths, and the catch below absorbs it.
            Uri contentUri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", shareFile);
            // This flag lets the receiving app read the content URI without holding storage
            // permission itself.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "send though Photo enhancer");
            // A named package skips the chooser. If that package cannot handle ACTION_SEND,
            // startActivity throws, and the error is only printed.
            if(appToOpenWith!=null){
                shareIntent.setPackage(appToOpenWith);
                context.startActivity(shareIntent);
            }else{
                context.startActivity(Intent.createChooser(shareIntent, "share"));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
