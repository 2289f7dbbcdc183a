/*
 * Exercises MainActivity's home screen. Before each test a fresh activity is built and the main
 * looper is idled. Buttons are clicked through the HomeFrag found by its class-name tag. Tests
 * cover the camera screen and back, the pick-and-edit flow that copies the picked file, the error
 * shown for an unreadable pick, and the privacy link. They also cover the consent-driven privacy
 * option, which is controlled through static fields on UserMessagingPlatform, plus banner
 * placement and the exit dialog.
 */
package com.BribeNor.FaceBlemishesRemoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;
import com.BribeNor.FaceBlemishesRemoval.fragments.CameraClassFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.HomeFrag;
import com.BribeNor.FaceBlemishesRemoval.fragments.StaticImageEditFrag;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity main;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Runs only tasks that are due now without moving the clock, unlike the timed idling in the
     * other test classes.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looked up on every call so it follows the activity currently held in main, which one test
     * replaces.
     */
    private HomeFrag home() {
        return (HomeFrag) main.getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
    }

    private void click(int id) {
        home().getView().findViewById(id).performClick();
        idle();
    }

    /**
     * The camera fragment must be visible after the click. Back is then pressed at most three
     * times until home is visible again; the bound keeps the loop from running forever.
     */
    @Test
    public void cameraOpensOverHomeAndBackReturns() {
        click(R.id.btnCamera);
        CameraClassFrag camera = (CameraClassFrag) main.getSupportFragmentManager().findFragmentByTag(CameraClassFrag.class.getName());
        assertTrue(camera.isVisible());
        for (int i = 0; i < 3 && !home().isVisible(); i++) {
            main.onBackPressed();
            idle();
        }
        assertTrue(home().isVisible());
    }

    @Test
    public void editPicksAPhotoAndOpensTheEditorOnACopy() throws IOException {
        click(R.id.btnEdit);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The result is delivered to the activity for the same intent it started, as the pick
        // callback would receive it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SubActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(StaticImageEditFrag.class.getName(), editor.getAction());
        File copy = new File(editor.getStringExtra("SELECTED_IMAGES"));
        assertTrue(copy.exists());
        assertEquals(photo.length(), copy.length());
    }

    /**
     * A result URI pointing to a path that does not exist must produce the "Error: Can not open
     * image" toast and leave home showing.
     */
    @Test
    public void anUnreadablePickShowsAnErrorAndStaysHome() {
        click(R.id.btnEdit);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/no/such/photo.jpg"))));
        idle();
        assertEquals("Error: Can not open image", ShadowToast.getTextOfLatestToast());
        assertTrue(home().isVisible());
    }

    @Test
    public void privacyLinkOpensTheBrowser() {
        // A made-up activity that accepts VIEW intents with the https scheme is registered so the
        // privacy link's intent resolves to something.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, filter);
        click(R.id.btnPrivacy);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the action and scheme are checked, not the full link.
        assertEquals("https", view.getData().getScheme());
    }

    /**
     * By default the privacy option is GONE. With the requirement status set to REQUIRED, a
     * rebuilt activity must show it, and a click must raise the form-shown counter by exactly one.
     * The finally block puts NOT_REQUIRED back so later tests see the default whether or not the
     * assertions passed.
     */
    @Test
    public void privacyOptionsShowOnlyWhenRequiredAndOpenTheForm() {
        View option = home().getView().findViewById(R.id.tvPrivacyOption);
        assertEquals(View.GONE, option.getVisibility());

        UserMessagingPlatform.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        try {
            // The activity is rebuilt because the option's visibility is read from the status set
            // just above.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            option = home().getView().findViewById(R.id.tvPrivacyOption);
            assertEquals(View.VISIBLE, option.getVisibility());
            int shown = UserMessagingPlatform.privacyOptionsFormShown;
            click(R.id.tvPrivacyOption);
            assertEquals(shown + 1, UserMessagingPlatform.privacyOptionsFormShown);
        } finally {
            UserMessagingPlatform.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
    }

    /**
     * The home fragment's ad container must hold an AdView as its first child. The last sibling of
     * the activity's fragment container must be GONE.
     */
    @Test
    public void homeHasItsOwnBannerAndHidesTheActivityBanner() {
        ViewGroup container = home().getView().findViewById(R.id.adContainerView);
        assertTrue(container.getChildAt(0) instanceof AdView);
        ViewGroup root = (ViewGroup) main.findViewById(R.id.container).getParent();
        assertEquals(View.GONE, root.getChildAt(root.getChildCount() - 1).getVisibility());
    }

    /**
     * The first back shows the exit dialog, and its cancel button closes it without finishing. A
     * second back shows the same dialog again, now with an ad layout inside, and its yes button
     * finishes the activity.
     */
    @Test
    public void backShowsTheExitDialogWhoseButtonsCloseItOrTheApp() {
        main.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        // The reference from the first back is reused, so the test expects the same dialog
        // instance to be shown again.
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.adlayout));
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(main.isFinishing());
    }
}
