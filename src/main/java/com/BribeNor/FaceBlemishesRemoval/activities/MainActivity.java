/*
 * Hosts the app's screens as fragments: onCreate sets the layout, binds the toolbar and ad
 * container, puts an adaptive banner into that container, clears the temp directory, gives the CGE
 * native library an asset loader and shows the home fragment. Screen keys, gallery results and
 * editor requests become fragment changes through the inherited showFragment helpers, while camera
 * buttons forward to the camera fragment found by its class-name tag. Back presses go to whichever
 * known fragment is visible. The AdView follows the activity's pause, resume and destroy, and the
 * temp directory is cleared again when the activity is finishing.
 */
package com.BribeNor.FaceBlemishesRemoval.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.fragments.CameraClassFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.GalleryFragment;
import com.BribeNor.FaceBlemishesRemoval.fragments.HomeFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.MainFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.StaticImageEditFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.StickersAdd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import base.NavigationHost;

import logging.EventLogger;

import org.wysaid.nativePort.CGENativeLibrary;

import toast.ToastHelper;

import app.bitmap.DensityHelper;
import util.ImageUtils;

public class MainActivity extends NavigationHost {

    /**
     * Filled in by ButterKnife.bind in onCreate through MainActivity_ViewBinding; null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created by loadAds rather than bound; the lifecycle methods below null-check it before use.
     */
    AdView adView;
    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;

    private DensityHelper densityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Logs the device maker and model, joined by one space, through the shared EventLogger.
        EventLogger.getInstance().log(Build.MANUFACTURER + " " + Build.MODEL);
        // The layout must be set before bind, which looks the views up in it, and bind must come
        // before loadAds, which writes into adContainerView.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        loadAds();

        densityHelper = DensityHelper.getInstance();

        // Removes whatever the temp directory holds before any screen is shown.
        clearTempFiles();
        // Lets the native filter library fetch images by name from the app's assets through
        // imageLoadCallback, with no extra argument.
        CGENativeLibrary.setLoadImageCallback(imageLoadCallback, null);
        // Navigate to the home fragment upon opening the app
        showFragment(HomeFrag.class.getName(), null, null);
    }

    /**
     * Deletes the direct children of the temp directory, then the directory itself; File.delete
     * does not remove a non-empty directory, so a child folder with contents stays and keeps its
     * parent too. A plain file at that path is deleted directly. Any exception, including the one
     * from a null listFiles result, is printed and otherwise ignored.
     */
    private void clearTempFiles() {
        try {
            File file = storageHelper.getTempDirectory();
            if(file.exists()) {
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    for (File child : children)
                        child.delete();
                }
                file.delete();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts the screen width from pixels to density-independent pixels and asks for an anchored
     * adaptive banner of that width for the current orientation; e.g. 1080 px at density 3.0 gives
     * 360. The context must be an Activity or the cast throws.
     */
    public static AdSize getAdSize(Context context) {
        // Determine the screen width to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        Log.i("AppUtilityMethods", " screen width " + widthPixels );
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    /**
     * Builds a fresh AdView on each call and empties the container first, so the container holds
     * only this one ad; the unit id comes from the add_id string resource and the request is a
     * plain default one.
     */
    private void loadAds() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.add_id));
        adView.setAdSize(getAdSize(this));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    public void setMode(int mode, boolean forceReload, boolean finishAndKeepStack) {
    }

    /**
     * Null keys are ignored; any other key, known or not, is stored in currentScreen before the
     * switch, and an unknown key then does nothing more. CAMERA and ACTION_GALLERY_CREATIONS pass
     * HomeFrag's name as the second showFragment argument, EDIT and STICKERS share one setMode
     * call, and GALLERY opens the system picker.
     */
    public void openScreen(String homeScreen) {
        if (homeScreen == null) return;
        currentScreen = homeScreen;

        switch (homeScreen) {
            case "CAMERA": {
                showFragment(CameraClassFrag.class.getName(), HomeFrag.class.getName(), null);
                break;
            }
            case "ACTION_GALLERY_CREATIONS": {
                showFragment(GalleryFragment.class.getName(), HomeFrag.class.getName(), null);
                break;
            }
            case "EDIT":
            case "STICKERS": {
                setMode(1, true, false);
                break;
            }
            case "FRAMES": {
                setMode(7, false, true);
                break;
            }
            case "GRID": {
                setMode(9, false, true);
                break;
            }
            case "GALLERY":
                pickImageFromGallery();
                break;

        }
    }

    /**
     * Puts displayMode under "id" and the paths under "SELECTED_IMAGES"; a null displayMode throws
     * on unboxing, and the list must hold strings because it is stored as a string list.
     */
    public void openMainFragment(ArrayList _imagesPaths, Integer displayMode) {
        //          show main fragment
        Bundle args = new Bundle();
        args.putInt("id", displayMode);
        args.putStringArrayList("SELECTED_IMAGES", _imagesPaths);

        showFragment(MainFrag.class.getName(), CameraClassFrag.class.getName(), args);

    }

    /** Opens the editor on the photo, over the screen shown now. */
    public void openEditor(String path) {
        // Passes null as the second createArgs argument, unlike onActivityResult, which passes two
        // bitmaps.
        showFragment(StaticImageEditFrag.class.getName(), HomeFrag.class.getName(), StaticImageEditFrag.createArgs(path, null));
    }

    /**
     * Request code 1 is the one onActivityResult checks, so the two values must stay equal.
     */
    public void pickImageFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 1);
    }

    /**
     * Precondition: the camera fragment must be attached under its class-name tag, since
     * findFragmentByTag returns null otherwise and the call would throw; the same holds for every
     * camera-forwarding method below.
     */
    public void captureImage(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.takePhoto();
    }

    public void captureOnScreenTouch(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.toggleCaptureOnTouch(v);
    }

    public void updateAdVisibility() {
        // Visibility follows the inherited shouldShowAds; GONE also frees the banner's space in
        // the layout.
        adContainerView.setVisibility(shouldShowAds() ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as updateAdVisibility, but driven by the caller's flag instead of shouldShowAds.
     */
    public void setAdVisible(boolean status) {
        adContainerView.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        // The ad is paused before super.onPause; temp files are cleared only when the activity is
        // finishing, not on an ordinary pause.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        if(isFinishing()){
            clearTempFiles();
        }
    }

    @Override
    protected void onResume() {
        // Resumes the ad after super.onResume, the reverse of the order used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad before the activity's own teardown in super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each layout method passes its own fixed frame mode number to the camera fragment; for every
     * one of them the number in the method name equals the value passed.
     */
    public void layout10(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(10);
    }

    public void layout3(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(3);
    }

    public void layout4(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(4);
    }

    public void layout5(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(5);
    }

    public void layout6(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(6);
    }

    public void layout7(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(7);
    }

    public void layout8(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(8);
    }

    public void layout9(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(9);
    }

    public void layout_0_ratio_1_1(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(0);
    }

    public void layout_1_ratio_4_3(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(1);
    }

    public void layout_2_ratio_full(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFrameMode(2);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        StickersAdd stickersFrag = (StickersAdd) getSupportFragmentManager().findFragmentByTag(StickersAdd.class.getName());
        if (stickersFrag != null && stickersFrag.isVisible()) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setToolbarVisibility(true);
        }
        return true;
    }

    // this will return bitmap
    public CGENativeLibrary.LoadImageCallback imageLoadCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            Log.i("libCGE_java", "Loading file: " + name);
            AssetManager am = getAssets();

            // The stream is closed after decoding. decodeStream returns null for data it cannot
            // decode.
            try (InputStream is = am.open(name)) {
                return BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + name);
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            bmp.recycle();
        }
    };


    @Override
    public void onBackPressed() {

        // Looks up all three fragments by their class-name tags; a fragment that is not attached
        // comes back null and is skipped.
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(CameraClassFrag.class.getName());
        HomeFrag homeFrag = (HomeFrag) getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
        StaticImageEditFrag staticEditFrag = (StaticImageEditFrag) getSupportFragmentManager().findFragmentByTag(StaticImageEditFrag.class.getName());

        // Checks run in the order camera, home, editor, and the first visible one handles the
        // press; only if none is visible does the default back behaviour run.
        if (cameraFrag != null && cameraFrag.isVisible()) {
            cameraFrag.handleBack();
        } else if (homeFrag != null && homeFrag.isVisible()) {
            homeFrag.showExitDialog();
        } else if (staticEditFrag != null && staticEditFrag.isVisible()) {
            staticEditFrag.onBackPressedAction();
        } else super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request code 1 is handled; a cancel or any other code does
        // nothing here. The editor is then shown through showFragmentForResult with 106 as its
        // code.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Uri selectedImage = data.getData();
                // The same URI is copied twice: the editor works on the first copy and writes its result to the second.
                // Any failure, including a null data intent, ends up in the catch and shows a
                // toast.
                Bundle bundle = StaticImageEditFrag.createArgs(ImageUtils.loadBitmap(this, selectedImage), ImageUtils.loadBitmap(this, selectedImage));
                showFragmentForResult(StaticImageEditFrag.class.getName(), bundle, 106);
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.show(this,  "Error: Can not open image");
            }
        }

    }


    /**
     * setExposure, setFlash and setTimer pass the tapped view straight on to the camera fragment.
     */
    public void setExposure(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setExposure(v);
    }

    public void setFlash(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setFlash(v);
    }

    public void setTimer(View v) {
        CameraClassFrag cameraFrag = (CameraClassFrag) getSupportFragmentManager().findFragmentByTag(
                CameraClassFrag.class.getName());
        cameraFrag.setTimer(v);
    }

}
