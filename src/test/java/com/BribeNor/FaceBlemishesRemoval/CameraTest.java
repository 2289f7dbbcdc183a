/*
 * Robolectric tests of the camera screen, reached from the main activity, and of the result screen
 * it opens after a capture. Each test sets the camera's timer delay to zero, resets static state
 * and opens the camera from the home button. It then drives the camera with clicks, popup buttons,
 * swipes and seek bars, advancing the main looper by hand after each step. Private fields of the
 * preview and of the fragments are read by reflection to check the filter command, intensity,
 * frame mask and saved path.
 */
package com.BribeNor.FaceBlemishesRemoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.effects.EffectPresets;

import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.ShareActivity;
import com.BribeNor.FaceBlemishesRemoval.fragments.CameraClassFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.MainFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.StaticImageEditFrag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.wysaid.view.CameraGLSurfaceViewWithTexture;

import utils.StorageHelper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    MainActivity main;
    CameraClassFrag camera;

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void openCamera() {
        // Written before anything is built, so every read of the field in these tests sees zero.
        ReflectionHelpers.setStaticField(CameraClassFrag.class, "timerDelay", 0);
        // Without this, state left by a previous test in the same sandbox carries over.
        AppStartTest.resetStaticState();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        main.findViewById(R.id.btnCamera).performClick();
        // The waits let the home screen settle and the camera fragment transaction run before the
        // fragment is looked up.
        idle(500);
        camera = (CameraClassFrag) main.getSupportFragmentManager().findFragmentByTag(CameraClassFrag.class.getName());
    }

    /**
     * Every click is followed by 100 ms of looper time so that posted UI work completes.
     */
    void click(int id) {
        camera.getView().findViewById(id).performClick();
        idle(100);
    }

    /** Clicks a button of the popup shown last. */
    View popupButton(int id) {
        // The application shadow tracks popups shown anywhere, so this finds the camera's options
        // popup without holding a reference to it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    int icon(ImageView view) {
        // The drawable's source resource id, so icons are compared by resource rather than by
        // pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    String config() {
        // The preview's private filter string, which holds the commands the tests check for the
        // chosen filter and the exposure.
        return ReflectionHelpers.getField(camera.getView().findViewById(R.id.cameraGLSurfaceView), "filterConfig");
    }

    void swipe(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        // Down, a halfway move, then up, 10 ms apart on one row. For dx = -250 the finger goes
        // from x 300 through 175 to 50, a leftward swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300 + dx, 300, 0));
        idle(100);
    }

    @Test
    public void filtersGoToThePreviewWithTheirNameAndIntensityAndSwipesStepThem() {
        click(R.id.ivFilter);
        RecyclerView filters = camera.getView().findViewById(R.id.rvFilters);
        // Clicks the fourth filter; the preview's command must then end with that preset's
        // command.
        filters.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(100);
        assertTrue(config().endsWith(EffectPresets.FILTERS[3].getCommand()));
        TextView message = camera.getView().findViewById(R.id.tv_msg);
        assertEquals(EffectPresets.FILTERS[3].label, message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        // After about two seconds the filter name disappears again.
        idle(2100);
        assertEquals(View.GONE, message.getVisibility());

        ((SeekBar) camera.getView().findViewById(R.id.sbValue)).setProgress(40);
        float intensity = ReflectionHelpers.getField(camera.getView().findViewById(R.id.cameraGLSurfaceView), "filterIntensity");
        // Progress 40 gives an intensity of 0.4, checked within 0.001.
        assertEquals(0.4f, intensity, 0.001f);

        View preview = camera.getView().findViewById(R.id.cameraGLSurfaceView);
        // A leftward swipe steps from filter 3 to 4. The two rightward swipes below step back
        // through 3 to 2.
        swipe(preview, -250);
        assertTrue(config().endsWith(EffectPresets.FILTERS[4].getCommand()));
        swipe(preview, 250);
        swipe(preview, 250);
        assertTrue(config().endsWith(EffectPresets.FILTERS[2].getCommand()));
    }

    @Test
    public void timerFlashExposureAndTapCaptureToggle() {
        click(R.id.ib_more_options);
        // The timer toggles between two icons on successive taps, compared by resource id.
        ImageView timer = (ImageView) popupButton(R.id.timer);
        timer.performClick();
        assertEquals(2131231106, icon(timer));
        timer.performClick();
        assertEquals(2131231107, icon(timer));

        ImageView flash = (ImageView) popupButton(R.id.flash);
        // This first flash tap comes before the camera switch and brings the toast saying that
        // only the back camera has a flash.
        flash.performClick();
        assertEquals(2131231070, icon(flash));
        assertEquals("Only back camera flash is available", ShadowToast.getTextOfLatestToast());
        // After the switch, taps cycle through auto and then on.
        click(R.id.ib_switch_camera);
        flash.performClick();
        assertEquals(R.drawable.ic_flash_auto, icon(flash));
        flash.performClick();
        assertEquals(R.drawable.ic_flash_on, icon(flash));

        popupButton(R.id.exposure).performClick();
        SeekBar exposure = camera.getView().findViewById(R.id.sb_exposure);
        assertEquals(View.VISIBLE, exposure.getVisibility());
        // Progress 50 must appear in the preview's command as an exposure of 0.5.
        exposure.setProgress(50);
        assertTrue(config().contains("@adjust exposure 0.5 "));

        ImageView touch = (ImageView) popupButton(R.id.touchCapture);
        touch.performClick();
        assertEquals(2131231111, icon(touch));
        touch.performClick();
        assertEquals(2131231112, icon(touch));
    }

    @Test
    public void timedCaptureCountsDownThenOpensTheResult() {
        click(R.id.ib_more_options);
        popupButton(R.id.timer).performClick();
        // The timer stays armed when the camera is left and opened again.
        main.onBackPressed();
        idle(100);
        main.findViewById(R.id.btnCamera).performClick();
        idle(500);
        camera = (CameraClassFrag) main.getSupportFragmentManager().findFragmentByTag(CameraClassFrag.class.getName());
        TextView message = camera.getView().findViewById(R.id.tv_msg);
        camera.getView().findViewById(R.id.ivCapture).performClick();
        // Steps the looper one task at a time, at most 50 times, so the countdown can be seen at 1
        // before the capture goes through.
        for (int i = 0; i < 50 && !"1".contentEquals(message.getText()); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("1", message.getText().toString());
        // There is no result screen yet while the countdown shows 1; it is added within the next
        // 1100 ms.
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName()));
        idle(1100);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName()).isAdded());
    }

    @Test
    public void frameModeSetsTheFrameSetItsIconAndTheFocusMask() {
        click(R.id.ib_slides);
        popupButton(R.id.layout_1).performClick();
        idle(100);
        // The frame button's icon changes and frame set 1 becomes current.
        assertEquals(2131231127, icon(camera.getView().findViewById(R.id.ib_slides)));
        assertEquals(Integer.valueOf(1), camera.currentFrameSet.id);
        // The focus overlay's private data must be the first region of that set.
        Object frame = ReflectionHelpers.getField(camera.getView().findViewById(R.id.focusViewFrame), "focusData");
        assertEquals(camera.currentFrameSet.regions.get(0), frame);
    }

    @Test
    public void captureOpensTheResultWithThePhotoInTheFrame() {
        click(R.id.ivCapture);
        MainFrag result = (MainFrag) main.getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName());
        assertTrue(result.isVisible());
        // The photo path arrives as the first entry of a string list argument and must already be
        // on disk.
        String path = result.getArguments().getStringArrayList("SELECTED_IMAGES").get(0);
        assertTrue(new File(path).exists());
        // The result also gets the id of the frame set that was current at capture.
        assertEquals(camera.currentFrameSet.id.intValue(), result.getArguments().getInt("id"));
    }

    @Test
    public void galleryIconPicksAPhotoLikeHomeEdit() {
        click(R.id.ivGallery);
        // The pick shows up as the activity's next intent started for a result.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
    }

    @Test
    public void backClosesThePanelThenReturnsHome() {
        click(R.id.ivFilter);
        assertEquals(View.VISIBLE, camera.getView().findViewById(R.id.contFilter).getVisibility());
        // The first back only hides the open filter panel and leaves the camera showing.
        main.onBackPressed();
        idle(100);
        assertEquals(View.GONE, camera.getView().findViewById(R.id.contFilter).getVisibility());
        assertTrue(camera.isVisible());
        // The second back leaves the camera for the home fragment.
        main.onBackPressed();
        idle(100);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(com.BribeNor.FaceBlemishesRemoval.fragments.HomeFrag.class.getName()).isVisible());
    }

    MainFrag capture() {
        click(R.id.ivCapture);
        // Extra time after the click so the result fragment is shown before the tests use it.
        idle(500);
        return (MainFrag) main.getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName());
    }

    @Test
    public void resultSaveWritesToBlemishesShowsTheMessageAndGoesBack() {
        MainFrag result = capture();
        TextView saved = result.getView().findViewById(R.id.tvSaved);
        result.getView().findViewById(R.id.save).performClick();
        // 1.6 s for the save to finish and its message to appear.
        idle(1600);
        assertEquals(main.getString(R.string.savedSuccessfully), saved.getText().toString());
        String path = ReflectionHelpers.getField(result, "savedPath");
        // The saved file's folder must carry the app's image folder name, and the file must not be
        // empty.
        assertEquals(StorageHelper.IMAGE_FOLDER, new File(path).getParentFile().getName());
        assertTrue(new File(path).length() > 0);
        // After two more seconds the result screen has gone back to the camera.
        idle(2000);
        assertTrue(camera.isVisible());
    }

    @Test
    public void resultSaveThatWritesNothingShowsNoSuccessAndStays() throws IOException {
        MainFrag result = capture();
        // Replaces the image folder with a plain file of the same name, so the folder cannot be
        // made.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StorageHelper.IMAGE_FOLDER);
        folder.getParentFile().mkdirs();
        assertTrue(!folder.exists() || folder.delete());
        assertTrue(folder.createNewFile());
        result.getView().findViewById(R.id.save).performClick();
        idle(4000);
        // No saved message appears and the result screen stays, even after four seconds.
        assertEquals(View.GONE, result.getView().findViewById(R.id.tvSaved).getVisibility());
        assertTrue(result.isVisible());
    }

    @Test
    public void resultShareSendsToAnInstalledAppOrSaysItIsMissing() {
        MainFrag result = capture();
        result.getView().findViewById(R.id.shareFacebook).performClick();
        idle(500);
        // The first share button finds no app installed for it and shows its not-found toast.
        assertEquals(main.getString(R.string.facebook_not_found), ShadowToast.getTextOfLatestToast());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a package under that name makes the next share button target it with
        // ACTION_SEND.
        shadowOf(main.getPackageManager()).installPackage(whatsapp);
        result.getView().findViewById(R.id.sharewhatsapp).performClick();
        idle(500);
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // The image is sent as a content uri, not as a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        result.getView().findViewById(R.id.share_with).performClick();
        idle(500);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the image as the intent's data, and that path must exist.
        assertTrue(new File(share.getData().getPath()).exists());
    }

    @Test
    public void resultEditOpensTheEditorOnACopy() {
        MainFrag result = capture();
        result.getView().findViewById(R.id.ivGoToEdit).performClick();
        idle(1000);
        StaticImageEditFrag editor = (StaticImageEditFrag) main.getSupportFragmentManager().findFragmentByTag(StaticImageEditFrag.class.getName());
        assertTrue(editor.isVisible());
        // The editor receives a single path string, unlike the result's list, and that file must
        // exist.
        assertTrue(new File(editor.getArguments().getString("SELECTED_IMAGES")).exists());
    }
}
