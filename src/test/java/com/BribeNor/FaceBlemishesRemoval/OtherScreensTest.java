/*
 * Robolectric tests for three fragments hosted by SubActivity, each opened by an intent whose
 * action is the fragment's class name and whose extras are its arguments, then found in the
 * fragment manager under that same name as tag. Screens post work to the main looper, so clicks
 * are followed by idle() before anything is checked. Several checks read or set app fields by name
 * through ReflectionHelpers, so renaming such a field breaks these tests.
 */
package com.BribeNor.FaceBlemishesRemoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BlemishView;

import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;
import com.BribeNor.FaceBlemishesRemoval.fragments.DoneFragment;
import com.BribeNor.FaceBlemishesRemoval.fragments.MainCollageFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.StickersAdd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    File photo;

    @Before
    public void makePhoto() throws IOException {
        AppStartTest.resetStaticState();
        // createTempFile adds a random part between prefix and suffix, so each test gets its own
        // path in the app's external files folder.
        photo = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getExternalFilesDir(null));
        // Moves the picture EditorTest.photo builds onto that path, so photo names an image rather
        // than the empty temp file.
        EditorTest.photo(120, 80, Color.CYAN).renameTo(photo);
    }

    static void idle() {
        // Advances the paused main looper's clock by half a second and runs every task due within
        // it, so posts delayed up to 500 ms run while longer delays stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static ActivityController<SubActivity> open(Class<? extends Fragment> screen, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubActivity.class).setAction(screen.getName()).putExtras(args);
        ActivityController<SubActivity> controller = Robolectric.buildActivity(SubActivity.class, intent).setup();
        idle();
        return controller;
    }

    @Test
    public void doneShowsThePhotoSharesItAndGoesHome() {
        SubActivity host = open(DoneFragment.class, DoneFragment.createArgs(photo.getPath())).get();
        assertEquals(photo.getPath(), ((TextView) host.findViewById(R.id.tvPath)).getText().toString());

        host.findViewById(R.id.shareInsta).performClick();
        idle();
        // Nothing is installed yet, so the Instagram button reports a missing app with a toast
        // instead of starting an activity.
        assertEquals(host.getString(R.string.instagram_not_found), ShadowToast.getTextOfLatestToast());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(host.getPackageManager()).installPackage(facebook);
        host.findViewById(R.id.shareFacebook).performClick();
        idle();
        // getNextStartedActivity returns and removes the oldest recorded intent, so this is the
        // share send and the later call sees only the home intent.
        Intent send = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());

        host.findViewById(R.id.fabHome).performClick();
        idle();
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void stickersAddPlacesAnAssetStickerThatMovesAndSavesIntoDone() {
        Bundle args = new Bundle();
        args.putString("SELECTED_IMAGES", photo.getPath());
        SubActivity host = open(StickersAdd.class, args).get();
        RecyclerView categories = host.findViewById(R.id.rvFramesCategory);
        assertEquals(2, categories.getAdapter().getItemCount());
        // Adapter position 1 is the second category; clicking its name fills rvFrames1 with that
        // category's items.
        categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_name).performClick();
        idle();
        RecyclerView assets = host.findViewById(R.id.rvFrames1);
        assertEquals(1, assets.getAdapter().getItemCount());
        assets.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        ViewGroup frame = host.findViewById(R.id.frameimage);
        assertEquals(1, frame.getChildCount());
        BlemishView sticker = (BlemishView) frame.getChildAt(0);
        // Copied, because the sticker mutates its own matrix object and the later comparison needs
        // the values from before the drag.
        Matrix before = new Matrix(ReflectionHelpers.<Matrix>getField(sticker, "matrix"));
        // A new sticker starts centred on the screen.
        Bitmap image = ReflectionHelpers.getField(sticker, "bitmap");
        float[] centre = {image.getWidth() / 2f, image.getHeight() / 2f};
        // Maps the bitmap's centre into view coordinates in place; e.g. a 100 by 60 bitmap
        // translated by (490, 930) with no scaling gives (540, 960).
        before.mapPoints(centre);
        DisplayMetrics metrics = host.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels / 2, centre[0], 1);
        assertEquals(metrics.heightPixels / 2, centre[1], 1);
        float[] values = new float[9];
        before.getValues(values);
        // With no rotation, MTRANS_X and MTRANS_Y are where the bitmap's top-left corner lands, so
        // adding 10 puts the finger just inside the sticker.
        float x = values[Matrix.MTRANS_X] + 10, y = values[Matrix.MTRANS_Y] + 10;
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 30, y + 20, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 30, y + 20, 0));
        assertNotEquals(before, ReflectionHelpers.getField(sticker, "matrix"));

        // Turned a quarter, it still shrinks when pinched.
        Matrix matrix = ReflectionHelpers.getField(sticker, "matrix");
        matrix.postRotate(90, centre[0], centre[1]);
        sticker.draw(new Canvas(Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)));
        // mapRadius(1) is the matrix's mean scale, which a rotation leaves unchanged, so it can be
        // compared across the pinch.
        float scale = matrix.mapRadius(1);
        // Pointer index 1 shifted into the action marks the second finger going down; the fingers
        // start 200 pixels apart and then move to 100.
        sticker.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), centre, 200));
        sticker.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, centre, 100));
        assertTrue(matrix.mapRadius(1) < scale);

        StickersAdd screen = (StickersAdd) host.getSupportFragmentManager().findFragmentByTag(StickersAdd.class.getName());
        screen.saveEditedImage();
        idle();
        DoneFragment done = (DoneFragment) host.getSupportFragmentManager().findFragmentByTag(DoneFragment.class.getName());
        assertTrue(done.isVisible());
        assertTrue(new File(done.getArguments().getString("frameLayout")).length() > 0);
    }

    /**
     * Builds a two-finger event with pointer ids 0 and 1 on a horizontal line through centre,
     * spacing pixels apart; e.g. centre (540, 960) with spacing 200 puts them at x 440 and 640.
     */
    static MotionEvent pinch(int action, float[] centre, float spacing) {
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            pointers[i].id = i;
            coords[i].x = centre[0] + (i == 0 ? -spacing : spacing) / 2;
            coords[i].y = centre[1];
        }
        return MotionEvent.obtain(0, 0, action, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void collageFragOpensWithItsPhotosAndLeavesCollageMode() {
        Bundle args = new Bundle();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        args.putStringArrayList("SELECTED_IMAGES", photos);
        ActivityController<SubActivity> controller = open(MainCollageFrag.class, args);
        MainCollageFrag collage = (MainCollageFrag) controller.get().getSupportFragmentManager().findFragmentByTag(MainCollageFrag.class.getName());
        assertEquals(photos, ReflectionHelpers.getField(collage, "selectedImages"));
        // Set by hand so the test can see that pause, stop and destroy bring collageMode back to
        // false.
        ReflectionHelpers.setField(controller.get(), "collageMode", true);
        controller.pause().stop().destroy();
        assertEquals(false, ReflectionHelpers.getField(controller.get(), "collageMode"));
    }
}
