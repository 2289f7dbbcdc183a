/*
 * Robolectric tests of ShareActivity with native graphics, so bitmaps and layout get real sizes.
 * Before each test static state is reset, a 300 by 100 picture is saved where StorageHelper puts
 * images, and the activity is launched with that file's Uri as its data. The tests check the
 * preview, the intents sent to installed apps or a chooser, and the home and back actions.
 */
package com.BribeNor.FaceBlemishesRemoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;


import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import utils.StorageHelper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    ShareActivity share;
    File photo;

    @Before
    public void launch() throws IOException {
        AppStartTest.resetStaticState();
        // As on a device, the saved-photo folder lies under the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        photo = StorageHelper.getSaveFile(RuntimeEnvironment.getApplication(), StorageHelper.IMAGE_FOLDER);
        EditorTest.photo(300, 100, Color.BLUE).renameTo(photo);
        // A file Uri goes in, yet the sent intents are expected to carry a content Uri, so the
        // activity converts it before sharing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).setData(Uri.fromFile(photo));
        share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        idle();
    }

    /**
     * Same half-second main-looper advance as in OtherScreensTest.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    void click(int id) {
        share.findViewById(id).performClick();
        idle();
    }

    @Test
    public void theImageShowsAndItsFrameTakesItsAspect() {
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_show_case)).getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        View frame = share.findViewById(R.id.rl_show_case);
        // The frame should take the picture's 3:1 aspect, 300 by 100, within 0.05.
        assertEquals(3.0, (double) frame.getWidth() / frame.getHeight(), 0.05);
    }

    @Test
    public void anOverlayBitmapIsShownAndSharingWithoutAFileSendsNothing() {
        Bitmap overlay = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        // This launch has no data Uri, only the overlay flag and the bitmap extra, so there is no
        // file to share.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("overlay", true).putExtra("BitmapImage", overlay);
        share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_show_case)).getDrawable()).getBitmap();
        assertEquals(90, shown.getWidth());
        click(R.id.btn_share_to);
        // null means the share button started no activity at all.
        assertEquals(null, shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void anInstalledAppGetsThePhotoAndAMissingOneIsReported() {
        click(R.id.btn_insta);
        assertEquals(share.getString(R.string.instagram_not_found), ShadowToast.getTextOfLatestToast());

        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        // A bare PackageInfo makes the shadow package manager report the app as installed.
        shadowOf(share.getPackageManager()).installPackage(twitter);
        click(R.id.btn_tweet);
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.twitter.android", send.getPackage());
        // Masking keeps only the read-grant bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void shareToOpensAChooser() {
        click(R.id.btn_share_to);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void homeOpensMainActivity() {
        Toolbar toolbar = share.findViewById(R.id.toolbar_share);
        toolbar.getMenu().performIdentifierAction(R.id.my_home, 0);
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Going home leaves the saved photo in place.
        assertTrue(photo.exists());
    }

    @Test
    public void theToolbarArrowGoesBack() {
        Toolbar toolbar = share.findViewById(R.id.toolbar_share);
        View arrow = toolbar.getChildAt(0);
        // The toolbar's navigation arrow is an ImageButton child; the loop keeps the last one
        // found, and child 0 is used if there is none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) arrow = toolbar.getChildAt(i);
        }
        arrow.performClick();
        // isFinishing becomes true once the activity is asked to finish, which is what going back
        // does here.
        assertTrue(share.isFinishing());
    }
}
