package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;

import consent.ConsentManager;
import utils.StorageHelper;

/**
 * Base of the app's activities: opens fragments by class name in the container of activity_main,
 * each tagged with its class name, and opens a screen for a result in its own SubActivity.
 */
public abstract class NavigationHost extends AppCompatActivity {
    protected StorageHelper storageHelper = StorageHelper.getInstance();
    /** The last screen keyword passed to MainActivity.openScreen. */
    protected String currentScreen;
    private AdController adController;
    /** Whether a collage screen is shown. */
    protected boolean collageMode;

    /**
     * Replaces the shown fragment. A non-null backStackName puts the replaced one on the back
     * stack. State loss is allowed, because camera and ad callbacks call this at any time.
     */
    public void showFragment(String fragClass, String backStackName, Bundle args) {
        // The class is instantiated by name, so it needs a public no-argument constructor.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragClass);
        fragment.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, fragClass);
        if (backStackName != null) transaction.addToBackStack(backStackName);
        transaction.commitAllowingStateLoss();
    }

    public void showFragment(String fragClass, Bundle args) {
        // This overload always adds the replaced fragment to the back stack, under the class name.
        showFragment(fragClass, fragClass, args);
    }

    /** Opens the fragment in a SubActivity, whose action names the fragment class. */
    public void showFragmentForResult(String fragClass, Bundle args, int requestCode) {
        // SubActivity reads the fragment class from the action; args travel as extras.
        Intent intent = new Intent(this, SubActivity.class).setAction(fragClass);
        if (args != null) intent.putExtras(args);
        startActivityForResult(intent, requestCode);
    }

    public void setCollageMode(boolean collageMode) {
        this.collageMode = collageMode;
    }

    public void setToolbarVisibility(boolean visible) {
        // The layout must contain R.id.toolbar, or findViewById returns null here.
        findViewById(R.id.toolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public AdController getAdController() {
        // Made on first use and kept for the activity's lifetime.
        if (adController == null) adController = new AdController(this);
        return adController;
    }

    /** Banners show once consent allows ad requests. */
    public boolean shouldShowAds() {
        return ConsentManager.getInstance(this).canRequestAds();
    }
}
