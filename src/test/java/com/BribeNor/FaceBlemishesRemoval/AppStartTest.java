/*
 * Robolectric tests of app start-up. They check that the splash screen leads to the main screen
 * once all permissions are granted, and that it stays with a message when one is denied. They also
 * check that SubActivity shows the fragment named by its intent's action. The tests drive the main
 * looper by hand, idling it past delayed work before checking started activities, finishing state
 * and fragments. resetStaticState is also called by other test classes before they build
 * activities.
 */
package com.BribeNor.FaceBlemishesRemoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.bitmap.ClickGuard;

import butterknife.internal.DebouncingOnClickListener;

import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SplashActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;
import com.BribeNor.FaceBlemishesRemoval.fragments.HomeFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Static state the app keeps across screens survives between tests in one sandbox, while the
     * main looper that would clear it is reset: the click guard's lock, ButterKnife's debounce
     * flag and FileProvider's cached roots (which point at the previous test's folders).
     */
    static void resetStaticState() {
        // Each value is written straight into a static field, by reflection where it is not
        // accessible, so this must run before the next activity is built.
        ClickGuard.getInstance().locked = false;
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Granted up front in the first test, so the splash has nothing left to request.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void grantedPermissionsOpenMainActivityWithHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the clock three seconds so any delayed start of the next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Starts MainActivity with the very intent the splash sent, as the system would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The home fragment is looked up by its class name, used as its tag.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
        assertNotNull(home);
        assertTrue(home.isVisible());
    }

    @Test
    public void oneDeniedPermissionKeepsSplashWithMessage() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // No permissions are granted in this test, so the splash has requested them. The request's
        // code and names are fed back below.
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        shadowOf(splash.get()).getNextStartedActivity(); // the system's permission dialog
        // Matched to the requested names by position, so only the second one is denied.
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Null means nothing was started besides the consumed dialog.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
        // The message is read from the Material snackbar's text view in the splash's hierarchy.
        TextView message = splash.get().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(splash.get().getString(R.string.give_permission_access), message.getText().toString());
    }

    @Test
    public void subActivityOpensTheFragmentItsIntentNames() {
        // The action carries the fragment's class name rather than a standard intent action.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubActivity.class).setAction(HomeFrag.class.getName());
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = sub.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HomeFrag);
        // The fragment is also tagged with its class name, the tag the other tests use to find
        // fragments.
        assertEquals(HomeFrag.class.getName(), shown.getTag());
    }
}
