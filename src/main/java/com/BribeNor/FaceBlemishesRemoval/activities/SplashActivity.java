/*
 * Shows a splash screen, asks for runtime permissions once, and opens MainActivity three seconds
 * after every requested permission is granted. onCreate registers the result launcher before
 * launching it, as the activity result API requires. The media-images set is used on Android 13
 * and later, and the storage-write set on older versions. If any permission is denied, a snackbar
 * is shown and the screen stays open; nothing asks again.
 */
package com.BribeNor.FaceBlemishesRemoval.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;

import base.NavigationHost;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Map;

public class SplashActivity extends NavigationHost {
    /**
     * Both arrays ask for camera and audio; they differ only in the storage or media permission.
     */
    private String[] legacyPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public ActivityResultLauncher<String[]> permissionLauncher;
    private RelativeLayout rootLayout;

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void registerPermissionLauncher() {
        // The callback is untyped, so the result is cast to the contract's Map of permission name
        // to granted flag.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object grantResults) {
                checkPermissionsGranted((Map) grantResults);
            }

            public void checkPermissionsGranted(Map<String, Boolean> permissions) {
                // An empty result map counts as fully granted. Example: {CAMERA=true,
                // RECORD_AUDIO=false} sets the flag to false at the second entry, and a snackbar
                // is shown instead of navigating.
                boolean allPermissionsGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    if (!entry.getValue()) {
                        allPermissionsGranted = false;
                        break;
                    }
                }


                if (!allPermissionsGranted) {
                    Snackbar.make(rootLayout, getResources().getString(R.string.give_permission_access), Snackbar.LENGTH_SHORT).show();
                } else {
                    scheduleMainActivity();
                }
            }
        });
    }

    public void scheduleMainActivity() {
        // The Handler is created on the main thread here, so the runnable runs on the main looper
        // after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The splash may have been closed while waiting
                if (isDestroyed()) return;
                openMainActivity();
            }
        }, 3000);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Applies app-wide: every later screen uses the light theme regardless of the system
        // setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        rootLayout = findViewById(R.id.parentL);
        registerPermissionLauncher();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(mediaPermissions);
        } else {
            permissionLauncher.launch(legacyPermissions);
        }
    }
}
