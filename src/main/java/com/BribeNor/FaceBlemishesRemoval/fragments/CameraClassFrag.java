/*
 * Drives a filtered live-camera capture screen that fills the regions of a frame layout one photo
 * at a time. The GL camera view renders a config string built from a fixed beautify prefix, an
 * exposure step and the current filter's command, and each capture reuses that string so the saved
 * picture matches the preview. Each captured bitmap is saved as a temporary PNG and its path
 * appended to capturedPaths. The region at index capturedPaths.size() is the next one to fill, and
 * once the count equals the frame set's region count the paths and the set's id go to
 * MainActivity. Timer, flash, frame mode and tab state live in fields shared by the click
 * handlers, swipe gestures and lifecycle callbacks.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;
import com.BribeNor.FaceBlemishesRemoval.adapters.LayoutDefAdapterCamera;
import com.BribeNor.FaceBlemishesRemoval.customViews.FocusView;
import com.BribeNor.FaceBlemishesRemoval.customViews.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;

import org.wysaid.camera.CameraInstance;
import app.effects.FilterItem;
import app.effects.EffectPresets;
import app.image.SwipeGestureListener;
import app.frames.FrameGroup;
import app.frames.LayoutDefItem;
import app.frames.FrameStorage;
import app.sticker.StickerModel;
import model.StickerSettings;
import popup.OptionsPopup;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import app.ui.FilterAdapter;
import utils.AnimationHelper;
import utils.CameraUtils;
import utils.StorageHelper;
import app.bitmap.FilterListener;
import app.bitmap.BitmapLoader;

import java.util.ArrayList;

import org.wysaid.view.CameraGLSurfaceViewWithTexture;

/**
 * Lifecycle order matters here: onCreate loads filters, frame sets and capturedPaths, onCreateView
 * binds the views, and only then does onViewCreated wire listeners and set up the camera.
 */
public class CameraClassFrag extends Fragment {
    /**
     * Static, so the tap-to-capture setting outlives this fragment's view and instance; onTap in
     * setupCamera reads it and toggleCaptureOnTouch flips it.
     */
    static boolean captureOnTouch;
    /**
     * Static countdown length in milliseconds, cycled by setTimer through 0, 1000, 3000 and 5000;
     * zero means capture immediately.
     */
    private static int timerDelay;
    /**
     * Maps the 0..100 slider onto a 0.0..1.0 filter intensity.
     */
    private SeekBar.OnSeekBarChangeListener
            filterIntensityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (seekBar == sbValue) {
                float value = ((float) seekBar.getProgress()) / 100.0f;
                // Pushes the value to the view only when it changed; for example progress 75
                // becomes 0.75 and is sent once.
                if (currentFilter.intensity != value) {
                    currentFilter.intensity = value;
                    mCameraView.setFilterIntensity(currentFilter.intensity);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    @BindView(R.id.cameraGLSurfaceView)
    CameraGLSurfaceViewWithTexture mCameraView;
    OptionsPopup moreOptionsPopup, slidesPopup;
    @BindView(R.id.progressBar)
    AVLoadingIndicatorView progressBar;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    /**
     * Last config string sent to the view; startCapture passes it to takePicture so the still
     * carries the same filter and exposure.
     */
    String filterConfig;
    //***********CameraGLSurfaceViewWithTexture
    @BindView(R.id.ivCapture)
    ImageButton ivCapture;
    @BindView(R.id.focusViewFrame)
    FocusView focusViewFrame;
    @BindView(R.id.ivClickAnimation)
    ImageView ivClickAnimation;
    @BindView(R.id.ib_more_options)
    ImageButton ibMoreOptions;
    @BindView(R.id.ib_gallery)
    ImageButton ibGallery;
    @BindView(R.id.ib_switch_camera)
    ImageButton ibCameraSwitch;
    @BindView(R.id.ib_slides)
    ImageButton ibSLides;
    /**
     * When true, startCapture starts the countdown instead of shooting; the countdown's onFinish
     * clears it so its call to startCapture takes the picture.
     */
    boolean timerEnabled;
    @BindView(R.id.progressBarForTimer)
    ProgressBar progressBarForTimer;
    @BindView(R.id.contCapture)
    View contCapture;
    @BindView(R.id.contFilter)
    View contFilter;
    @BindView(R.id.contFrames)
    View contFrames;
    @BindView(R.id.contLiveSticker)
    LinearLayout contLiveSticker;
    /**
     * Index of the next entry of flashModes to try; setFlash advances it modulo the array length.
     */
    int flashIndex = 0;
    /**
     * Strings handed to setFlashLightMode, which reports whether the camera accepted each one.
     */
    String flashModes[] = {"auto", "on", "torch", "off", "red-eye"};
    @BindView(R.id.ivTimer)
    ImageView ivTimer;
    @BindView(R.id.sbValue)
    SeekBar sbValue;
    /**
     * Exposure segment of the filter config; the trailing space keeps it apart from the filter
     * command that follows.
     */
    String exposureConfig = "@adjust exposure 0 ";
    /**
     * Slider position kept across view recreation and restored into sbExposure by setupCamera.
     */
    int exposureProgress = 0;
    @BindView(R.id.ivFrameNumber)
    ImageView ivFrameNumber;
    @BindView(R.id.sb_exposure)
    VerticalSeekBar sbExposure;
    @BindView(R.id.ivFilter)
    View ivFilter;
    /**
     * Remembers whether the exposure slider was open, so onViewCreated can restore its visibility.
     */
    boolean exposureVisible;
    private BitmapLoader imageHelper;
    private AnimationHelper animationHelper;
    private View currentTab;
    private FilterItem[] filters;
    private FilterItem currentFilter;
    private FilterAdapter filterAdapter;
    /**
     * Layout items of the first frame group, loaded in onCreate; setFrameMode uses the mode number
     * as an index into this list.
     */
    private ArrayList frameSets;
    private LayoutDefAdapterCamera frameAdapter;
    /**
     * Rebuilt by createCountDown whenever the delay changes, because a CountDownTimer's length is
     * fixed when it is constructed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Static, so the last chosen flash mode is shared by all instances.
     */
    static String flashMode;
    /**
     * Frame mode 0, 1 or 2, reapplied by setFrameMode once the GL surface is created.
     */
    int frameMode = 0;
    public int currentIndex = 0;
    public LayoutDefItem currentFrameSet;
    @BindView(R.id.ivCloseLiveStickers)
    ImageView ivCloseLiveStickers;
    @BindView(R.id.ivFlash)
    ImageView ivFlash;
    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;
    @BindView(R.id.rvFrames)
    RecyclerView rvFrames;
    boolean isFullScreen, isFrontCamera;
    /**
     * Shows tv_msg for two seconds; the 1 ms tick keeps it visible and onFinish hides it, and
     * calling start again restarts the window.
     */
    private CountDownTimer messageTimer = new CountDownTimer(2000, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_msg.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            tv_msg.setVisibility(View.GONE);
        }
    };

    private Handler handler;
    /**
     * Paths of the temporary PNGs captured for the current frame set, in region order; cleared
     * whenever the frame set or mode changes.
     */
    private ArrayList capturedPaths;
    /**
     * Plays the key-click sound effect at the moment the shutter fires.
     */
    private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    };

    /**
     * With the timer disabled it shoots at once; otherwise it only starts the countdown, whose
     * onFinish clears timerEnabled and calls back here to shoot.
     */
    private void startCapture() {

        animationHelper.animateClick(ivCapture, null);

        if (!timerEnabled) {
            mCameraView.takePicture(new org.wysaid.view.CameraGLSurfaceView.TakePictureCallback() {
                @Override
                public void takePictureOK(final Bitmap bmp) {

                    Bitmap bmpTmp;

                    // A null bitmap skips saving, but the timer and frame-number steps below still
                    // run.
                    if (bmp != null) {

                        // On two specific device models, selected by model string and camera
                        // direction, the picture is turned by 180 degrees before saving.
                        if ((mCameraView.isCameraBackForward() && Build.MODEL.toLowerCase().contains("nexus 5x"))
                                || (!mCameraView.isCameraBackForward() && Build.MODEL.toLowerCase().contains("nexus 6")))
                            bmpTmp = imageHelper.rotateBitmap(bmp, 180);
                        else
                            bmpTmp = bmp;

                        ivClickAnimation.setDrawingCacheEnabled(true);

                        // A mutable copy is made when the returned bitmap is immutable.
                        if (!bmpTmp.isMutable())
                            bmpTmp = bmpTmp.copy(bmpTmp.getConfig(), true);

                        if (bmpTmp != null) {

                            // Saves as PNG in the temp folder and keeps the path; the list's size
                            // now indexes the next region.
                            final String path = imageHelper.saveBitmap(bmpTmp, imageHelper.createFile(null, StorageHelper.TEMP_FOLDER, ".png").getPath());
                            capturedPaths.add(path);

                            // Example: a set with 3 regions hands off after the third save, when
                            // capturedPaths.size() reaches 3.
                            if (capturedPaths.size() == currentFrameSet.regions.size()) {
                                ((MainActivity) getActivity()).openMainFragment(capturedPaths, currentFrameSet.id);
                            }
                        }
                    }

                    // With no timer the capture button is enabled again; with a timer, sets whose
                    // id is above 2 that still have empty regions re-arm the countdown and show
                    // its progress bar, so shooting continues without another tap.
                    if (timerDelay == 0) {
                        ivCapture.setEnabled(true);
                    } else {
                        if (currentFrameSet != null && currentFrameSet.id > 2) {
                            progressBarForTimer.setMax(timerDelay);
                            progressBarForTimer.setProgress(0);
                            if (capturedPaths.size() < currentFrameSet.regions.size()) {
                                progressBarForTimer.setVisibility(View.VISIBLE);
                                countDownTimer.start();
                            }
                        }

                    }

                    // Moves the focus frame and number icon to the next empty region.
                    updateFrameNumber();

                }
            }, shutterCallback, filterConfig, 1, true);
        } else
            countDownTimer.start();
    }

    /**
     * Flash is offered only while isCameraBackForward() is true, matching the check in setFlash.
     */
    private void updateFlashVisibility() {
        if (mCameraView.isCameraBackForward())
            ivFlash.setVisibility(View.VISIBLE);
        else
            ivFlash.setVisibility(View.GONE);
    }

    /**
     * An empty filter command means there is nothing to scale, so the intensity slider is hidden
     * but keeps its space.
     */
    private void updateIntensityVisibility() {
        if (currentFilter.getCommand().equals(""))
            sbValue.setVisibility(View.INVISIBLE);
        else
            sbValue.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights region capturedPaths.size(); example: with 3 regions and 1 capture, region index
     * 1 is framed and its number shown, and once all are filled the icon resource becomes 0. Any
     * exception is printed and ignored.
     */
    private void updateFrameNumber() {
        try {

            if (capturedPaths.size() < currentFrameSet.regions.size())
                focusViewFrame.setFrame((StickerModel) currentFrameSet.regions.get(capturedPaths.size()));

            ivFrameNumber.setVisibility(View.VISIBLE);
            ivFrameNumber.setImageResource(currentFrameSet.regions.size() > capturedPaths.size() ? ((StickerModel) currentFrameSet.regions.get(capturedPaths.size())).numberIcon : 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyFilter() {

        // The string always starts with the beautify step, then exposure, then the filter command;
        // refreshFilter builds the same string.
        filterConfig = "@beautify face 1 480 640 " + exposureConfig + currentFilter.getCommand();
        mCameraView.setFilterWithConfig(filterConfig);

        // The label update is posted to the UI thread; hiding tv_msg first and restarting
        // messageTimer shows the new filter name for two seconds.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

				tv_msg.setVisibility(View.GONE);
				tv_msg.setText(currentFilter.label);
				messageTimer.start();
            }
        });
    }

    /**
     * Selects the timer icon for the current delay; setTimer does the same for the button it is
     * given.
     */
    private void updateTimerIcon() {

        if (timerDelay == 0)
            ivTimer.setImageResource(R.drawable.ic_timer_off);
        else if (timerDelay == 1000)
            ivTimer.setImageResource(2131231106);
        else if (timerDelay == 3000)
            ivTimer.setImageResource(2131231107);
        else if (timerDelay == 5000)
            ivTimer.setImageResource(2131231108);
    }

    /**
     * Configures the GL camera view, its creation callback, first tab choice, swipe gestures and
     * exposure slider; called from onViewCreated for each new view.
     */
    private void setupCamera() {
        // isFrontCamera holds the last isCameraBackForward() result stored by switchCamera; when
        // it is false the view is preset with presetCameraForward(false).
        if (!isFrontCamera)
            mCameraView.presetCameraForward(false);

        // These default sizes are overridden by setFullScreen on the next line and again by
        // setFrameMode after the surface exists.
        mCameraView.presetRecordingSize(480, 640);
        mCameraView.setPictureSize(2080, 2080, false);

        mCameraView.setZOrderMediaOverlay(true);
		setFullScreen(isFullScreen);

        //create gl-surface
        mCameraView.setOnCreateCallback(new org.wysaid.view.CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
				Log.i("libCGE_java", "view create OK");
				// The null check covers the callback arriving after the view is gone; setFrameMode
				// touches views, so it is posted to the UI thread, and applyFilter then loads the
				// filter into the new surface.
				if (mCameraView != null) {
					//set some parameters after the view is created
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setFrameMode(frameMode);
						}
					});

					final float rotation = mCameraView.getRotation();
					mCameraView.setRotation(rotation);

					applyFilter();
				}
			}
		});

		// Posted so it runs after the view is attached; the capture tab is shown first, so
		// currentTab is set before any other tab is chosen.
		mCameraView.post(new Runnable() {
			@Override
			public void run() {
				showTab(contCapture);
				// When the sticker setting's shown flag is set, the filter tab opens once
				// contFilter has been laid out; the listener removes itself and clears the flag,
				// so this happens only once.
				if (StickerSettings.getInstance().isShown()) {
					contFilter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
							contFilter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							StickerSettings.getInstance().setShown(false);
							showTab(contFilter);
						}
					});
				} else {
					showTab(contCapture);
				}
			}
		});

		// Tap shoots when capture-on-touch is on, left and right swipes step through filters, up
		// swipes change tabs, and down swipes switch cameras.
		mCameraView.setOnTouchListener(new SwipeGestureListener(getActivity()) {

			@Override
			public void onTap() {
				if (captureOnTouch) {
					CameraClassFrag.this.startCapture();
				}
			}

			@Override
			public void onSwipeLeft() {

				// Steps to the next filter and wraps; example: with 10 filters, index 9 goes to 0.
				// If the current filter is not in the array the index stays 0. Selection goes
				// through the adapter, whose listener applies the filter.
				int currentFilterIndex = 0;
				if (currentFilter == null) {
					currentFilter = filters[0];
				}

				for (int i = 0; i < filters.length; i++) {
					if (currentFilter == filters[i]) {
						currentFilterIndex = i < (filters.length - 1) ? i + 1 : 0;
						break;
					}
				}
				filterAdapter.selectAndNotify(currentFilterIndex);
				rvFilters.smoothScrollToPosition(currentFilterIndex);
			}

			@Override
			public void onSwipeRight() {
				// Steps to the previous filter and wraps; index 0 goes to the last, and a filter
				// not found in the array also selects the last.
				int currentFilterIndex = filters.length - 1;
				if (currentFilter == null) {
					currentFilter = filters[0];
				}
				for (int i = 0; i < filters.length; i++) {
					if (currentFilter == filters[i]) {
						currentFilterIndex = i != 0 ? i - 1 : filters.length - 1;
						break;
					}
				}
				filterAdapter.selectAndNotify(currentFilterIndex);
				rvFilters.smoothScrollToPosition(currentFilterIndex);

			}

			@Override
			public void onSwipeUp() {

				// From any other tab an up swipe returns to capture; from the capture tab it opens
				// the filter tab.
				if (currentTab != contCapture) {
					showTab(contCapture);
				} else if (currentTab != contFilter) {
					showTab(contFilter);
				}

			}

			@Override
			public void onSwipeDown() {
				switchCamera();
			}

		});

		// Restores the saved exposure before attaching the listener, so restoring does not rebuild
		// the filter.
		sbExposure.setProgress(exposureProgress);
		sbExposure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				exposureProgress = progress;
				// Progress 50 gives "@adjust exposure 0.5 ", with the space that separates it from the
				// filter that follows.
				exposureConfig = "@adjust exposure " + progress / 100f + " ";
				refreshFilter();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	/**
	 * Switches between the capture, filter, frames and live-sticker panels and records the choice
	 * in currentTab.
	 */
	private void showTab(View view) {

		// The first call, with no tab yet, resets to the capture layout whatever view is passed,
		// but still stores that view as currentTab.
		if (currentTab == null) {
			animationHelper.hide(contFilter, null);
			animationHelper.hide(contFrames, null);
			animationHelper.hide(contLiveSticker, null);
			animationHelper.show(ivFilter, null);
			ivFilter.setVisibility(View.VISIBLE);
			animationHelper.show(contCapture, null);
		} else {
			if (view == contCapture) {
				animationHelper.hide(currentTab, null);
				animationHelper.show(contCapture, null);
				animationHelper.show(ivFilter, null);
				ivFilter.setVisibility(View.VISIBLE);
			} else if (view == contFilter) {
				// The filter panel opens without hiding the current tab; only the filter button is
				// hidden, which the capture branch shows again.
				animationHelper.hide(ivFilter, null);
				ivFilter.setVisibility(View.GONE);
				animationHelper.show(contFilter, null);
			} else if (view == contFrames) {
				animationHelper.hide(currentTab, null);
				animationHelper.show(contFrames, null);
			} else if (view == contLiveSticker) {
				animationHelper.hide(currentTab, null);
				animationHelper.show(contLiveSticker, null);
			}
		}

		// handleBack and onSwipeUp compare against this value.
		currentTab = view;
	}

	private void switchCamera() {
		mCameraView.switchCamera();
		// Stores the view's camera direction so setupCamera can restore it when the view is
		// rebuilt.
		isFrontCamera = mCameraView.isCameraBackForward();
		updateFlashVisibility();
	}

	//调用onPause时，把view也pause掉
	@Override
	public void onPause() {
		if (mCameraView != null) {
			// The shared camera is stopped and the view released before super.onPause.
			CameraInstance.getInstance().stopCamera();
			Log.i("libCGE_java", "activity onPause...");
			mCameraView.release(null);
			mCameraView.onPause();
		}
		super.onPause();
	}

	//调用onResume时，把view也resume掉
	@Override
	public void onResume() {
		super.onResume();
		// Resumes the GL view that onPause paused.
		mCameraView.onResume();
	}

	//onViewCreated
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The list is cleared, not replaced, since it is created once in onCreate and keeps the
		// same reference.
		capturedPaths.clear();
		currentTab = null;
		ivTimer.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));

		if (exposureVisible)
			sbExposure.setVisibility(View.VISIBLE);
		else
			sbExposure.setVisibility(View.GONE);

		setupCamera();
		updateIntensityVisibility();
		rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

		// Adapters are built once and reused when the view is recreated; only the RecyclerViews
		// are new.
		if (filterAdapter == null) {
			filterAdapter = new FilterAdapter(getActivity(), progressBar, filters, new FilterListener() {
				@Override
				public void onItemSelected(Object object) {
					final FilterItem item = (FilterItem) object;
					// Resets the outgoing filter and applies the chosen one. Setting the slider to
					// 100 goes through filterIntensityListener, which sends 1.0 if the new
					// filter's intensity differs, and the following line records 1.0 either way.
					currentFilter.reset();
					currentFilter = item;
					applyFilter();
					sbValue.setProgress(100);
					currentFilter.intensity = 1.0f;
					updateIntensityVisibility();
				}
			});
		}
		rvFilters.setAdapter(filterAdapter);
		OverScrollDecoratorHelper.setUpOverScroll(rvFilters, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

		rvFrames.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		if (frameAdapter == null) {
			frameAdapter = new LayoutDefAdapterCamera(getActivity(), frameSets, new FilterListener() {
				@Override
				public void onItemSelected(Object object) {
					// A new frame set starts with no captures, so the first region is highlighted
					// again.
					capturedPaths.clear();
					currentFrameSet = (LayoutDefItem) object;
					updateFrameNumber();
				}
			});
		}
		rvFrames.setAdapter(frameAdapter);
		OverScrollDecoratorHelper.setUpOverScroll(rvFrames, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

		ibCameraSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchCamera();
			}
		});

		ibMoreOptions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showMoreOptions();
			}
		});

		updateTimerIcon();
		updateFrameNumber();
		sbValue.setOnSeekBarChangeListener(filterIntensityListener);
		ivCapture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startCapture();
			}
		});

		// A nonzero static delay from an earlier instance re-arms the timer and builds a countdown
		// of that length.
		if (timerDelay != 0) {
			timerEnabled = true;
			createCountDown();
		}

		tv_msg.setVisibility(View.INVISIBLE);
	}

	/**
	 * Public entry point that runs the same capture path as the capture button.
	 */
	public void takePhoto() {
		startCapture();
	}

	/**
	 * Back first returns to the capture tab and pops the fragment only when already there.
	 */
	public void handleBack() {
		if (currentTab != contCapture)
			showTab(contCapture);
		else
			getParentFragmentManager().popBackStack();
	}

	/**
	 * Full-screen mode tints the toolbar buttons with the full-screen colour and normal mode tints
	 * them black; the slides button uses MULTIPLY while the others use SRC_ATOP.
	 */
	public void updateToolbarColors() {
		if (isFullScreen) {
			ibCameraSwitch.setColorFilter(getResources().getColor(R.color.camera_tool_bar_fullscreen), PorterDuff.Mode.SRC_ATOP);
			ibGallery.setColorFilter(getResources().getColor(R.color.camera_tool_bar_fullscreen), PorterDuff.Mode.SRC_ATOP);
		} else {
			ibGallery.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
			ibCameraSwitch.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
		}

		ibMoreOptions.setColorFilter(getResources().getColor(isFullScreen ? R.color.camera_tool_bar_fullscreen : R.color.black), PorterDuff.Mode.SRC_ATOP);
		ibSLides.setColorFilter(getResources().getColor(isFullScreen ? R.color.camera_tool_bar_fullscreen : R.color.black), PorterDuff.Mode.MULTIPLY);
	}

	/**
	 * Flips the static flag read by onTap and sets the button's icon to match.
	 */
	public void toggleCaptureOnTouch(View v) {
		ImageButton ivCaptureOnTouch = (ImageButton) v;
		captureOnTouch = !captureOnTouch;

		if (captureOnTouch) {
			ivCaptureOnTouch.setImageResource(2131231111);
		} else {
			ivCaptureOnTouch.setImageResource(2131231112);
		}
	}

	/**
	 * Rebuilds the same config as applyFilter without showing the filter name.
	 */
	public void refreshFilter() {
		filterConfig = "@beautify face 1 480 640 " + exposureConfig + currentFilter.getCommand();
		mCameraView.setFilterWithConfig("@beautify face 1 480 640 " + exposureConfig + currentFilter.getCommand());
	}

	/**
	 * Routes clicks by view id; the gallery button and every close or back button go to
	 * handleBack, and the gallery image opens the gallery screen.
	 */
	@OnClick
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivGallery:
				((MainActivity) getActivity()).openScreen("GALLERY");
				break;
			case R.id.ivSwitchCamera:
				switchCamera();
				break;
			case R.id.ib_gallery:
				handleBack();
				break;
			case R.id.ivBack:
				handleBack();
				break;
			case R.id.ivCloseFilter:
				handleBack();
				break;
			case R.id.ivCloseFrames:
				handleBack();
				break;
			case R.id.ivCapture:
				startCapture();
				break;
			case R.id.ivCloseLiveStickers:
				handleBack();
				break;
			case R.id.ib_slides:
				showSlideOptions();
				break;
			case R.id.ivFilter:
				showTab(contFilter);
				break;
			case R.id.ivFlash:
				setFlash(view);
				break;
			case R.id.ivTimer:
				setTimer(view);
				break;
			default:
				break;
		}
	}

	/**
	 * Mode 0 and 1 use the normal preview and mode 2 full screen, each with its own slides icon;
	 * the mode also indexes frameSets, so a mode with no matching item throws here.
	 */
	public void setFrameMode(final int mode) {
		frameMode = mode;

		// The shared camera is reset before the preview size changes.
		CameraInstance.getInstance().resetCamera();

		switch (frameMode) {
			case 0:
				setFullScreen(false);
				ibSLides.setImageDrawable(getResources().getDrawable(2131231123));
				break;
			case 1:
				setFullScreen(false);
				ibSLides.setImageDrawable(getResources().getDrawable(2131231127));
				break;
			case 2:
				setFullScreen(true);
				ibSLides.setImageDrawable(getResources().getDrawable(2131231128));
				break;
		}

		// Changing the layout discards captures for the old one and highlights the first region of
		// the new set.
		capturedPaths.clear();
		currentFrameSet = (LayoutDefItem) frameSets.get(frameMode);

		updateFrameNumber();

		if (slidesPopup != null) {
			slidesPopup.dismiss();
		}
	}

	/**
	 * Chooses 480x640 normally and 720x1280 in full screen, calls CameraUtils.prepare first in
	 * full-screen mode, and sets the view to fill its parent only in full screen.
	 */
	public void setFullScreen(boolean fullScreen) {
		isFullScreen = fullScreen;

		Point size = new Point(480, 640);

		boolean lockAspect = false;
		if (isFullScreen) {
			CameraUtils.prepare(getActivity());
			size = new Point(720, 1280);
		}

		mCameraView.setPictureSize(size.x, size.y, lockAspect);
		mCameraView.setFitFullView(isFullScreen);

		updateToolbarColors();
	}

	/**
	 * Loads the data the view setup needs: the filter presets with the first as current, the first
	 * frame group's layouts with the first as current set, and an empty capture list.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageHelper = BitmapLoader.getInstance();
		animationHelper = AnimationHelper.getInstance();
		filters = EffectPresets.FILTERS;
		currentFilter = filters[0];
		handler = new Handler();
		FrameGroup frames = (FrameGroup) FrameStorage.getInstance().load(getActivity()).frames.get(0);
		frameSets = frames.frames;
		currentFrameSet = (LayoutDefItem) frameSets.get(0);
		capturedPaths = new ArrayList();
	}

	/**
	 * Toggles the exposure slider and its icon. The config is reset to zero exposure while
	 * exposureProgress and the slider keep their position, and refreshFilter reloads the filter.
	 */
	public void setExposure(final View v) {
		ImageButton ivExposure = (ImageButton) v;

		if (sbExposure.getVisibility() == View.GONE || sbExposure.getVisibility() == View.INVISIBLE) {
			sbExposure.setVisibility(View.VISIBLE);
			exposureVisible = true;
			ivExposure.setImageDrawable(getResources().getDrawable(2131231039));
		} else {
			sbExposure.setVisibility(View.GONE);
			exposureVisible = false;
			ivExposure.setImageDrawable(getResources().getDrawable(2131231040));
		}

		exposureConfig = "@adjust exposure 0 ";

		sbExposure.setProgress(exposureProgress);
		refreshFilter();
	}

	/**
	 * Cycles flash modes on the camera for which isCameraBackForward() is true; a mode the camera
	 * refuses is skipped by calling itself for the next one.
	 */
	public void setFlash(final View v) {
		ImageButton flashButton = (ImageButton) v;
		if (mCameraView.isCameraBackForward()) {
			flashMode = flashModes[flashIndex];
			boolean flashEnable = mCameraView.setFlashLightMode(flashMode);
			flashIndex++;
			// Example: after "red-eye", index 4 becomes 5 and 5 % 5 wraps to 0, so "auto" comes
			// next.
			flashIndex = flashIndex % flashModes.length;

			if (!flashEnable) {
				setFlash(v);
				return;
			}

			switch (flashMode) {
				case "on":
					flashButton.setImageResource(R.drawable.ic_flash_on);
					break;
				case "off":
					flashButton.setImageResource(R.drawable.ic_flash_off);
					break;
				case "red-eye":
					flashButton.setImageResource(R.drawable.ic_flash_eye);
					break;
				case "auto":
					flashButton.setImageResource(R.drawable.ic_flash_auto);
					break;
				case "torch":
					flashButton.setImageResource(R.drawable.ic_flash_torch);
					break;
			}

			// The toast shows the raw mode string that was accepted.
			Toast.makeText(getActivity(), flashMode, Toast.LENGTH_SHORT).show();
		} else {
			// For the other camera, flash is not set; an icon is shown and the user is told only
			// the back camera has flash.
			flashButton.setImageResource(2131231070);
			Toast.makeText(getActivity(), "Only back camera flash is available", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Each press advances 0 → 1000 → 3000 → 5000 → 0 ms and rebuilds the countdown so its length
	 * matches the new delay.
	 */
	public void setTimer(final View v) {


		if (timerDelay == 0) {
			timerEnabled = true;
			timerDelay = 1000;
		} else if (timerDelay == 1000) {
			timerEnabled = true;
			timerDelay = 3000;
		} else if (timerDelay == 3000) {
			timerEnabled = true;
			timerDelay = 5000;
		} else if (timerDelay == 5000) {
			timerEnabled = false;
			timerDelay = 0;
		}
		createCountDown();

		ImageButton ivTimer = (ImageButton) v;

		if (timerDelay == 0) {
			ivTimer.setImageResource(R.drawable.ic_timer_off);
		} else if (timerDelay == 1000) {
			ivTimer.setImageResource(2131231106);
		} else if (timerDelay == 3000) {
			ivTimer.setImageResource(2131231107);
		} else if (timerDelay == 5000) {
			ivTimer.setImageResource(2131231108);
		}
	}


	/** The countdown of the armed timer; a shot is taken when it ends. */
	private void createCountDown() {
		countDownTimer = new CountDownTimer(timerDelay, 1) {

			// Shows a rising count, not time left; example: with 3000 ms, 2500 ms left gives
			// 500/1000 + 1 = 1 and 800 ms left gives 2200/1000 + 1 = 3.
			public void onTick(long millisUntilFinished) {

				tv_msg.setVisibility(View.VISIBLE);
				tv_msg.setText("" + ((int) (timerDelay - millisUntilFinished) / 1000 + 1));

			}

			public void onFinish() {

				// Cleared first so that startCapture takes the picture instead of restarting the
				// countdown.
				timerEnabled = false;

				// Skips the capture when the fragment is no longer attached to an activity.
				if (getActivity() != null) {
					startCapture();
					progressBarForTimer.setVisibility(View.GONE);
				}

			}
		};
	}

	/**
	 * Only one popup is shown at a time: the options popup is dismissed, and the slides popup is
	 * built once on first use and re-shown after that.
	 */
	public void showSlideOptions() {

		if (moreOptionsPopup != null) {
			moreOptionsPopup.dismiss();
		}

		if (slidesPopup == null) {

			slidesPopup = new OptionsPopup(getActivity())
					.setLayout(R.layout.frame_slide_options)
					.setStyle(1)
					.setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_black))
					.setAnchor(ibSLides)
					.setEnterTranslation(0, 1000, -600f, 100.0f, -50.0f, 50.0f, 0f)
					.setEnterScale(1000, 0.3f, 1f)
					.setExitTranslation(0, 500, -50.0f, 800f)
					.setExitAlpha(1000, 1.0f, 0.0f)
					.setOutsideTouchable(true)
					.setFocusable(false)
					.setOffset(24, 24)
					.setOutsideColor(getActivity().getResources().getColor(R.color.outside_color_trans))
					.show();
		} else {
			slidesPopup.show();
		}
	}

	/**
	 * Mirror of showSlideOptions: dismisses the slides popup and builds the options popup anchored
	 * to ibMoreOptions only once.
	 */
	public void showMoreOptions() {

		if (slidesPopup != null) {
			slidesPopup.dismiss();
		}

		if (moreOptionsPopup == null) {

			moreOptionsPopup = new OptionsPopup(getActivity())
					.setLayout(R.layout.camera_setting_more_options)
					.setStyle(1)
					.setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_black))
					.setAnchor(ibMoreOptions)
					.setEnterTranslation(0, 450, 500.0f, 0.0f)
					.setExitTranslation(0, 500, -50.0f, 800f)
					.setExitAlpha(1000, 1.0f, 0.0f)
					.setOutsideTouchable(true)
					.setFocusable(false)
					.setOffset(24, 24)
					.setOutsideColor(getActivity().getResources().getColor(R.color.outside_color_trans))
					.show();
		} else {
			moreOptionsPopup.show();
		}
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Turns on the ad area of whichever known host activity this fragment is in.
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).setAdVisible(true);
		} else if (getActivity() instanceof SubActivity) {
			((SubActivity) getActivity()).setAdVisible(true);
		}

		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.frag_camera, container, false);
		// Binding must finish before onViewCreated, which uses the bound views.
		ButterKnife.bind(this, view);

		return view;
	}
}
