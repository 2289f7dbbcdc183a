/*
 * Runs the photo editor screen end to end under Robolectric. Each test opens SubActivity on a
 * freshly written single-colour JPEG, taps tool buttons by view id and sends synthetic touch
 * events. It then checks the bitmap shown by the GL image view, or private fields read by
 * reflection. The main looper is advanced by hand after every interaction so that posted and
 * delayed UI work runs before an assertion. Adjust, beauty and crop screens are built from the
 * intent the editor recorded. The editor picks up their output when its own controller is paused
 * and resumed.
 */
package com.BribeNor.FaceBlemishesRemoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.effects.EffectPresets;
import app.sticker.FaceSticker;

import com.BribeNor.FaceBlemishesRemoval.customViews.GraffitiView;
import com.BribeNor.FaceBlemishesRemoval.customViews.StartPointSeekBar;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCropActivity;

import com.BribeNor.FaceBlemishesRemoval.activities.BlemishActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.ShareActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;
import com.BribeNor.FaceBlemishesRemoval.fragments.AdjustmentFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.StaticImageEditFrag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.wysaid.view.ImageGLSurfaceView;

import utils.StorageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Native graphics mode gives real Bitmap pixels, eraseColor, JPEG compression and getPixel, which
 * every colour assertion here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Replaced by each openEditor call, so a test that reopens the editor works on the newest
     * activity and fragment from then on.
     */
    SubActivity activity;
    StaticImageEditFrag editor;

    /**
     * Writes a width by height JPEG at quality 95, filled with one colour, into a new temp file
     * and returns it. The lossy encoding is why colour checks use near instead of equality.
     * GalleryTest also reuses this helper.
     */
    static File photo(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream before the path is returned, so readers see the
            // whole compressed file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Advances the paused main-looper clock by millis and runs every task that falls due,
     * including delayed callbacks. Without it, work the app posts would still be pending when the
     * assertions run.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Kept so tests can pause and resume the editor, which is how they make it handle a result
     * from a screen it started.
     */
    ActivityController<SubActivity> controller;

    /**
     * Every test starts from a 200x100 red photo with no destination. Assertions such as width
     * 200, ratio 2.0 and pixel (100, 50) are derived from these numbers.
     */
    @Before
    public void openEditor() throws IOException {
        openEditor(photo(200, 100, Color.RED), null);
    }

    /**
     * The action names the fragment class, and the extras come from createArgs with the source
     * path and the destination. The back test shows that a non-null destination makes back finish
     * the activity at once.
     */
    void openEditor(File file, String destination) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubActivity.class)
                .setAction(StaticImageEditFrag.class.getName())
                .putExtras(StaticImageEditFrag.createArgs(file.getPath(), destination));
        // setup() drives create, start and resume before the looper is idled.
        controller = Robolectric.buildActivity(SubActivity.class, intent).setup();
        activity = controller.get();
        // One second of looper time lets the photo load before the fragment is looked up.
        idle(1000);
        // The fragment is registered under its class name as its tag; this yields null if the
        // activity has not added it yet.
        editor = (StaticImageEditFrag) activity.getSupportFragmentManager().findFragmentByTag(StaticImageEditFrag.class.getName());
    }

    /**
     * Makes one known change: it paints a dot at the canvas centre with the brush, then commits it
     * with the done button. For the default 200x100 photo, callers then expect pixel (100, 50) to
     * be white and the corners to stay red.
     */
    void paintCentre() {
        click(R.id.brush);
        GraffitiView canvas = activity.findViewById(R.id.graffitiview);
        // Only a down event is sent; the brush test's reset step also relies on a down alone
        // leaving a mark.
        touch(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f, MotionEvent.ACTION_DOWN);
        click(R.id.fabDone);
    }

    /**
     * Returns the bitmap currently displayed by the GL view. The cast assumes its drawable is a
     * BitmapDrawable, and fails with ClassCastException otherwise.
     */
    Bitmap shown() {
        ImageGLSurfaceView view = activity.findViewById(R.id.ivMain);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Whether the pixel is close to the colour (photos go through JPEG). */
    static boolean near(int color, int pixel) {
        return Math.abs(Color.red(color) - Color.red(pixel)) < 16 && Math.abs(Color.green(color) - Color.green(pixel)) < 16
                && Math.abs(Color.blue(color) - Color.blue(pixel)) < 16;
    }

    /**
     * Each click is followed by 100 ms of looper time so handlers it posts have run before the
     * caller checks views.
     */
    void click(int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    /**
     * Builds an event with down and event time 0 and meta state 0, and dispatches it straight to
     * the view, bypassing the window.
     */
    void touch(View view, float x, float y, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void openShowsThePhoto() {
        // The default photo is 200x100, so the displayed bitmap must keep its full size.
        Bitmap bitmap = shown();
        assertEquals(200, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        assertTrue(near(Color.RED, bitmap.getPixel(50, 50)));
        View frame = activity.findViewById(R.id.flMain);
        // 200 / 100 = 2.0, so the frame around the image is expected to follow the photo's aspect
        // ratio within 0.05.
        assertEquals(2.0, (double) frame.getWidth() / frame.getHeight(), 0.05);
    }

    /**
     * Checks that choosing the filter at position 2 puts its command string into the view's
     * filterConfig. Dragging the slider to half its width must then give an intensity strictly
     * between 0.2 and 0.8.
     */
    @Test
    public void effectsPassTheFilterAndItsIntensityToTheImageView() {
        click(R.id.effects);
        RecyclerView list = activity.findViewById(R.id.rvFilters);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(EffectPresets.FILTERS.length, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only finds rows that are laid out, so position 2 must
        // be on screen after the click's idle.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(100);
        ImageGLSurfaceView view = activity.findViewById(R.id.ivMain);
        assertEquals(EffectPresets.FILTERS[2].getCommand(), ReflectionHelpers.getField(view, "filterConfig"));
        StartPointSeekBar slider = activity.findViewById(R.id.sbValue);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // Down at the left edge, move to the middle, up there: a mid-track drag is expected to map
        // to a mid-range intensity.
        touch(slider, 0, 10, MotionEvent.ACTION_DOWN);
        touch(slider, slider.getWidth() / 2f, 10, MotionEvent.ACTION_MOVE);
        touch(slider, slider.getWidth() / 2f, 10, MotionEvent.ACTION_UP);
        float intensity = ReflectionHelpers.getField(view, "filterIntensity");
        assertTrue(intensity > 0.2f && intensity < 0.8f);
    }

    /**
     * A down and up at the centre paints white at (100, 50) on the canvas bitmap, and the brush
     * undo removes it. A new stroke followed by brush reset clears it too. A final stroke
     * committed with done must reach the displayed image at the centre only, leaving (10, 10) red.
     */
    @Test
    public void brushPaintsUndoesClearsAndCommitsOnDone() {
        click(R.id.brush);
        GraffitiView canvas = activity.findViewById(R.id.graffitiview);
        assertEquals(View.VISIBLE, canvas.getVisibility());
        float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;
        touch(canvas, x, y, MotionEvent.ACTION_DOWN);
        touch(canvas, x, y, MotionEvent.ACTION_UP);
        assertTrue(near(Color.WHITE, canvas.getBitmap().getPixel(100, 50)));
        click(R.id.ivBrushUndo);
        assertTrue(near(Color.RED, canvas.getBitmap().getPixel(100, 50)));
        touch(canvas, x, y, MotionEvent.ACTION_DOWN);
        click(R.id.brushReset);
        assertTrue(near(Color.RED, canvas.getBitmap().getPixel(100, 50)));

        touch(canvas, x, y, MotionEvent.ACTION_DOWN);
        click(R.id.fabDone);
        // Done hides the drawing canvas and brings back the bottom tool bar.
        assertEquals(View.GONE, canvas.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomTools).getVisibility());
        assertTrue(near(Color.WHITE, shown().getPixel(100, 50)));
        assertTrue(near(Color.RED, shown().getPixel(10, 10)));
    }

    /**
     * The picker shows one tab per sticker category. Picking the first item adds a current sticker
     * and closes the picker, and setting opacity to mid-track gives an alpha near half. A second
     * sticker is added the same way. Done flattens them into the photo, empties the sticker view
     * and leaves a non-red centre pixel.
     */
    @Test
    public void stickersAreAddedFromThePickerAndComposedOnDone() {
        click(R.id.sticker);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contSticker).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tlStickerCat);
        assertEquals(FaceSticker.categories.length, tabs.getTabCount());
        // The grid is taken from the editor's first child fragment, which is assumed to be the
        // picker page holding the sticker list.
        RecyclerView grid = editor.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        StickerView stickers = activity.findViewById(R.id.stickerView);
        assertNotNull(stickers.getCurrentSticker());
        assertEquals(View.GONE, activity.findViewById(R.id.contSticker).getVisibility());

        StartPointSeekBar opacity = activity.findViewById(R.id.sbStickerOpacity);
        touch(opacity, opacity.getWidth() / 2f, 10, MotionEvent.ACTION_DOWN);
        touch(opacity, opacity.getWidth() / 2f, 10, MotionEvent.ACTION_UP);
        // Half of 255 rounds down to 127; the tolerance of 10 allows for the slider's pixel
        // mapping.
        assertEquals(127, stickers.getCurrentSticker().getAlpha(), 10);

        // This reopens the picker, so a second sticker can be added while the first is still on
        // the view.
        click(R.id.ivAddSticker);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contSticker).getVisibility());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);

        click(R.id.fabDone);
        assertTrue(stickers.isNoneSticker());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomTools).getVisibility());
        Bitmap composed = shown();
        int centre = composed.getPixel(composed.getWidth() / 2, composed.getHeight() / 2);
        assertTrue(!near(Color.RED, centre));
    }

    /**
     * Enters "Hi", picks the font at position 1 and the colour at position 4, then confirms the
     * text, which must become the current sticker and show the main done button. After done, the
     * image must contain at least one pixel near colour 4 of the rainbow array.
     */
    @Test
    public void textIsPlacedInThePickedFontAndColourAndComposedOnDone() {
        click(R.id.text);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contText).getVisibility());
        ((EditText) activity.findViewById(R.id.textSelected)).setText("Hi");
        RecyclerView fonts = activity.findViewById(R.id.rvFonts);
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        click(R.id.ivColors);
        RecyclerView colours = activity.findViewById(R.id.rvColors);
        colours.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle(100);
        click(R.id.fabtextDone);
        StickerView stickers = activity.findViewById(R.id.stickerView);
        assertNotNull(stickers.getCurrentSticker());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fabDone).getVisibility());

        click(R.id.fabDone);
        // The expected colour is read from the same resource array the colour list shows, so it
        // matches the pick at position 4.
        int textColour = activity.getResources().getIntArray(R.array.rainbow)[4];
        Bitmap composed = shown();
        boolean found = false;
        // The scan goes column by column and both loops stop at the first matching pixel.
        for (int x = 0; x < composed.getWidth() && !found; x++) {
            for (int y = 0; y < composed.getHeight() && !found; y++) found = near(textColour, composed.getPixel(x, y));
        }
        assertTrue(found);
    }

    /**
     * A 3000x1200 photo is opened, and the crop screen is built from the intent the editor started
     * for a result. After the editor is paused and resumed, it must show 2000x800: the width is
     * bounded to 2000 and 3000 / 1200 = 2.5, so the height is 2000 / 2.5 = 800.
     */
    @Test
    public void cropWritesTheBoundedPhotoBackAndTheEditorReloadsIt() throws IOException {
        openEditor(photo(3000, 1200, Color.BLUE), null);
        click(R.id.crop);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Robolectric.buildActivity(UCropActivity.class, crop).setup();
        controller.pause().resume();
        idle(1000);
        assertEquals(2000, shown().getWidth());
        assertEquals(800, shown().getHeight());
    }

    /**
     * Undo acts as a toggle: a second press brings the painted dot back. Reset then returns to the
     * original red photo, whatever the undo state.
     */
    @Test
    public void undoTogglesTheLastChangeAndResetRestoresTheOriginal() {
        paintCentre();
        assertTrue(near(Color.WHITE, shown().getPixel(100, 50)));
        click(R.id.undo);
        assertTrue(near(Color.RED, shown().getPixel(100, 50)));
        click(R.id.undo);
        assertTrue(near(Color.WHITE, shown().getPixel(100, 50)));
        click(R.id.reset);
        assertTrue(near(Color.RED, shown().getPixel(100, 50)));
    }

    /**
     * With a tool open, back closes it and shows the bottom tools again. At the top level, the
     * first back only shows the press-again toast and does not finish. An editor opened with a
     * destination finishes on the first back.
     */
    @Test
    public void backClosesAToolThenAsksForASecondPressOrFinishesInResultMode() throws IOException {
        click(R.id.effects);
        click(R.id.fabBack);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomTools).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvFilters).getVisibility());
        click(R.id.fabBack);
        assertEquals(activity.getString(R.string.pressBackAgainToLeaveThisPage), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A temp file path is passed as the destination, which switches the editor into result
        // mode.
        openEditor(photo(200, 100, Color.RED), File.createTempFile("result", ".jpg").getPath());
        click(R.id.fabBack);
        assertTrue(activity.isFinishing());
    }

    /**
     * After a committed brush dot, done at the top level must start the share screen with a file
     * URI. That file sits in a folder named StorageHelper.IMAGE_FOLDER and decodes to white at the
     * centre and red at the corner.
     */
    @Test
    public void saveWritesTheResultToBlemishesAndOpensTheShareScreen() {
        paintCentre();
        // The done inside paintCentre committed the brush; this second press is the top-level
        // save.
        click(R.id.fabDone);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getData().getPath());
        assertTrue(saved.exists());
        assertEquals(StorageHelper.IMAGE_FOLDER, saved.getParentFile().getName());
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertTrue(near(Color.WHITE, written.getPixel(100, 50)));
        assertTrue(near(Color.RED, written.getPixel(10, 10)));
    }

    /**
     * The editor starts SubActivity for a result with AdjustmentFrag's class name as the action.
     * The test builds that activity from the recorded intent and idles so its image loads.
     */
    SubActivity openAdjust() {
        click(R.id.adjust);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AdjustmentFrag.class.getName(), intent.getAction());
        SubActivity adjust = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        idle(1000);
        return adjust;
    }

    /**
     * The adjust screen has 12 tabs starting with "Softness". Setting tabs 8 and 9 to 90% of the
     * slider must write brightness 0.4 and contrast 1.9 into the filter config. Reset must then
     * restore contrast to 1.000000 while brightness stays, so it acts on one setting, not all.
     * Done must write the file named by the destination extra, return it as PATH, and make the
     * resumed editor use it as sourcePath.
     */
    @Test
    public void adjustDoneWritesTheResultAndTheEditorReloadsIt() {
        SubActivity adjust = openAdjust();
        String temp = adjust.getIntent().getStringExtra("destination");
        TabLayout tabs = adjust.findViewById(R.id.tlBottomLayout);
        assertEquals(12, tabs.getTabCount());
        assertEquals("Softness", tabs.getTabAt(0).getText());
        ImageGLSurfaceView image = adjust.findViewById(R.id.ivMain);
        StartPointSeekBar slider = adjust.findViewById(R.id.sbValue);
        tabs.getTabAt(8).select();
        touch(slider, slider.getWidth() * 0.9f, 10, MotionEvent.ACTION_DOWN);
        touch(slider, slider.getWidth() * 0.9f, 10, MotionEvent.ACTION_UP);
        tabs.getTabAt(9).select();
        touch(slider, slider.getWidth() * 0.9f, 10, MotionEvent.ACTION_DOWN);
        touch(slider, slider.getWidth() * 0.9f, 10, MotionEvent.ACTION_UP);
        String config = ReflectionHelpers.getField(image, "filterConfig");
        assertTrue(config.contains("@adjust brightness 0.4"));
        assertTrue(config.contains("@adjust contrast 1.9"));
        adjust.findViewById(R.id.ivReset).performClick();
        idle(100);
        config = ReflectionHelpers.getField(image, "filterConfig");
        assertTrue(config.contains("@adjust contrast 1.000000"));
        assertTrue(config.contains("@adjust brightness 0.4"));

        // Deleting first means exists() afterwards proves that done wrote the file.
        new File(temp).delete();
        adjust.findViewById(R.id.fabDone).performClick();
        idle(100);
        assertTrue(adjust.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(adjust).getResultCode());
        assertEquals(temp, shadowOf(adjust).getResultIntent().getStringExtra("PATH"));
        assertTrue(new File(temp).exists());
        // Pausing and resuming the editor is what makes it handle the returned path.
        controller.pause().resume();
        idle(1000);
        assertEquals(temp, ReflectionHelpers.getField(editor, "sourcePath"));
        // Even after the adjustment, the reloaded photo is still expected to read as red within
        // near's tolerance.
        assertTrue(near(Color.RED, shown().getPixel(50, 50)));
    }

    /**
     * The adjust screen is driven through create to destroy at once, then a second of looper time
     * passes. The test has no assertion and passes only if no delayed callback throws after
     * destruction.
     */
    @Test
    public void adjustLeftAtOnceDoesNotUpdateItsViewLater() {
        click(R.id.adjust);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(SubActivity.class, intent).setup().pause().stop().destroy();
        idle(1000);
    }

    /**
     * Back on the adjust screen must finish without touching the destination file, so its modified
     * time stays the same. After resuming, the editor keeps the sourcePath it had.
     */
    @Test
    public void adjustBackLeavesWithoutWriting() {
        SubActivity adjust = openAdjust();
        File temp = new File(adjust.getIntent().getStringExtra("destination"));
        long written = temp.lastModified();
        adjust.findViewById(R.id.fabBack).performClick();
        idle(100);
        assertTrue(adjust.isFinishing());
        assertEquals(written, temp.lastModified());
        String source = ReflectionHelpers.getField(editor, "sourcePath");
        controller.pause().resume();
        idle(1000);
        String after = ReflectionHelpers.getField(editor, "sourcePath");
        assertEquals(source, after);
    }

    /**
     * Like openAdjust, but the beauty tool starts BlemishActivity by explicit component, and the
     * test builds it from that intent.
     */
    BlemishActivity openBeauty() {
        click(R.id.beauty);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BlemishActivity.class.getName(), intent.getComponent().getClassName());
        BlemishActivity beauty = Robolectric.buildActivity(BlemishActivity.class, intent).setup().get();
        idle(1000);
        return beauty;
    }

    /**
     * The acne tool's smoothed copy is replaced by an all-green 200x100 bitmap. A tap at a quarter
     * of the width and half the height then maps to image point (50, 50). The brush layer must be
     * green there and still red at (150, 50) and (10, 5), so only a circle around the tap is
     * copied.
     */
    @Test
    public void acneTapPaintsACircleFromTheSmoothedCopyAtThatPointOnly() throws InterruptedException {
        BlemishActivity beauty = openBeauty();
        beauty.findViewById(R.id.acne).performClick();
        idle(100);
        Thread.sleep(300); // the smoothing runs on its own thread
        Bitmap smoothed = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        smoothed.eraseColor(Color.GREEN);
        // Set after the sleep so a late smoothing result cannot replace it. Green makes copied
        // pixels easy to tell from the red photo.
        ReflectionHelpers.setField(beauty, "filteredBitmap", smoothed);
        View photo = beauty.findViewById(R.id.ivMain);
        touch(photo, photo.getWidth() * 0.25f, photo.getHeight() / 2f, MotionEvent.ACTION_DOWN);
        touch(photo, photo.getWidth() * 0.25f, photo.getHeight() / 2f, MotionEvent.ACTION_UP);
        Bitmap layer = ReflectionHelpers.getField(beauty, "brushBitmap");
        assertTrue(near(Color.GREEN, layer.getPixel(50, 50)));
        assertTrue(near(Color.RED, layer.getPixel(150, 50)));
        assertTrue(near(Color.RED, layer.getPixel(10, 5)));
    }

    /**
     * After picking hair colour 5, a drag across the middle of the dye canvas must paint mask
     * pixels near that colour, and a single tap must leave a dot. View coordinates are used
     * directly as mask coordinates, so the mask is assumed to match the view size.
     */
    @Test
    public void hairDyeColourReachesTheBrush() {
        BlemishActivity beauty = openBeauty();
        beauty.findViewById(R.id.hairdye).performClick();
        idle(100);
        RecyclerView colours = beauty.findViewById(R.id.ll_haircolor);
        colours.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle(100);
        View canvas = beauty.findViewById(R.id.dv_hairdye);
        float y = canvas.getHeight() / 2f;
        touch(canvas, 10, y, MotionEvent.ACTION_DOWN);
        touch(canvas, canvas.getWidth() / 2f, y, MotionEvent.ACTION_MOVE);
        touch(canvas, canvas.getWidth() - 10f, y, MotionEvent.ACTION_MOVE);
        touch(canvas, canvas.getWidth() - 10f, y, MotionEvent.ACTION_UP);
        Bitmap mask = ReflectionHelpers.getField(canvas, "maskBitmap");
        // One third of the width lies between the start at x=10 and the end at width-10, so it
        // must be on the stroke.
        int painted = mask.getPixel(canvas.getWidth() / 3, (int) y);
        int chosen = beauty.getResources().getIntArray(R.array.eye_brow_colors)[5];
        assertTrue(Color.alpha(painted) > 0);
        assertTrue(near(chosen, painted));
        // The stroke reaches the lift point, and a tap leaves a dot.
        assertTrue(Color.alpha(mask.getPixel(canvas.getWidth() * 5 / 6, (int) y)) > 0);
        touch(canvas, 20, 20, MotionEvent.ACTION_DOWN);
        touch(canvas, 20, 20, MotionEvent.ACTION_UP);
        assertTrue(Color.alpha(mask.getPixel(20, 20)) > 0);
    }

    /**
     * Done must write the destination file, which was deleted first, and return its path as PATH.
     * After resuming, the editor's sourcePath must equal its tempPath.
     */
    @Test
    public void beautyDoneWritesTheDestinationAndTheEditorReloadsIt() {
        BlemishActivity beauty = openBeauty();
        String destination = beauty.getIntent().getStringExtra("destination");
        new File(destination).delete();
        beauty.findViewById(R.id.ib_done).performClick();
        idle(100);
        assertTrue(beauty.isFinishing());
        assertEquals(destination, shadowOf(beauty).getResultIntent().getStringExtra("PATH"));
        assertTrue(new File(destination).exists());
        controller.pause().resume();
        idle(1000);
        String temp = ReflectionHelpers.getField(editor, "tempPath");
        String source = ReflectionHelpers.getField(editor, "sourcePath");
        assertEquals(temp, source);
    }

    /**
     * A BlemishActivity given only a source extra, with no destination, must still finish when
     * done is pressed.
     */
    @Test
    public void beautyWithoutADestinationFinishesOnDone() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlemishActivity.class)
                .putExtra("source", photo(200, 100, Color.RED).getPath());
        BlemishActivity beauty = Robolectric.buildActivity(BlemishActivity.class, intent).setup().get();
        idle(1000);
        beauty.findViewById(R.id.ib_done).performClick();
        idle(100);
        assertTrue(beauty.isFinishing());
    }

    /**
     * Apply pressed right after choosing acne, with no tap, must hide the face panel (INVISIBLE,
     * not GONE). After acne is chosen again and slim is picked from it, a tap on the photo must
     * not paint the acne brush layer: it is either absent or recycled.
     */
    @Test
    public void acneAppliedWithoutATapAndAFaceToolPickedFromAcneActOnTheirOwnTool() throws InterruptedException {
        BlemishActivity beauty = openBeauty();
        beauty.findViewById(R.id.acne).performClick();
        idle(100);
        beauty.findViewById(R.id.apply).performClick();
        idle(100);
        assertEquals(View.INVISIBLE, beauty.findViewById(R.id.contFace).getVisibility());

        beauty.findViewById(R.id.acne).performClick();
        idle(100);
        Thread.sleep(300); // the smoothing runs on its own thread
        beauty.findViewById(R.id.slim).performClick();
        idle(100);
        View photo = beauty.findViewById(R.id.ivMain);
        touch(photo, photo.getWidth() / 2f, photo.getHeight() / 2f, MotionEvent.ACTION_DOWN);
        touch(photo, photo.getWidth() / 2f, photo.getHeight() / 2f, MotionEvent.ACTION_UP);
        Bitmap brush = ReflectionHelpers.getField(beauty, "brushBitmap");
        assertTrue(brush == null || brush.isRecycled());
    }

    /**
     * While slim's face panel is showing, done is refused with a toast and the activity stays
     * open. After apply hides the panel, done finishes.
     */
    @Test
    public void aFaceToolMustBeAppliedBeforeDone() {
        BlemishActivity beauty = openBeauty();
        beauty.findViewById(R.id.slim).performClick();
        idle(100);
        assertEquals(View.VISIBLE, beauty.findViewById(R.id.contFace).getVisibility());
        beauty.findViewById(R.id.ib_done).performClick();
        idle(100);
        assertEquals("Please apply/cancel the pending effect!", ShadowToast.getTextOfLatestToast());
        assertFalse(beauty.isFinishing());
        beauty.findViewById(R.id.apply).performClick();
        idle(100);
        assertEquals(View.INVISIBLE, beauty.findViewById(R.id.contFace).getVisibility());
        beauty.findViewById(R.id.ib_done).performClick();
        idle(100);
        assertTrue(beauty.isFinishing());
    }
}
