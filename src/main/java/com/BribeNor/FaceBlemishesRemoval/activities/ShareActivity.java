/*
 * Shows a finished image and sends it to a chosen sharing app or to the system chooser. onCreate
 * binds the views and sets up the toolbar, then waits for the first layout pass so the showcase
 * container has a measured size before it is resized and the image is loaded. A button click goes
 * through onClick, which drops it while clickGuard is locked, then through clickGuard.dispatch,
 * and only then to a send method picked by view id. imagePath, set during loading, is the state
 * every send method reads.
 */
package com.BribeNor.FaceBlemishesRemoval.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.io.File;

import permission.PermissionHelper;

import app.bitmap.BitmapLoader;
import app.bitmap.ClickGuard;
import app.bitmap.FilterListener;
import app.bitmap.LayoutSizer;
import utils.MediaFiles;
import app.bitmap.ShareHelper;
import utils.StorageHelper;

public class ShareActivity extends Activity {
    /**
     * Stays empty until loadShowcaseImage reads the intent's data path, and it also stays empty on
     * the overlay branch; each send method passes this value on as it is.
     */
    public String imagePath = "";
    /**
     * Either the parcelable extra or the loader's result; it may stay null when loading fails and
     * the error is only logged.
     */
    private Bitmap showcaseBitmap;
    /**
     * Taken from the shared getInstance in onCreate; its locked flag is read in onClick and its
     * dispatch gates each send.
     */
    private ClickGuard clickGuard;
    private Handler handler;

    /**
     * These three fields are filled by ShareActivity_ViewBinding during ButterKnife.bind, so they
     * are unusable before that call in onCreate.
     */
    @BindView(R.id.toolbar_share)
    Toolbar toolbar;
    @BindView(R.id.iv_show_case)
    ImageView ivPicShowcase;
    @BindView(R.id.rl_show_case)
    RelativeLayout rlShowCase;

    /**
     * clickGuard.dispatch runs first and the send starts only from onItemSelected, so a click that
     * dispatch never completes sends nothing. Each button id maps to one target.
     */
    private void handleShareClick(final View view) {
        clickGuard.dispatch(view, new FilterListener() {
            @Override
            public void onItemSelected(Object o) {
                // The target comes from the captured view, not from the object passed to
                // onItemSelected. An id that matches no case does nothing.
                switch (view.getId()) {
                    case (R.id.btn_whatsapp):
                        sendToWhatsapp(view);
                        break;
                    case (R.id.btn_fb):
                        sendToFacebook(view);
                        break;
                    case (R.id.btn_insta):
                        sendToInstagram(view);
                        break;
                    case (R.id.btn_tweet):
                        sendToTwitter(view);
                        break;
                    case R.id.btn_share_to:
                        shareTo(view);
                }
            }
        });
    }

    /**
     * When "overlay" is set, the bitmap comes from the intent and imagePath stays empty. Otherwise
     * the path comes from the intent's data URI, and a null URI throws and is caught. The file is
     * loaded bounded to 2000x2000.
     */
    private void loadShowcaseImage() {
        try {
            // The default of false means an intent built by launch(), which sets no extras, takes
            // the file branch.
            if (getIntent().getBooleanExtra("overlay", false)) {
                showcaseBitmap = getIntent().getParcelableExtra("BitmapImage");
                ivPicShowcase.setImageBitmap(showcaseBitmap);
            } else {
                imagePath = getIntent().getData().getPath();
                showcaseBitmap = BitmapLoader.setBitmapToView(this, imagePath, 2000, 2000, ivPicShowcase);
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    // Sets up the toolbar menu, the back navigation and the home action
    private void setupToolbar() {

        if (toolbar != null) {

            toolbar.inflateMenu(R.menu.menu_share);
            toolbar.setNavigationIcon(R.drawable.ic_back);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {

                        // Home first deletes the file at the path built from
                        // MediaFiles.getFileName and hands it to notifyMediaScanner. Any failure
                        // there is only logged, and the navigation below still runs.
                        case R.id.my_home:
                            try {
                                File file = new File(StorageHelper.getFilePath(ShareActivity.this, MediaFiles.getFileName()));
                                if (file.exists()) {
                                    file.delete();
                                    BitmapLoader.getInstance().notifyMediaScanner(getApplication().getContentResolver(), file);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(ShareActivity.this, MainActivity.class);
                            // With CLEAR_TOP, an existing MainActivity in the task is brought
                            // forward and the activities above it are finished; finish() also
                            // closes this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                            return true;
                    }
                    // Any other menu id is not consumed, so the click is left to other handlers.
                    return false;
                }
            });
        }
    }

    /**
     * Only the data URI is set; loadShowcaseImage later uses its getPath() as a file path, so
     * callers must pass a URI whose path points to a readable file.
     */
    public static void launch(Context context, Uri data) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.setData(data);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        ButterKnife.bind(this);

        clickGuard = ClickGuard.getInstance();
        handler = new Handler();

        // Hides the status bar for this window only.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        setupToolbar();

        showShowcase();
        // Measured sizes are zero until layout has run, so sizing and loading wait for this
        // callback rather than running directly in onCreate.
        rlShowCase.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // To prevent multiple listeners
                rlShowCase.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = rlShowCase.getMeasuredWidth();
                int height = rlShowCase.getMeasuredHeight();

                // The container's measured width and height and the launching intent go to
                // resizeLayout before any image is set.
                LayoutSizer.resizeLayout(ShareActivity.this, getIntent(), rlShowCase, width, height);

                // Loading runs after the resize so the image view already sits in its final
                // container.
                loadShowcaseImage();
            }
        });
    }

    public void showShowcase() {
        ivPicShowcase.setVisibility(View.VISIBLE);
    }

    /**
     * No ids are listed here; the buttons that reach this method are wired one by one in
     * ShareActivity_ViewBinding.
     */
    @OnClick()
    void onClick(View view) {
        // While the guard is locked the click is dropped before dispatch, so no send starts.
        if (clickGuard.locked) return;
        handleShareClick(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The request code is ignored; only the permission names and grant results go to the
        // shared PermissionHelper.
        PermissionHelper.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    public void sendToFacebook(View view) {
        // The four send methods share one pattern: if the target package is installed, imagePath
        // goes to shareImage with that package; otherwise a long toast is shown and nothing is
        // sent. They differ only in the package id and the message.
        if (ShareHelper.isPackageInstalled(this, "com.facebook.katana")) {
            ShareHelper.shareImage(this, imagePath, "com.facebook.katana");
        } else {
            Toast.makeText(this, R.string.facebook_not_found, Toast.LENGTH_LONG).show();
        }
    }

    public void sendToInstagram(View view) {
        if (ShareHelper.isPackageInstalled(this, "com.instagram.android")) {
            ShareHelper.shareImage(this, imagePath, "com.instagram.android");
        } else {
            Toast.makeText(this, R.string.instagram_not_found, Toast.LENGTH_LONG).show();
        }
    }

    public void sendToTwitter(View view) {
        if (ShareHelper.isPackageInstalled(this, "com.twitter.android")) {
            ShareHelper.shareImage(this, imagePath, "com.twitter.android");
        } else {
            Toast.makeText(this, R.string.twitter_not_found, Toast.LENGTH_LONG).show();
        }
    }

    public void sendToWhatsapp(View view) {
        if (ShareHelper.isPackageInstalled(this, "com.whatsapp")) {
            ShareHelper.shareImage(this, imagePath, "com.whatsapp");
        } else {
            Toast.makeText(this, R.string.whatsapp_not_found, Toast.LENGTH_LONG).show();
        }
    }

    public void shareTo(View view) {
        File file = new File(imagePath);

        // The authority must match the FileProvider declared as package name plus ".provider", or
        // getUriForFile throws; like the other targets, a path it can't serve shares nothing.
        try {
            Uri contentUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", file);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The wildcard image type lets any app that accepts images appear in the chooser.
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The chooser makes the user pick a target on each share, even if a default app is
            // set.
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
