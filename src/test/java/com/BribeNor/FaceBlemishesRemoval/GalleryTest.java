/*
 * Checks the saved-creations gallery inside MainActivity. Before each test, three 40x30 green
 * JPEGs are moved into the app's image folder with increasing modified times. The gallery is then
 * opened through openScreen and polled until its progress bar is gone. The tests cover
 * newest-first order, the empty state, multi-select deletion with a confirm dialog, the pager
 * viewer's position and delete, and handing a photo to the editor.
 */
package com.BribeNor.FaceBlemishesRemoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.sticker.ImageItem;

import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.fragments.GalleryFragment;
import com.BribeNor.FaceBlemishesRemoval.fragments.PhotoViewFragment;
import com.BribeNor.FaceBlemishesRemoval.fragments.StaticImageEditFrag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import utils.StorageHelper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    MainActivity main;
    /**
     * Index 0 is the oldest photo and index 2 the newest, set by the modified times in savePhotos.
     */
    File[] photos = new File[3];

    /**
     * Unlike the editor test, this advances only 100 ms of looper time per call.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Before
    public void savePhotos() throws IOException {
        AppStartTest.resetStaticState();
        File folder = new File(StorageHelper.getInstance().getImageDirectory(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < photos.length; i++) {
            photos[i] = new File(folder, "photo" + i + ".jpg");
            // Each photo is written as a temp file by EditorTest.photo, then moved into the image
            // folder under the fixed name photoN.jpg.
            EditorTest.photo(40, 30, Color.GREEN).renameTo(photos[i]);
            // 1_000_000L * (i + 1) gives 1,000,000, 2,000,000 and 3,000,000 ms, so photo2 is
            // newest. The order test expects list position i to hold photos[2 - i].
            photos[i].setLastModified(1_000_000L * (i + 1));
        }
    }

    /**
     * Tries up to 50 rounds. Each round idles the looper, looks the fragment up by tag, and sleeps
     * 20 ms of real time so a background load can finish. It stops once the view exists and the
     * progress bar is GONE. If that never happens, it returns whatever was found last, possibly
     * null.
     */
    GalleryFragment openGallery() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.openScreen("ACTION_GALLERY_CREATIONS");
        GalleryFragment gallery = null;
        for (int i = 0; i < 50; i++) {
            idle();
            gallery = (GalleryFragment) main.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            if (gallery != null && gallery.getView() != null
                    && gallery.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE) break;
            Thread.sleep(20);
        }
        return gallery;
    }

    RecyclerView grid(GalleryFragment gallery) {
        return gallery.getView().findViewById(R.id.recycler_view);
    }

    /**
     * The latest dialog may be either the AndroidX or the platform AlertDialog, so both casts are
     * covered before the positive button is pressed. Any other dialog type throws
     * ClassCastException.
     */
    void confirm() {
        Object dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsTheSavedPhotosNewestFirst() throws InterruptedException {
        RecyclerView grid = grid(openGallery());
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // Each row's tag holds its ImageItem, which carries the file path compared here.
            ImageItem item = (ImageItem) grid.findViewHolderForAdapterPosition(i).itemView.getTag();
            assertEquals(photos[2 - i].getPath(), item.getPath());
        }
    }

    @Test
    public void anEmptyFolderSaysSo() throws InterruptedException {
        // With every file removed before opening, the gallery must show its empty-state text.
        for (File photo : photos) photo.delete();
        TextView empty = openGallery().getView().findViewById(R.id.txtEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /**
     * A long press on position 0 (photos[2]) starts selection, and a tap on position 2 (photos[0])
     * adds it. The done button appears, and confirming deletes both files. Only photos[1] remains,
     * the list shrinks to one, and done hides again.
     */
    @Test
    public void selectedPhotosAreDeletedAfterConfirming() throws InterruptedException {
        GalleryFragment gallery = openGallery();
        RecyclerView grid = grid(gallery);
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        View done = gallery.getView().findViewById(R.id.fabDone);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        idle();
        confirm();
        assertFalse(photos[2].exists());
        assertFalse(photos[0].exists());
        assertTrue(photos[1].exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, done.getVisibility());
    }

    /**
     * A tap on a grid row opens the photo viewer fragment, found by its class-name tag.
     */
    PhotoViewFragment openViewerAt(int position) throws InterruptedException {
        grid(openGallery()).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return (PhotoViewFragment) main.getSupportFragmentManager().findFragmentByTag(PhotoViewFragment.class.getName());
    }

    @Test
    public void aTapOpensTheViewerAtThatPhotoWhichDeletesIt() throws InterruptedException {
        // Position 1 is the middle photo, photos[1].
        PhotoViewFragment viewer = openViewerAt(1);
        ViewPager pager = viewer.getView().findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based: pager item 1 of 3 shows "2/3".
        assertEquals("2/3", ((TextView) viewer.getView().findViewById(R.id.txtPhotoPos)).getText().toString());

        viewer.getView().findViewById(R.id.btnDelete).performClick();
        idle();
        confirm();
        assertFalse(photos[1].exists());
        // Confirming the delete removes the file and drops the pager from three pages to two.
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void theViewerOpensThePhotoInTheEditor() throws InterruptedException {
        // Position 2 is the oldest photo, photos[0], which the editor must receive as
        // SELECTED_IMAGES.
        PhotoViewFragment viewer = openViewerAt(2);
        viewer.getView().findViewById(R.id.btnEdit).performClick();
        idle();
        StaticImageEditFrag editor = (StaticImageEditFrag) main.getSupportFragmentManager().findFragmentByTag(StaticImageEditFrag.class.getName());
        assertTrue(editor.isAdded());
        assertEquals(photos[0].getPath(), editor.getArguments().getString("SELECTED_IMAGES"));
    }
}
