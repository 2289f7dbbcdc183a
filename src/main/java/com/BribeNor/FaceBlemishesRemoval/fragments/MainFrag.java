/*
 * Adds a share-and-save screen on top of the collage fragment it extends. Each bound button goes
 * through the shared ClickGuard and then acts on the collage in frameLayout: it shares it through
 * the helper, opens ShareActivity, saves it, goes back, or hands it to the editor. The save
 * methods capture frameLayout to a file and record the result in imagePath, shareFile and
 * savedPath, which later share and edit actions reuse. A save is posted 1500 ms later on a Handler
 * made in onCreate, then a message fades and the activity goes back. ButterKnife binds the views
 * in onCreateView, before onViewCreated adds overscroll to the bottom bar.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.ShareActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;

import java.io.File;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import utils.StorageHelper;
import app.bitmap.FilterListener;
import app.bitmap.ClickGuard;

public class MainFrag extends PhotoCameraFrag {


    /**
     * Taken from ClickGuard in onCreate. Every click goes through it, and while its locked flag is
     * set, clicks are ignored.
     */
    private ClickGuard clickHandler;
    /**
     * Bottom button bar, given overscroll in onViewCreated.
     */
    @BindView(R.id.bottomlayout)
    HorizontalScrollView hsv;
    /**
     * Created in onCreate on the main thread, so the save runnables it posts can touch views.
     */
    private Handler handler;
    @BindView(R.id.contShare)
    View contShare;
    @BindView(R.id.ivGoToMain)
    View ivGoToMain;
    /**
     * File last picked by saveTempImage or a first saveImage. share_with reuses it when set.
     */
    File shareFile;
    /**
     * Path of the last written collage, null until a save method succeeds. The share helpers and
     * openEditor read it.
     */
    private String imagePath;
    /**
     * savedPath is null when saveImage has not run or its write failed. The save button checks it
     * to choose which runnable to post.
     */
    String savedPath, tempPath;
    @BindView(R.id.tvSaved)

    TextView tvSaved;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OverScrollDecoratorHelper.setUpOverScroll(hsv);
    }

    /**
     * The switch runs inside the FilterListener given to dispatch, so no button acts until
     * the click guard calls onItemSelected.
     */
    private void handleClick(View view) {
        clickHandler.dispatch(view, new FilterListener() {
            @Override
            public void onItemSelected(Object aObj) {
                switch (view.getId()) {
                    // The network cases pass the current imagePath, which is null before any save,
                    // together with frameLayout.
                    case R.id.shareFacebook: {
                        collageHelper.shareFacebook(getActivity(), imagePath, frameLayout);
                        break;
                    }
                    case R.id.shareInsta: {
                        collageHelper.shareInstagram(getActivity(), imagePath, frameLayout);
                        break;
                    }
                    case R.id.sharewhatsapp: {
                        collageHelper.shareWhatsapp(getActivity(), imagePath, frameLayout);
                        break;
                    }
                    case R.id.shareTwitter: {
                        collageHelper.shareTwitter(getActivity(), imagePath, frameLayout);
                        break;
                    }

                    case R.id.share: {

                        // The generic share passes null where the other cases pass frameLayout.
                        collageHelper.shareGeneric(getActivity(), imagePath, null);
                        break;
                    }
                    // Both the back arrow and the cross act as a back press.
                    case R.id.ivBackShare:
                    case R.id.cross: {


                        getActivity().onBackPressed();
                        break;
                    }
                    case R.id.share_with: {
                        // With no shareFile yet, saveImage runs first to create one. If it
                        // captured nothing, shareFile stays null, the launch throws, and the catch
                        // ends the click with no effect.
                        try {
                            if (shareFile != null) {
                                ShareActivity.launch(getActivity(), Uri.fromFile(shareFile));

                            } else {
                                saveImage();
                                ShareActivity.launch(getActivity(), Uri.fromFile(shareFile));
                            }
                        } catch (Exception e) {
                        }


                        break;
                    }
                    case R.id.save: {
                        // Example: on the first tap savedPath is null, so 1500 ms later
                        // savedSuccessRunnable writes and shows success. Once a save has set
                        // savedPath, only the "Saved at" message is shown and nothing is written
                        // again.
                        handler.postDelayed(savedPath != null ? savedPathRunnable : savedSuccessRunnable, 1500);
                        break;
                    }

                    // A temp copy is written first when nothing has been saved, so openEditor gets
                    // a path. This fragment is popped before the editor opens.
                    case R.id.ivGoToEdit:

                        try {
                            if (imagePath == null) {
                                saveTempImage();
                            }
                            getParentFragmentManager().popBackStack();
                            ((MainActivity) getActivity()).openEditor(imagePath);
                        } catch (Exception e) {

                        }
                        break;


                }
            }
        });
    }

    /**
     * Writes the current collage to a storage file from StorageHelper (subfolder ".temp") and makes
     * it imagePath. If the capture returns null, nothing changes.
     */
    public void saveTempImage() {
        Bitmap bmp = imageLoader.captureView(frameLayout);
        if (bmp != null) {
            // save this bitmap to a file
            shareFile = StorageHelper.getSaveFile(getActivity(), "FaceBlemish/.temp");
            tempPath = imageLoader.saveBitmap(bmp, shareFile.getAbsolutePath());
            imageLoader.refreshGallery(getActivity(), tempPath);
            imagePath = tempPath;
        }
    }

    /**
     * Captures the collage and writes it to disk. With no imagePath it writes a new file in
     * IMAGE_FOLDER and sets shareFile. Otherwise it overwrites the file at imagePath, which may be
     * the temp file, and leaves shareFile as it is. On success imagePath takes savedPath. A null
     * capture returns with nothing changed.
     */
    public void saveImage() {
        Bitmap bmp = imageLoader.captureView(frameLayout);
        if (bmp == null) return;
        if (imagePath == null) {
            // save this bitmap to a file
            shareFile = StorageHelper.getSaveFile(getActivity(), StorageHelper.IMAGE_FOLDER);
            savedPath = imageLoader.saveBitmap(bmp, shareFile.getAbsolutePath());
            imageLoader.refreshGallery(getActivity(), savedPath);
        } else {
            savedPath = imageLoader.saveBitmap(bmp, imagePath);
        }
        // A null result means the write failed. imagePath then keeps its earlier value.
        if (savedPath != null) {
            imageLoader.refreshGallery(getActivity(), savedPath);
            imagePath = savedPath;
        }


    }

    /**
     * No ids are listed here. MainFrag_ViewBinding attaches this method to the ten buttons.
     */
    @OnClick
    protected void onClick(View view) {
        // Drops clicks while the click guard is locked, for example during a transition.
        if (clickHandler.locked) return;
        handleClick(view);
    }

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        handler = new Handler();
        // A shared instance, so its locked flag is also seen by other screens that use it.
        clickHandler = ClickGuard.getInstance();
    }

    /**
     * Posted by the save button when nothing has been saved. The write runs on the main thread,
     * then the message stays 1000 ms, fades over 500 ms, and the activity goes back.
     */
    private Runnable savedSuccessRunnable = new Runnable() {
        @Override
        public void run() {
            // The fragment may have been detached during the 1500 ms delay.
            if (getActivity() == null) {
                return;
            }
            saveImage();
            // Nothing was written when the capture or the write failed, so no success is shown.
            if (savedPath == null) {
                return;
            }
            tvSaved.setText(R.string.savedSuccessfully);
            tvSaved.setVisibility(View.VISIBLE);
            tvSaved.animate().setDuration(500).setStartDelay(1000).alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    tvSaved.setVisibility(View.GONE);
                    // The screen may have been left during the fade.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
    };

    /**
     * Posted when a save already set savedPath. It shows that path without writing again, then
     * fades and goes back on the same timing as savedSuccessRunnable.
     */
    private Runnable savedPathRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null) {
                return;
            }
            tvSaved.setText(("Saved at: " + savedPath.toString()));
            tvSaved.setVisibility(View.VISIBLE);
            tvSaved.setTextColor(requireContext().getColor(R.color.black));
            tvSaved.animate().setDuration(500).setStartDelay(1000).alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    tvSaved.setVisibility(View.GONE);
                    // The screen may have been left during the fade.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
    };

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        // The ad state is refreshed only for these two host activities. Any other host skips the
        // call.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateAdVisibility();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).updateAdVisibility();
        }

        View v = aInflater.inflate(R.layout.frag_main, aContainer, false);
        // Runs MainFrag_ViewBinding, which fills the fields and wires the clicks. onViewCreated
        // later reads hsv, so this must come first.
        ButterKnife.bind(this, v);
        return v;
    }
}
