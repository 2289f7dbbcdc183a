/*
 * Drives a photo editing screen that shows a source image on a GL surface. The user can apply a
 * filter effect with an intensity bar, paint brush strokes, add stickers and text, and run
 * enlarge, slim and nose steps through JNILibCurve; copies of the working image go to crop, adjust
 * and beauty tools, whose results are reloaded on resume. currentBitmap is the working image:
 * setBitmap replaces it and first copies the old one into undoBitmap for a one-step undo, while
 * originalBitmap is kept for reset and face detection. switchTool swaps panels. The done button
 * either commits the open panel into currentBitmap or, from the main toolbar, saves the rendered
 * result, opens sharing and shows the interstitial ad if one is loaded. The EditState and
 * CropState singletons carry flags across the trip to a tool.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.activities.BlemishActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.ShareActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;
import com.BribeNor.FaceBlemishesRemoval.customViews.GraffitiView;
import com.BribeNor.FaceBlemishesRemoval.customViews.StartPointSeekBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hito.face.stretch.JNILibCurve;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.BrushAdapter;
import app.ui.FilterAdapter;

import base.NavigationHost;

import crop.CropState;

import data.BrushData;
import data.EditState;

import face.FaceFinder;

import filters.FilterData;
import app.effects.FilterItem;

import listeners.RecyclerItemClickListener;

import org.wysaid.view.ImageGLSurfaceView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.bitmap.FilterListener;
import utils.StorageHelper;

/**
 * stickerView, contSticker, contText, vpSticker, bitmapLoader and the text and panel helpers used
 * below are not declared here and come from the StickerFragment parent.
 */
public class StaticImageEditFrag
        extends StickerFragment {
    /**
     * Static so that the path of the image handed to an external tool is still there when onResume
     * reloads it on return.
     */
    static String tempPath;
    /**
     * The decoded source image, kept for reset, face detection and the sticker face scan. It is
     * replaced only by setSourceImage and recycled in onDestroy.
     */
    private Bitmap originalBitmap;
    /**
     * The committed working image shown in ivMain. setBitmap owns its replacement and recycles the
     * previous one.
     */
    private Bitmap currentBitmap;
    /**
     * The image as it was before the last setBitmap, which gives one step of undo.
     */
    private Bitmap undoBitmap;
    private Bitmap backupBitmap;
    /**
     * The latest enlarge, slim or nose preview, always recomputed from currentBitmap. saveAndShare
     * commits it while the face panel is open.
     */
    private Bitmap faceBitmap;
    /**
     * A copy of originalBitmap made by detectFaces.
     */
    private Bitmap cropBitmap;
    /**
     * The image read back from a tool's output by loadImage.
     */
    private Bitmap loadedBitmap;
    /**
     * The flattened sticker layer taken from stickerView when the sticker panel is committed.
     */
    private Bitmap stickerBitmap;
    /**
     * The brush canvas taken from graffitiView when the brush panel is committed.
     */
    private Bitmap brushBitmap;
    private FilterItem currentFilter;
    /**
     * Cloning an array is shallow, so these FilterItem objects are the ones in
     * FilterData.editFilters, and changes to them show there too. The effect picker edits only
     * element 0.
     */
    private FilterItem[] filterList;
    /**
     * Reused across applyFilterConfig calls, and emptied at the start of each call.
     */
    private StringBuilder configBuilder;
    /**
     * The command of the picked effect. It is reapplied whenever the surface or the image changes
     * and stays null until an effect is picked.
     */
    private String filterConfig;
    /**
     * The last intensity set, which onBackPressedAction applies again with filterConfig.
     */
    private float filterIntensity = 1.f;
    private int brushIndex;
    private int brushSize;
    /**
     * Scaled brush stamps that graffitiView draws with. Entries are added on each view creation
     * and are freed only in onDestroy.
     */
    private ArrayList<Bitmap> brushBitmaps = new ArrayList<>();

    private String sourcePath;
    private String destinationPath;
    /**
     * Flips on every undo tap and only chooses which undo icon is shown.
     */
    boolean undoToggled;
    private FilterAdapter filterAdapter;
    private BrushAdapter brushAdapter;
    /**
     * The tag values stored on contFace so that the sbFace listener knows which step to run again.
     */
    public final String enlargeTag = "enlarge";
    public final String slimTag = "slim";
    public final String noseTag = "nose";
    private Handler handler;
    /**
     * The measured size of flMain. It stays null until waitForLayout has run, and fitViewToImage
     * cannot work without it.
     */
    private Point viewSize;
    /**
     * True once the current GL surface exists. Until then images are not pushed to ivMain
     * directly.
     */
    private boolean surfaceReady;
    private Toast backToast;
    /**
     * Set by the first back press on the main toolbar and cleared by backResetTask, which gives a
     * press-twice-to-leave window.
     */
    private boolean backPressed;
    /**
     * The instance created in onViewCreated. noseFace uses it again instead of making a new one.
     */
    JNILibCurve faceCurve;
    boolean faceDetected;
    @BindView(R.id.flMain)
    View flMain;
    @BindView(R.id.progressBar)
    AVLoadingIndicatorView progressBar;
    @BindView(R.id.ivMain)
    ImageGLSurfaceView ivMain;
    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;
    @BindView(R.id.rvBrushes)
    RecyclerView rvBrushes;
    @BindView(R.id.graffitiview)
    GraffitiView graffitiView;
    @BindView(R.id.ivStickerImageView)
    ImageView ivStickerImageView;
    @BindView(R.id.seekBarsCont)
    View seekBarsCont;
    @BindView(R.id.sbValue)
    StartPointSeekBar sbValue;
    @BindView(R.id.sbFace)
    StartPointSeekBar sbFace;
    @BindView(R.id.adjust)
    Button btnadjust;
    @BindView(R.id.body)
    Button btnbody;
    @BindView(R.id.beauty)
    Button btnbeauty;
    @BindView(R.id.sticker)
    Button btnsticker;
    @BindView(R.id.brush)
    Button btnbrush;
    @BindView(R.id.effects)
    Button btneffects;
    @BindView(R.id.crop)
    Button btncrop;
    @BindView(R.id.contBrush)
    RelativeLayout contBrush;
    @BindView(R.id.contBrushActionbar)
    RelativeLayout contBrushActionbar;
    @BindView(R.id.contUndoRedo)
    RelativeLayout contUndoRedo;
    @BindView(R.id.contFace)
    RelativeLayout contFace;
    @BindView(R.id.ivCompare)
    ImageView ivCompare;
    @BindView(R.id.fabBack)
    ImageView fabBack;
    @BindView(R.id.fabDone)
    ImageView fabDone;
    @BindView(R.id.fabtextDone)
    FloatingActionButton fabtextDone;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.bottomTools)
    HorizontalScrollView bottomTools;
    @BindView(R.id.undo)
    ImageView undo;
    @BindView(R.id.reset)
    ImageView reset;
    @BindView(R.id.ivBrushUndo)
    ImageView ivBrushUndo;
    /**
     * Set by AdLoadCallback and cleared by AdShowCallback. It is null whenever no loaded ad is
     * waiting to be shown.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Packs the source and destination paths under the keys that onCreate reads back. A null destination
     * puts the screen in standalone mode, where back press and save follow the share and done
     * paths.
     */
    public static Bundle createArgs(String sourcePath, String destinationPath) {
        Bundle args = new Bundle();
        args.putString("SELECTED_IMAGES", sourcePath);
        args.putString("destination", destinationPath);
        return args;
    }

    /**
     * Empties the command and resets the intensity of every item, so the next applyFilterConfig
     * builds an empty config.
     */
    private void resetFilters() {
        for (FilterItem filter : filterList) {
            filter.setConfig("");
            filter.resetIntensity();
        }
    }

    private void setTitleRes(boolean isMain, int textRes) {
        setTitleText(isMain, getString(textRes));
    }

    /**
     * isMain only chooses which of two back icons fabBack shows.
     */
    private void setTitleText(boolean isMain, String text) {
        tvTitle.setText(text);
        fabBack.setImageResource(isMain ? 2131231042 : 2131230906);
    }

    /**
     * Shows a copy of undoBitmap through setBitmap, which first saves the current image as the new
     * undoBitmap. Repeated taps therefore alternate between the last two images. The icon flag
     * flips even when there is nothing to undo.
     */
    public void toggleUndo() {
        undoToggled = !undoToggled;
        if (undoBitmap != null && !undoBitmap.isRecycled ()) {
            undo.setImageDrawable(undoToggled ?
                    getResources().getDrawable(2131231290) : getResources().getDrawable(2131231390));
            setBitmap(undoBitmap.copy(undoBitmap.getConfig(), true));
        }

    }

    /**
     * Reads the paths packed by createArgs and starts the first ad request. filterList must exist
     * before onViewCreated, because setSourceImage and the effect picker read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // Arguments are required, because getArguments() returns null when none were set and this
        // line would then throw.
        sourcePath = getArguments().getString("SELECTED_IMAGES");
        handler = new Handler();
        filterList = FilterData.editFilters.clone();
        currentFilter = filterList[0];
        resetFilters();
        destinationPath = getArguments().getString("destination");
        
        loadAd(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets the host activity refresh its ad visibility before inflation. Other host types skip
        // this step.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateAdVisibility();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).updateAdVisibility();
        }
        View view = inflater.inflate(R.layout.fragment_edit, container, false);
        // Fills the @BindView fields and wires the @OnClick handler. No bound view can be used
        // before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        if (faceBitmap != null && !faceBitmap.isRecycled()) {
            faceBitmap.recycle();
        }
        if (cropBitmap != null && !cropBitmap.isRecycled()) {
            cropBitmap.recycle();
        }
        if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
            stickerBitmap.recycle();
        }
        // Walks from the end so that each removal does not shift the indexes still to be visited.
        for (int i = brushBitmaps.size(); i > 0; i--) {
            brushBitmaps.get(i - 1).recycle();
            brushBitmaps.remove(i - 1);
        }
        brushBitmaps.clear();

        System.gc();

    }

    @Override
    public void onDestroyView() {
        ivMain.release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // ivMain is null when the view was never bound.
        if (ivMain != null) {
            ivMain.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (ivMain != null) {
            ivMain.onResume();
        }
        // Reload the saved image after returning from the adjust, beauty or crop tool.
        if (EditState.getInstance().isAdjustOpened() || EditState.getInstance().isBeautyOpened()
                || CropState.getInstance().isCropOpened()) {
            if (tempPath != null) {
                loadImage(tempPath);
            }
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(true, R.string.edit);
        // Each view creation gets a new surface, which reports readiness through the callback
        // below.
        surfaceReady = false;
        getResources().getDrawable(2131230816).setColorFilter(getResources().getColor(R.color.app_normal_color_code), PorterDuff.Mode.SRC_ATOP);
        if (undoBitmap != null) {
            undoBitmap.isRecycled();
        }
        undo.setColorFilter(getResources().getColor(R.color.app_normal_color_code), PorterDuff.Mode.SRC_ATOP);
        reset.setColorFilter(getResources().getColor(R.color.app_normal_color_code), PorterDuff.Mode.SRC_ATOP);
        ivBrushUndo.setColorFilter(getResources().getColor(R.color.app_normal_color_code), PorterDuff.Mode.SRC_ATOP);
        fabDone.setTag("done");
        graffitiView.setVisibility(View.GONE);
        // The surface is created asynchronously and cannot take an image before that.
        // setSourceImage and loadImage push to it only when surfaceReady is true, and this
        // callback shows originalBitmap and any chosen filter once the surface exists.
        ivMain.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            public void surfaceCreated() {
                surfaceReady = true;
                ivMain.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
                ivMain.setImageBitmap(originalBitmap);
                if (filterConfig != null) {
                    ivMain.setFilterWithConfig(filterConfig);
                }
            }
        });
        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The fragment keeps its fields when its view is recreated, so the adapter is built only
        // once.
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter(getActivity(), progressBar, FilterData.effectFilters.clone(), new FilterListener() {
                // Copies the picked effect's command and intensity range into filterList[0]
                // instead of replacing the item, so the intensity listener and applyFilterConfig
                // keep using the same object.
                public void onItemSelected(Object item) {
                    FilterItem selected = (FilterItem) item;
                    currentFilter.setConfig(selected.getCommand());
                    filterConfig = currentFilter.getCommand();
                    currentFilter.params = selected.params;
                    currentFilter.minIntensity = selected.minIntensity;
                    currentFilter.maxIntensity = selected.maxIntensity;
                    currentFilter.defaultIntensity = selected.defaultIntensity;
                    filterIntensity = selected.defaultIntensity;
                    currentFilter.resetIntensity();
                    updateSeekBar();
                    ivMain.setFilterWithConfig(filterConfig);
                    setSeekBarVisible(true);
                }
            });

            filterAdapter.darkText = false;
        }
        rvFilters.setAdapter(filterAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(rvFilters, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(bottomTools);
        OverScrollDecoratorHelper.setUpOverScroll(vpSticker);
        brushSize = getResources().getDimensionPixelOffset(R.dimen.brush_size);
        // Each brush resource is decoded and scaled to a square of brush_size pixels. This runs on
        // every view creation, so brushBitmaps grows until onDestroy frees it.
        for (int i = 0; i < BrushData.getBrushResources().size(); i++) {
            brushBitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), BrushData.getBrushResources().get(i)), brushSize, brushSize, true));
        }
        graffitiView.setBrushList(brushBitmaps);
        // Restores the brush that was chosen before the view was recreated.
        graffitiView.setActiveBrush(brushIndex);
        rvBrushes.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if (brushAdapter == null) {
            brushAdapter = new BrushAdapter(getActivity(), BrushData.getBrushItems());
        }
        rvBrushes.setAdapter(brushAdapter);
        rvBrushes.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rvBrushes, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View v, int position) {
                brushIndex = position;
                brushAdapter.setSelectedPosition(brushIndex);
                graffitiView.setActiveBrush(brushIndex);
            }

            public void onLongItemClick(View v, int position) {
            }
        }));
        sbValue.setOnSeekBarChangeListener(seekBarListener);
        sbValue.setThumbColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // Must run before the face check below, which copies originalBitmap and would throw if it
        // were still null.
        setSourceImage(sourcePath);
        sbFace.setOnSeekBarChangeListener(new StartPointSeekBar.OnValueChangeListener() {
            public void onStopTrackingTouch(StartPointSeekBar seekBar, float val) {
            }

            // The tag is set only by an enlarge, slim or nose call that passed the face check
            // while the panel was hidden. A null tag would throw in this string switch.
            public void onProgressChanged(StartPointSeekBar seekBar, float val) {
                String tag = (String) contFace.getTag();
                switch (tag) {
                    case "enlarge":
                        enlargeFace((int) val);
                        return;

                    case "slim":
                        slimFace((int) val);
                        return;

                    case "nose":
                        noseFace((int) val);
                       
                }

            }
        });
        sbFace.setThumbColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // Face detection runs once here on the original. Enlarge, slim and nose detect again on
        // every change, on the image as it is then.
        faceCurve = JNILibCurve.f();
        faceDetected = faceCurve.i(getActivity(), originalBitmap.copy(originalBitmap.getConfig(), true));
        // A pending flag set elsewhere opens one tool automatically, and only the first flag found
        // is handled and cleared. Beauty and body are clicked from a one-shot layout listener, so
        // their click waits for the first layout pass; brush and sticker are clicked at once.
        if (EditState.getInstance().isBeautyPending()) {
            btnbeauty.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    btnbeauty.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    EditState.getInstance().setBeautyPending(false);
                   btnbeauty.performClick();
                }
            });
        } else if (EditState.getInstance().isBrushPending()) {
            btnbrush.performClick();
            EditState.getInstance().setBrushPending(false);
        } else if (EditState.getInstance().isStickerPending()) {
            btnsticker.performClick();
            EditState.getInstance().setStickerPending(false);
        } else if (EditState.getInstance().isBodyPending()) {
            btnbody.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    btnbody.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    EditState.getInstance().setBodyPending(false);
                    btnbody.performClick();
                }
            });
            
        }
    }

    /**
     * Puts the committed image and filter back into ivMain, which drops any unsaved face preview,
     * and clears brush strokes. Inside a panel it returns to the main toolbar. On the main toolbar
     * it finishes the activity when a destination was given, pops to a PhotoViewFragment if one
     * exists, or else asks for a second press.
     */
    public void onBackPressedAction() {
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            ivMain.setImageBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
        }
        if (filterConfig != null) {
            ivMain.setFilterWithConfig(filterConfig);
            ivMain.setFilterIntensity(filterIntensity);
        }
        if (graffitiView != null) {
            graffitiView.clearDrawing();
        }
        if (bottomTools.getVisibility() != View.VISIBLE) {
            switchTool(bottomTools);
        } else {
            PhotoViewFragment photoFragment = (PhotoViewFragment) getActivity().getSupportFragmentManager().findFragmentByTag(PhotoViewFragment.class.getName());
            if (destinationPath != null) {
                getActivity().finish();
            } else {
                if (photoFragment != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    if (backToast == null) {
                        backToast = Toast.makeText(getActivity(), R.string.pressBackAgainToLeaveThisPage, Toast.LENGTH_SHORT);
                    }
                    backToast.show();
                    if (backPressed) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        backPressed = true;
                    }
                    // Each press schedules a reset 2000 ms later. For example, a press at 0 ms
                    // sets backPressed and a press at 1500 ms pops. A press at 2100 ms comes after
                    // the first reset and only sets the flag again.
                    handler.postDelayed(backResetTask, 2000);
                }
            }
        }
    }

    private Runnable backResetTask = new Runnable() {
        public void run() {
            backPressed = false;
        }
    };

    /**
     * Does nothing when originalBitmap is missing or recycled.
     */
    public void resetImage() {
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            setBitmap(originalBitmap.copy(originalBitmap.getConfig(), true));
            // setBitmap has just stored the image from before the reset in undoBitmap. Recycling
            // it means toggleUndo skips it, so a reset cannot be undone.
            if (undoBitmap != null && !undoBitmap.isRecycled()) {
                undoBitmap.recycle();
                undo.setImageDrawable(getResources().getDrawable(2131231390));
                undo.setColorFilter(getResources().getColor(R.color.app_normal_color_code), PorterDuff.Mode.SRC_ATOP);
            }
            reset.setColorFilter(getResources().getColor(R.color.app_normal_color_code), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Loads an image returned by an external tool. The open flags are cleared first so onResume does not
     * load the same file again.
     */
    public void loadImage(String path) {
        try {
            EditState.getInstance().setAdjustOpened(false);
            EditState.getInstance().setBeautyOpened(false);
            CropState.getInstance().setCropOpened(false);
            sourcePath = path;
            if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
                loadedBitmap.recycle();
            }
            loadedBitmap = bitmapLoader.loadBitmap(path, 2000, 2000);
            // With no surface yet, nothing is shown. loadedBitmap is kept and currentBitmap stays
            // the old image.
            if (surfaceReady) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Goes through setBitmap, so the image from before the tool becomes the
                        // undo step.
                        setBitmap(loadedBitmap.copy(loadedBitmap.getConfig(), true));
                        if (viewSize == null) {
                            waitForLayout(flMain);
                        } else {
                            fitViewToImage(flMain);
                        }
                    }
                }, 500);
            }

        } catch (Exception e) {
            return;
        }

    }

    /**
     * Replaces originalBitmap and resets currentBitmap to a copy of it without touching undo, then
     * clears every filter setting. The layout is fitted now if flMain has been measured, or else
     * after its first layout.
     */
    public void setSourceImage(String path) {
        sourcePath = path;
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        originalBitmap = bitmapLoader.loadBitmap(path, 2000, 2000);
        currentBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        if (viewSize == null) {
            waitForLayout(flMain);
        } else {
            fitViewToImage(flMain);
        }
        // Runs only when a surface already exists. On first view creation the surface callback
        // shows originalBitmap instead.
        if (surfaceReady) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    ivMain.setImageBitmap(originalBitmap);
                    applyFilterConfig();
                }
            }, 500);
        }
        // resetFilters has emptied every command, so applyFilterConfig sends an empty config to
        // ivMain.
        resetFilters();
        applyFilterConfig();
    }

    /**
     * Rebuilds the preview from a fresh copy of currentBitmap at each level instead of building on
     * the last preview. A change from 6 to 10 therefore gives the level-10 result of the committed
     * image. The first call that passes the check opens the face panel with a 0 to 20 range
     * starting at 6 and tags it enlarge. When the check fails, a toast is shown and faceBitmap
     * holds an unchanged copy. Nothing is committed until saveAndShare.
     */
    public void enlargeFace(int level) {
        if (faceBitmap != null && !faceBitmap.isRecycled()) {
            faceBitmap.recycle();
        }
        faceBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        JNILibCurve curve = JNILibCurve.f();
        if (!faceBitmap.isRecycled()) {
            if ((curve.i(getActivity(), faceBitmap.copy(faceBitmap.getConfig(), true)))) {
                if (contFace.getVisibility() == View.GONE) {
                    setTitleRes(false, R.string.enlarge);
                    contUndoRedo.setVisibility(View.GONE);
                    bottomTools.setVisibility(View.GONE);
                    contFace.setVisibility(View.VISIBLE);
                    contFace.setTag(enlargeTag);
                    sbFace.setRange(0, 20, 6);
                    sbFace.setProgress(6);
                }
                faceBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
                faceBitmap = curve.a(getActivity(), faceBitmap.copy(faceBitmap.getConfig(), true), level, false);

                ivMain.setImageBitmap(faceBitmap);
            } else {
                Toast.makeText(getActivity(), "No face detected!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Follows the same flow as enlargeFace, with the slim tag and its own JNILibCurve.f()
     * instance.
     */
    public void slimFace(int level) {
        if (faceBitmap != null && !faceBitmap.isRecycled()) {
            faceBitmap.recycle();
        }
        faceBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        JNILibCurve curve = JNILibCurve.f();
        if (!faceBitmap.isRecycled()) {
            if (curve.i(getActivity(), faceBitmap.copy(faceBitmap.getConfig(), true))) {
                if (contFace.getVisibility() == View.GONE) {
                    setTitleRes(false, R.string.slim);
                    contUndoRedo.setVisibility(View.GONE);
                    bottomTools.setVisibility(View.GONE);
                    contFace.setVisibility(View.VISIBLE);
                    contFace.setTag(slimTag);
                    sbFace.setRange(0, 20, 6);
                    sbFace.setProgress(6);
                }

                faceBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
                faceBitmap = curve.j(getActivity(), faceBitmap.copy(faceBitmap.getConfig(), true), level, false);

                ivMain.setImageBitmap(faceBitmap);
            } else {
                Toast.makeText(getActivity(), "No face detected!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Follows the same flow as enlargeFace, but uses the faceCurve field and a range that starts
     * at 7.
     */
    public void noseFace(int level) {
        if (faceBitmap != null && !faceBitmap.isRecycled()) {
            faceBitmap.recycle();
        }
        faceBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        if (!faceBitmap.isRecycled()) {
            if (faceCurve.i(getActivity(), faceBitmap.copy(faceBitmap.getConfig(), true))) {
                if (contFace.getVisibility() == View.GONE) {
                    setTitleRes(false, R.string.nose);
                    contUndoRedo.setVisibility(View.GONE);
                    bottomTools.setVisibility(View.GONE);
                    contFace.setVisibility(View.VISIBLE);
                    contFace.setTag(noseTag);
                    sbFace.setRange(0, 20, 7);
                    sbFace.setProgress(7);
                }
                faceBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
                // faceCurve has just detected the face on the current image.
                faceBitmap = faceCurve.k(getActivity(), faceBitmap.copy(faceBitmap.getConfig(), true), level, false);

                ivMain.setImageBitmap(faceBitmap);
            } else {
                Toast.makeText(getActivity(), "No face detected!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Copies originalBitmap into cropBitmap and passes a further copy to FaceFinder with 8. A null
     * result returns early, and any exception is only printed.
     */
    public void detectFaces() {
        try {
            if (cropBitmap != null && !cropBitmap.isRecycled()) {
                cropBitmap.recycle();
            }
            cropBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
            float rw = cropBitmap.getWidth() > flMain.getWidth() ? (float) flMain.getWidth() / (float) cropBitmap.getWidth() : (float) cropBitmap.getWidth() / (float) flMain.getWidth();
            PointF prevCenter = new PointF();
            FaceFinder.Result facesInfo = FaceFinder.findFaces(cropBitmap.copy(cropBitmap.getConfig(), true), 8);
            if (facesInfo == null) {
                return;
            }
            int nmbFacesFound = facesInfo.count;
            if (nmbFacesFound > 0) {
                for (int i = 0; i != nmbFacesFound; i++) {
                    FaceDetector.Face detectedFace = facesInfo.faces[i];
                    PointF face = new PointF();
                    detectedFace.getMidPoint(face);
                    float eyeDistance = detectedFace.eyesDistance();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the aspect ratio into the boundary. Example: aspect 4:3 in 1000x600 gives height 750,
     * which is above 600, so the result is width 800 and height 600. Aspect y of 0 divides by
     * zero.
     */
    public Point fitSize(Point aspectRatio, Point boundary) {
        float height = boundary.x;
        float width = boundary.x;
        height /= ((float) aspectRatio.x / (float) aspectRatio.y);
        if (height > boundary.y) {
            height = boundary.y;
            width = height * ((float) aspectRatio.x / (float) aspectRatio.y);
        }
        return new Point((int) width, (int) height);
    }

    /**
     * Requests an ad. AdLoadCallback stores the loaded ad in interstitialAd, which saveAndShare
     * shows.
     */
    public void loadAd(final Context context) {
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loads the ad unit id from the add_idntra string resource. Each call starts its own
        // request with a new AdLoadCallback.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context,
                context.getResources().getString(R.string.add_idntra),
                request,
                new AdLoadCallback(this, context));
    }

   

    /**
     * Writes a copy of the working image to a new cache file and opens the tool on it. tempPath
     * records that file so onResume can reload the result. sourcePath is not read.
     */
    public void opentool(final Activity activity, String sourcePath, EditTool tool) {
        try {
            // createTempFile adds a unique part to the name, so each call writes to a new file in
            // the external cache.
            File file = File.createTempFile("temp", ".jpg", activity.getExternalCacheDir());
            // Tools that have no case here create the temp file but save nothing and open nothing.
            switch (tool) {
                case CROP:
                    // The same URI is the crop source and target, so the crop result overwrites
                    // the saved copy that tempPath names, which onResume then loads.
                    tempPath = bitmapLoader.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(), true), file.getPath());
                    Uri uri = Uri.fromFile(file);
                    openCrop(activity, uri, uri);
                    return;
                case ADJUST:
                    tempPath = bitmapLoader.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(), true), file.getPath());
                    openAdjustment(activity, tempPath, file.getPath());
                    return;
                case BEAUTY:
                    tempPath = bitmapLoader.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(), true), file.getPath());
                    openBeauty(activity, tempPath, file.getPath());
                    return;
                case BODY:
                    tempPath = bitmapLoader.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(), true), file.getPath());
                    openBody(activity, tempPath, file.getPath());
                    return;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private static enum EditTool {
        CROP, TILT_SHIFT, SQUARE_FIT,
        ADJUST, MAKEUP, BEAUTY, BODY

    }

    private void openCrop(Activity activity, Uri source, Uri target) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.black));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setToolbarTitle(getString(R.string.crop));

        // The crop activity is started from the given activity, so its result goes to that
        // activity rather than to this fragment.
        UCrop.of(source, target)
                .withMaxResultSize(2000, 2000)
                .withOptions(options)
                .start(activity);
    }

    private void openAdjustment(Activity activity, String source, String target) {
        ((NavigationHost) activity).showFragmentForResult(AdjustmentFrag.class.getName(),
                AdjustmentFrag.createArguments(source, target), 104);
    }

    /**
     * Started from the fragment, so the result for request code 107 comes back to this fragment.
     * The source and destination paths travel as extras.
     */
    private void openBeauty(Activity activity, String source, String target) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("destination", target);
        Intent i = new Intent(activity, BlemishActivity.class);
        i.putExtras(bundle);
        startActivityForResult(i, 107);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void openBody(final Activity activity, String source, String target) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("destination", target);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public void backupCurrent() {
        if (backupBitmap != null && !backupBitmap.isRecycled()) {
            backupBitmap.recycle();
        }
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            backupBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        }

    }

    /**
     * Keeps a copy of currentBitmap before it is replaced, and only setBitmap calls it. If
     * currentBitmap is null or recycled, undoBitmap stays as a recycled reference, which
     * toggleUndo's isRecycled check skips.
     */
    public void backupUndo() {
        if (undoBitmap != null && !undoBitmap.isRecycled()) {
            undoBitmap.recycle();
        }
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            undoBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
            undo.setColorFilter(getResources().getColor(R.color.app_normal_color_code), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Takes ownership of bitmap: it stores a copy as currentBitmap and then recycles the argument,
     * so callers pass a copy they no longer need. backupUndo must run before currentBitmap is
     * recycled, because it copies currentBitmap. Null or recycled input changes only the reset
     * tint.
     */
    public void setBitmap(Bitmap bitmap) {
        try {
            reset.setColorFilter(getResources().getColor(R.color.app_normal_color_code), PorterDuff.Mode.SRC_ATOP);
            if (bitmap != null && !bitmap.isRecycled()) {
                backupUndo();
                if (currentBitmap != null && !currentBitmap.isRecycled()) {
                    currentBitmap.recycle();
                }
                currentBitmap = bitmap.copy(bitmap.getConfig(), true);
                backupCurrent();
                ivMain.setImageBitmap(currentBitmap);
                ivMain.setFilterWithConfig(filterConfig);
                // fitViewToImage needs viewSize, so this assumes flMain has been measured.
                // Otherwise the exception is caught below after the new image is already shown.
                fitViewToImage(flMain);
                bitmap.recycle();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ButterKnife routes these view ids here. Crop, adjust and beauty set their open flag first so
     * onResume knows to reload tempPath. Body sets the beauty flag.
     */
    @OnClick({R.id.effects, R.id.sticker, R.id.body, R.id.brush, R.id.reset, R.id.undo, R.id.brushReset, R.id.ivBrushUndo,
            R.id.crop, R.id.adjust, R.id.beauty, R.id.fabBack, R.id.fabDone, R.id.text, R.id.ivAddSticker, R.id.ivEdit
            , R.id.ivFonts, R.id.ivColors, R.id.ivShadow})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.body:
                EditState.getInstance().setBeautyOpened(true);
                opentool(getActivity(), sourcePath, EditTool.BODY);
                break;
            case R.id.beauty:
                EditState.getInstance().setBeautyOpened(true);
                opentool(getActivity(), sourcePath, EditTool.BEAUTY);
                break;
            case R.id.adjust:
                EditState.getInstance().setAdjustOpened(true);
                opentool(getActivity(), sourcePath, EditTool.ADJUST);
                break;
            case R.id.effects:
                switchTool(rvFilters);
                break;
            case R.id.sticker:
                // Runs the face scan on originalBitmap each time the sticker panel opens.
                detectFaces();
                switchTool(contSticker);
                break;

            case R.id.text:
                fabDone.setVisibility(View.GONE);
                switchTool(contText);
                break;
            case R.id.reset:
                resetImage();
                break;
            case R.id.undo:
                toggleUndo();
                break;
            case R.id.crop:
                CropState.getInstance().setCropOpened(true);
                opentool(getActivity(), sourcePath, EditTool.CROP);
                break;
            case R.id.brush:
                switchTool(contBrush);
                break;
            case R.id.brushReset:
                graffitiView.clearDrawing();
                break;
            case R.id.ivBrushUndo:
                graffitiView.undoDrawing();
                break;
            case R.id.fabBack:
                onBackPressedAction();
                break;
            case R.id.fabDone:
                saveAndShare();
                break;
            case R.id.ivAddSticker:
                showCurrentPanel();
                break;
            case R.id.ivEdit:
               
                fabDone.setVisibility(View.GONE);
                setTextBackground(originalBitmap, false);
                break;

            case R.id.ivFonts:
                showToolPanel(ivFonts, rvFonts);
                break;
            case R.id.ivColors:
                showToolPanel(ivColors, rvColors);
                break;
            case R.id.ivShadow:
                showToolPanel(ivShadow, rvColors);
                break;
            case R.id.fabtextDone:
                addTextSticker();
                break;
        }

    }

    /**
     * Sets the range from the current filter first, then places the thumb at its stored intensity
     * inside that range.
     */
    public void updateSeekBar() {
        sbValue.setRange(currentFilter.minIntensity, currentFilter.maxIntensity, currentFilter.defaultIntensity);
        syncIntensity();
    }

    private void syncIntensity() {
        sbValue.setProgress(currentFilter.intensity);
    }

    /**
     * Joins the commands of enabled items with single spaces. For example, commands A and B build
     * "A B " and the trailing space is removed to give "A B". With nothing enabled the config is
     * an empty string. Intensity is sent only for filterList[0], and only when it differs from
     * that item's default.
     */
    private void applyFilterConfig() {
        if (configBuilder == null) {
            configBuilder = new StringBuilder();
        } else {
            configBuilder.delete(0, configBuilder.length());
        }

        for (FilterItem filterItem : filterList) {
            if (filterItem.enabled) {
                String command = filterItem.getCommand();
                if (!TextUtils.isEmpty(command)) {
                    configBuilder.append(command).append(" ");
                }
            }
        }
        if (configBuilder.length() > 0) {
            configBuilder.deleteCharAt(configBuilder.length() - 1);
        }
        ivMain.setFilterWithConfig(String.valueOf(configBuilder));

        FilterItem activeFilter = filterList[0];
        if (activeFilter.enabled && !TextUtils.isEmpty(activeFilter.getCommand())) {
            float current = activeFilter.intensity;
            float last = activeFilter.defaultIntensity;
            if (current != last) {
                ivMain.setFilterIntensity(current);
            }
        }
    }

    /**
     * Shows one panel and hides the main toolbar. A return to bottomTools also needs
     * handleBackPressed() to be true; otherwise no branch matches and nothing changes. The
     * enlarge, slim and nose views return early and leave the title to the face methods.
     */
    private void switchTool(View toolView) {
        int titleRes = 0;
        if (toolView == rvFilters) {
            bottomTools.setVisibility(View.GONE);
            contUndoRedo.setVisibility(View.GONE);
            setSeekBarVisible(true);
            fabDone.setVisibility(View.VISIBLE);
            rvFilters.setVisibility(View.VISIBLE);
            contBrushActionbar.setVisibility(View.GONE);
            contBrush.setVisibility(View.GONE);

            titleRes = R.string.effects;

        } else if (toolView == contText) {
            bottomTools.setVisibility(View.GONE);
            contUndoRedo.setVisibility(View.GONE);
            stickerView.setVisibility(View.VISIBLE);
            if (currentBitmap != null && !currentBitmap.isRecycled()) {
                ivStickerImageView.setImageBitmap(currentBitmap);
            }
            setTextBackground(currentBitmap, true);
            titleRes = R.string.text;

        } else if (toolView == contSticker) {

            bottomTools.setVisibility(View.GONE);
            contUndoRedo.setVisibility(View.GONE);
            fabDone.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);
            if (currentBitmap != null && !currentBitmap.isRecycled()) {
                ivStickerImageView.setImageBitmap(currentBitmap);
            }
            setStickerBackground(currentBitmap, null);
            titleRes = R.string.sticker;

        } else if (toolView == contBrush) {
            rvFilters.setVisibility(View.GONE);
            contUndoRedo.setVisibility(View.GONE);
            fabDone.setVisibility(View.VISIBLE);
            bottomTools.setVisibility(View.GONE);
            contBrushActionbar.setVisibility(View.VISIBLE);
            setSeekBarVisible(false);
            contBrush.setVisibility(View.VISIBLE);
            graffitiView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // graffitiView draws on its own copy, so strokes do not touch currentBitmap until
            // saveAndShare commits them.
            graffitiView.setImageBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
            graffitiView.setVisibility(View.VISIBLE);
            titleRes = R.string.brush;

        } else if (toolView == bottomTools && handleBackPressed()) {

            fabDone.setVisibility(View.VISIBLE);
            fabDone.setImageDrawable(getActivity().getResources().getDrawable(2131230930));
            if (stickerView != null) {
                stickerView.removeAllStickers();
            }
            setTitleRes(true, R.string.edit);
            bottomTools.setVisibility(View.VISIBLE);
            setSeekBarVisible(false);
            stickerView.setVisibility(View.GONE);
            contBrushActionbar.setVisibility(View.GONE);
            ivStickerImageView.setImageBitmap(null);
            rvFilters.setVisibility(View.GONE);
            contBrush.setVisibility(View.GONE);
            graffitiView.setVisibility(View.GONE);
            contFace.setVisibility(View.GONE);
            contUndoRedo.setVisibility(View.VISIBLE);

        } else if (toolView.getId() == R.id.enlarge) {
           
            fabDone.setVisibility(View.VISIBLE);
            enlargeFace(6);
            return;
        } else if (toolView.getId() == R.id.slim) {
            
            fabDone.setVisibility(View.VISIBLE);
            slimFace(6);
            return;
        } else if (toolView.getId() == R.id.nose) {
            
            fabDone.setVisibility(View.VISIBLE);
            noseFace(7);
            return;
        }

        if (titleRes != 0) {
            setTitleRes(false, titleRes);
        }

    }

    /**
     * Shows the intensity bar only when this is asked for and the current filter has a command.
     * With no image loaded it returns and leaves the visibility unchanged; in every other case the
     * bar is hidden.
     */
    private void setSeekBarVisible(boolean visible) {
        if (visible && !TextUtils.isEmpty(currentFilter.getCommand())) {
            if (originalBitmap == null) {
                return;
            }
            sbValue.setVisibility(View.VISIBLE);
        } else {
            sbValue.setVisibility(View.GONE);
        }
    }

    private StartPointSeekBar.OnValueChangeListener seekBarListener = new StartPointSeekBar.OnValueChangeListener() {
        public void onStopTrackingTouch(StartPointSeekBar seekBar, float val) {
        }

        // Moves that leave the value unchanged are ignored. Otherwise the value is stored on the
        // current filter and in filterIntensity, and the config is applied again at the new
        // intensity.
        public void onProgressChanged(StartPointSeekBar seekBar, float val) {
            if (seekBar == sbValue && currentFilter.intensity != val) {
                currentFilter.intensity = val;
                filterIntensity = currentFilter.intensity;
                ivMain.setFilterWithConfig(filterConfig);
                ivMain.setFilterIntensity(filterIntensity);
            }
        }
    };

    /**
     * Inside a panel, commits that panel's result through setBitmap and returns to the main
     * toolbar. Only on the main toolbar does it read the rendered image from ivMain, save it into
     * the image folder, refresh the gallery, open sharing and show the ad. The brush or face
     * branch and the sticker branch can both commit in one tap.
     */
    private void saveAndShare() {
        try {
            if (contBrush.getVisibility() == View.VISIBLE) {
                if (graffitiView.getVisibility() == View.VISIBLE) {
                    if (brushBitmap != null && !brushBitmap.isRecycled()) {
                        brushBitmap.recycle();
                    }
                    brushBitmap = graffitiView.getBitmap();
                    if (brushBitmap != null) {
                        ivMain.setImageBitmap(brushBitmap);
                    }
                    // setBitmap recycles its argument, so it gets a copy and brushBitmap stays
                    // usable.
                    setBitmap(brushBitmap.copy(brushBitmap.getConfig(), true));
                    graffitiView.clearDrawing();
                }
            } else if (contFace.getVisibility() == View.VISIBLE) {
                setBitmap(faceBitmap.copy(faceBitmap.getConfig(), true));
            }
            if (stickerView.getVisibility() == View.VISIBLE) {
                if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
                    stickerBitmap.recycle();
                }
                stickerBitmap = stickerView.createBitmap();
                stickerView.removeAllStickers();
                if (stickerBitmap != null) {

                    setBitmap(stickerBitmap.copy(stickerBitmap.getConfig(), true));
                }
            }

            if (bottomTools.getVisibility() != View.VISIBLE) {
                switchTool(bottomTools);
            } else {
                ivMain.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    public void get(final Bitmap bitmap) {
                        // Saving, the share launch and the ad show are posted to the UI thread
                        // from the surface's result callback.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                File savedFile = StorageHelper.getSaveFile(getActivity(), StorageHelper.IMAGE_FOLDER);
                                sourcePath = bitmapLoader.saveBitmap(bitmap.copy(bitmap.getConfig(), true), savedFile.getAbsolutePath());

                                bitmapLoader.refreshGallery(getActivity(), sourcePath);

                                ShareActivity.launch(getActivity(), Uri.fromFile(savedFile));

                                if (interstitialAd != null) {
                                    interstitialAd.show(getActivity());
                                }
                            }
                        });
                    }
                });
            }
        } catch (OutOfMemoryError e) {
            System.gc();
        }

    }

    private ImageGLSurfaceView.QueryResultBitmapCallback imageCallback = new ImageGLSurfaceView.QueryResultBitmapCallback() {
        // Returns early once the fragment is detached, because getActivity() is then null.
        public void get(final Bitmap bmp) {
            if (getActivity() == null) {
                return;
            }
            if (stickerBitmap != null) {
                Canvas canvas = new Canvas(bmp);
                // src covers the whole sticker layer and dst the whole result, so a layer of
                // another size is stretched to fit. For example, 500x500 drawn onto 1000x800 is
                // scaled 2x across and 1.6x down.
                Rect src = new Rect(0, 0, stickerBitmap.getWidth(), stickerBitmap.getHeight());
                Rect dst = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                canvas.drawBitmap(stickerBitmap, src, dst, null);
            }
            String tempSavePath = null;
            // With a destination the result is written to that path; otherwise it goes to a new
            // .png file.
            if (destinationPath != null) {
                tempSavePath = bitmapLoader.saveBitmap(bmp, destinationPath);
            } else {
                tempSavePath = bitmapLoader.saveBitmap(bmp, bitmapLoader.createFile(getActivity(), ".png").getPath());
            }

            // Copied into a final local so that the inner Runnable can capture it.
            final String finalTempSavePath = tempSavePath;
            bmp.recycle();

            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (currentBitmap != null && !currentBitmap.isRecycled()) {
                        currentBitmap.recycle();
                    }
                    currentBitmap = bmp;

                   progressBar.setVisibility(View.GONE);
                    // With a destination, the saved path is returned as the PATH extra and the
                    // activity finishes. Otherwise the gallery is refreshed and DoneFragment is
                    // shown, which happens only when the save returned a path.
                    if (destinationPath != null) {
                        if (finalTempSavePath != null) {
                            Intent data = new Intent();
                            data.putExtra("PATH", finalTempSavePath);
                            getActivity().setResult(Activity.RESULT_OK, data);
                        }
                        getActivity().finish();
                    } else {
                        if (finalTempSavePath != null) {
                            bitmapLoader.refreshGallery(getActivity(), finalTempSavePath);
                            ((NavigationHost) getActivity()).showFragment(DoneFragment.class.getName(), DoneFragment.createArgs(finalTempSavePath));
                        }
                    }

                }
            });
            


        }
    };

    /**
     * Sizes layout to the largest box with currentBitmap's aspect ratio that fits inside viewSize.
     * For example, a 2000x1000 image in a 1080x1500 view gives 1080x540. Both viewSize and
     * currentBitmap must be set.
     */
    public void fitViewToImage(View layout) {
        Point imageSize = new Point(currentBitmap.getWidth(), currentBitmap.getHeight());
        Point layoutSize = fitSize(imageSize, viewSize);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = layoutSize.x;
        params.height = layoutSize.y;
        layout.setLayoutParams(params);
    }

    /**
     * Measures the view after the next layout pass, stores the size as viewSize and fits the view.
     * A null view or a dead observer leaves viewSize null.
     */
    private void waitForLayout(final View layout) {
        if (layout == null) {
            return;
        }
        ViewTreeObserver observer = layout.getViewTreeObserver();
        if (!observer.isAlive()) {
            return;
        }
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that later layouts, including the one caused by the new layout
                // params, do not run this again.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewSize = new Point(layout.getWidth(), layout.getHeight());
                fitViewToImage(layout);
            }
        });
    }
}
