/*
 * Runs a photo editor screen for one image, passed in by path, with face tools: eye enlarge, face
 * slim and nose slim through JNILibCurve, acne removal by painting from a smoothed copy, and hair
 * dye by drawing over the photo. currentBitmap holds the committed image. Enlarge, slim and nose
 * render previews into workBitmap, acne taps build up in brushBitmap, and the apply or cancel
 * buttons commit or drop the pending result. mode records which effect is pending, and the done
 * button saves and finishes only when it is NONE. One seek bar serves every face tool, routed by
 * the tag on contFace. After the first layout, EditorFlags can start one tool automatically.
 */
package com.BribeNor.FaceBlemishesRemoval.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import app.bitmap.BitmapLoader;
import app.bitmap.FilterListener;
import app.bitmap.LayoutSizer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import state.SessionState;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.adapters.ColorsListAdapter;
import com.BribeNor.FaceBlemishesRemoval.customViews.DrawingView;
import com.BribeNor.FaceBlemishesRemoval.customViews.StartPointSeekBar;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.hito.face.stretch.JNILibCurve;

import java.io.File;
import java.io.IOException;


import org.wysaid.nativePort.CGEImageHandler;

import com.github.chrisbanes.photoview.OnPhotoTapListener;

import processing.MemoryMonitor;

import settings.EditorFlags;

public class BlemishActivity extends AppCompatActivity {
    /**
     * onActivityResult acts only on a RESULT_OK result carrying this request code; it then reloads
     * currentBitmap from the result's "PATH" extra.
     */
    public final int pickRequestCode = 107;


    /**
     * Starts as the source path. processMakeup points it at a new cache file, and onResume reloads
     * currentBitmap from it while EditorFlags reports an updated result.
     */
    String resultPath;


    @BindView(R.id.cont_hairdye)
    RelativeLayout cont_hairdye;

    /**
     * The pending effect kind; NONE means nothing is waiting to be applied or cancelled.
     */
    private enum EditMode { MAKEUP, FACE_SLIM, NOSE_SLIM, ENLARGE_EYE, ACNE, HAIRDYE, NONE, FACELIFT }

    protected BitmapLoader imageHelper;

    /**
     * Set by each tool entry and reset to NONE by apply, cancel and the hair-dye buttons;
     * saveAndFinish refuses to save while it is anything else.
     */
    EditMode mode = EditMode.NONE;

    /**
     * These are final fields with literal initialisers, so they are constant expressions and can
     * serve as case labels in the seek bar listener's String switch; a tag set on contFace must be
     * one of them to reach a tool.
     */
    public final String enlargeTag = "enlarge", slimTag = "slim", noseTag = "nose", acneTag = "acne";

    @BindView(R.id.ll_hairdye)
    FrameLayout llHairdye;

    @BindView(R.id.enlarge)
    LinearLayout enlarge;
    @BindView(R.id.acne)
    LinearLayout acne;

    @BindView(R.id.ivEnlarge)
    ImageView ivEnlarge;

    @BindView(R.id.tvEnlarge)
    TextView tvEnlarge;
    @BindView(R.id.tvAcne)
    TextView tvAcne;
    @BindView(R.id.tvSlim)
    TextView tvSlim;
    @BindView(R.id.tvHairDye)
    TextView tvHairDye;

    @BindView(R.id.dv_hairdye)
    DrawingView dvHaidye;

    @BindView(R.id.ivAcne)
    ImageView ivAcne;
    @BindView(R.id.ivSlim)
    ImageView ivSlim;
    @BindView(R.id.ivHairDye)
    ImageView ivHairDye;
    @BindView(R.id.iv_hairdye)
    ImageView ivHairdye;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.hairdye)
    LinearLayout hairdye;
    @BindView(R.id.slim)
    LinearLayout slim;

    @BindView(R.id.contFace)
    RelativeLayout contFace;
    @BindView(R.id.rl_hairdye_tool)
    RelativeLayout rl_hairdye_tool;

    @BindView(R.id.makeup)
    Button makeup;

    @BindView(R.id.ll_haircolor)
    RecyclerView ll_haircolor;

    @BindView(R.id.sbFace)
    StartPointSeekBar sbFace;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.ivMain)
    PhotoView ivMain;

    /**
     * Acne working image: made from currentBitmap on the first tap, it collects every tap until
     * apply. Entering another tool recycles it, which drops unapplied taps.
     */
    Bitmap brushBitmap;
    /**
     * PhotoView zoom and pan matrix, saved before and restored after each image swap in
     * showBitmap.
     */
    Matrix displayMatrix;
    /**
     * Loaded once in onCreate; it sizes the hair-dye frame, and no edit writes to it because
     * currentBitmap starts as a copy.
     */
    private Bitmap originalBitmap;
    /**
     * Committed image: every preview and the acne brush start from it, and saveAndFinish writes
     * it.
     */
    private Bitmap currentBitmap;
    /**
     * Preview of the last enlarge, slim or nose value; the apply button copies it into
     * currentBitmap.
     */
    private Bitmap workBitmap;
    /**
     * Smoothed copy of currentBitmap written by the runFilter thread; acne taps paint from it and
     * do nothing else while it is null.
     */
    private Bitmap filteredBitmap;

    /**
     * Created once in onCreate and reset on each acne tap before reuse.
     */
    private Matrix shaderMatrix;
    private Paint paint;
    private BitmapShader shader;

    protected final int accentColor = R.color.colorAccent;

    @BindView(R.id.ib_reset)
    ImageButton ib_reset;
    @BindView(R.id.ib_paint)
    ImageButton ib_paint;
    @BindView(R.id.ib_erase)
    ImageButton ib_erase;

    /**
     * Both are replaced by intent extras in onCreate, which are null when absent; a null
     * destination makes saveAndFinish finish without saving.
     */
    private String sourcePath = "", destinationPath = "";

    /**
     * Routes every button by view id. Paint and erase swap visibility so only the opposite action
     * is offered. Each hair-dye control shows the drawing frame and hides ivMain so strokes land
     * over the photo copy.
     */
    @OnClick
    void onClick (View v) {
        switch (v.getId()) {
            case R.id.ib_erase:
                // Strokes now remove paint instead of adding it.
                dvHaidye.setEraseMode();
                rl_hairdye_tool.setVisibility(View.VISIBLE);
                ib_erase.setVisibility(View.INVISIBLE);
                ib_paint.setVisibility(View.VISIBLE);
                llHairdye.setVisibility(View.VISIBLE);
                ivMain.setVisibility(View.INVISIBLE);
                break;

            case R.id.ib_paint:
                rl_hairdye_tool.setVisibility(View.VISIBLE);
                dvHaidye.setDisableErase(this);
                ib_erase.setVisibility(View.VISIBLE);
                ib_paint.setVisibility(View.INVISIBLE);
                llHairdye.setVisibility(View.VISIBLE);
                ivMain.setVisibility(View.INVISIBLE);
                break;

            // Clears all strokes but stays in hair-dye mode.
            case R.id.ib_reset:
                rl_hairdye_tool.setVisibility(View.VISIBLE);
                dvHaidye.clearCanvas();
                llHairdye.setVisibility(View.VISIBLE);
                ivMain.setVisibility(View.INVISIBLE);
                break;

            case R.id.ib_back:
                onBackPressed();
                break;

            case R.id.ib_done:
                saveAndFinish();
                break;

            case R.id.makeup:
                applyMakeup();
                break;

            case R.id.hairdye:
                enterHairDye();
                highlightTool(ivHairDye, tvHairDye);
                break;

            case R.id.acne:
                enterAcne();
                highlightTool(ivAcne, tvAcne);
                break;

            case R.id.slim:
                enterSlim();
                highlightTool(ivSlim, tvSlim);
                break;

            // Same steps as the enlarge case, with noseTag as the route. The bar gets range
            // arguments 0, 20 and 6 and progress 6, and slimNose(6) draws the first preview so the
            // image matches the thumb.
            case R.id.nose:
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                );

                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                ivMain.setVisibility(View.VISIBLE);

                // Recycling the acne brush drops any acne taps that were not applied.
                if (brushBitmap != null && !brushBitmap.isRecycled()) {
                    brushBitmap.recycle();
                }

                contFace.setTag(noseTag);
                sbFace.setRange(0, 20, 6);
                sbFace.setProgress(6);
                slimNose(6);
                break;

            // Shows the progress bar, hides the hair-dye layers and routes the seek bar to
            // enlargeEyes. enlargeEyes(6) draws the preview matching the starting thumb and hides
            // the bar again.
            case R.id.enlarge:
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                );

                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                ivMain.setVisibility(View.VISIBLE);

                if (brushBitmap != null && !brushBitmap.isRecycled()) {
                    brushBitmap.recycle();
                }

                contFace.setTag(enlargeTag);
                sbFace.setRange(0, 20, 6);
                sbFace.setProgress(6);
                enlargeEyes(6);
                highlightTool(ivEnlarge, tvEnlarge);
                break;

            case R.id.cancel:
                cancelEdit();
                break;

            //hairdye controls
            case R.id.cancel_haircolor:
                ivMain.setVisibility(View.VISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                cont_hairdye.setVisibility(View.INVISIBLE);
                dvHaidye.clearCanvas();
                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                mode = EditMode.NONE;
                break;

            // Commits the hair dye by capturing llHairdye, the frame holding the photo copy and
            // the strokes, from its drawing cache. The cache is copied before caching is turned
            // off, because turning it off destroys the cache. The committed image therefore has
            // the frame's on-screen pixel size.
            case R.id.apply_haircolor:
                ivMain.setVisibility(View.VISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                cont_hairdye.setVisibility(View.INVISIBLE);

                llHairdye.setDrawingCacheEnabled(true);
                replaceCurrentBitmap(llHairdye.getDrawingCache().copy(llHairdye.getDrawingCache().getConfig(), true));
                llHairdye.setDrawingCacheEnabled(false);
                dvHaidye.clearCanvas();
                showBitmap(currentBitmap);
                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);

                mode = EditMode.NONE;
                break;

            // Commits whatever the pending mode produced and returns to the plain photo view.
            case R.id.apply:
                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                ivMain.setVisibility(View.VISIBLE);

                // All acne taps live in brushBitmap. It is copied into currentBitmap, then
                // replaceCurrentBitmap recycles that copy and keeps another. The brush is recycled
                // so the next acne session starts from the committed image.
                if (mode == EditMode.ACNE && brushBitmap != null && !brushBitmap.isRecycled()) {
                    currentBitmap = brushBitmap.copy(brushBitmap.getConfig(), true);
                    replaceCurrentBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
                    brushBitmap.recycle();
                } else if (mode != EditMode.ACNE) {
                    // Every mode except acne previews into workBitmap, so applying commits that
                    // preview; acne with no tap yet has nothing to commit.
                    replaceCurrentBitmap(workBitmap.copy(workBitmap.getConfig(), true));
                }

                contFace.setVisibility(View.INVISIBLE);
                // A copy is shown so a later recycle of currentBitmap cannot recycle the displayed
                // bitmap.
                showBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
                mode = EditMode.NONE;
                break;
        }
    }

    /**
     * Puts a copy of the committed image under the drawing view and shows that frame instead of
     * ivMain. Mode HAIRDYE blocks the done button until apply_haircolor or cancel_haircolor resets
     * it.
     */
    private void enterHairDye() {
        dvHaidye.setBrushAlpha();
        ib_paint.setVisibility(View.INVISIBLE);
        ib_erase.setVisibility(View.VISIBLE);
        rl_hairdye_tool.setVisibility(View.VISIBLE);

        cont_hairdye.setVisibility(View.VISIBLE);
        contFace.setVisibility(View.INVISIBLE);

        if (brushBitmap != null && !brushBitmap.isRecycled()) {
            brushBitmap.recycle();
        }

        mode = EditMode.HAIRDYE;

        ivMain.setVisibility(View.INVISIBLE);
        llHairdye.setVisibility(View.VISIBLE);
        dvHaidye.clearCanvas();
        ivHairdye.setImageBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
    }

    /**
     * Starts smoothing the committed image in the background and routes the seek bar to brushSize,
     * a range of 0 to 100 with a default of 30. Taps paint only after filteredBitmap arrives.
     */
    private void enterAcne() {
        llHairdye.setVisibility(View.INVISIBLE);
        rl_hairdye_tool.setVisibility(View.INVISIBLE);
        ivMain.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Use single tap to remove acne!", Toast.LENGTH_LONG).show();
        mode = EditMode.ACNE;
        showBitmap(currentBitmap);
        contFace.setVisibility(View.VISIBLE);
        runFilter("@beautify bilateral 70 3.5 2");
        contFace.setTag(acneTag);
        sbFace.setRange(0, 100, 30);
        sbFace.setProgress(30);
        brushSize = 30;
    }

    /**
     * Resets the screen to the plain photo and drops acne taps. processMakeup then writes
     * currentBitmap to a cache file and points resultPath at it. mode becomes NONE, so the done
     * button can save at once.
     */
    private void applyMakeup() {

        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
        );
        mode = EditMode.NONE;
        llHairdye.setVisibility(View.INVISIBLE);
        rl_hairdye_tool.setVisibility(View.INVISIBLE);
        ivMain.setVisibility(View.VISIBLE);
        cont_hairdye.setVisibility(View.INVISIBLE);

        dvHaidye.clearCanvas();
        if (ivMain != null) {
            ivMain.setVisibility(View.VISIBLE);
        }
        if (brushBitmap != null && !brushBitmap.isRecycled()) {
            brushBitmap.recycle();
        }
        contFace.setVisibility(View.INVISIBLE);
        processMakeup(this, sourcePath, EditMode.MAKEUP);

        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * Routes the seek bar to slimFace and renders a first preview at value 6, matching the thumb.
     */
    private void enterSlim() {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
        );
        ivMain.setVisibility(View.VISIBLE);
        llHairdye.setVisibility(View.INVISIBLE);
        rl_hairdye_tool.setVisibility(View.INVISIBLE);
        if (brushBitmap != null && !brushBitmap.isRecycled()) {
            brushBitmap.recycle();
        }

        contFace.setTag(slimTag);
        sbFace.setRange(0, 20, 6);

        sbFace.setProgress(6);
        slimFace(6);
    }

    /**
     * Used by the cancel button and by back while the face panel shows. workBitmap is not
     * committed and brushBitmap is recycled, so the display returns to the committed image.
     * replaceCurrentBitmap swaps in an equal copy.
     */
    private void cancelEdit() {
        llHairdye.setVisibility(View.INVISIBLE);
        rl_hairdye_tool.setVisibility(View.INVISIBLE);
        ivMain.setVisibility(View.VISIBLE);
        if (brushBitmap != null && !brushBitmap.isRecycled()) {
            brushBitmap.recycle();
        }
        replaceCurrentBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
        contFace.setVisibility(View.INVISIBLE);
        showBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
        mode = EditMode.NONE;
    }

    /**
     * Saves only with no pending effect. saveBitmap's return value is not used here, and the
     * result intent carries the requested destination path.
     */
    private void saveAndFinish() {
        if (mode == EditMode.NONE) {
            // The image is saved and its path returned to the caller under the "PATH" key only
            // when a destination was supplied.
            if (destinationPath != null) {
                File dstFile = new File(destinationPath);
                imageHelper.saveBitmap(currentBitmap, dstFile.getPath());
                Intent result = new Intent();
                result.putExtra("PATH", destinationPath);
                setResult(RESULT_OK, result);
            }
            finish();
        } else {
            Toast.makeText(this, "Please apply/cancel the pending effect!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * x and y arrive from PhotoView's photo tap as fractions of the image. For example, (0.25,
     * 0.5) on an 800x600 brush gives centre (200, 300). A circle of radius brushSize pixels there
     * is filled through a shader over filteredBitmap, so smoothed pixels cover that spot. Taps
     * accumulate in brushBitmap until apply or cancel.
     */
    private void removeAcneAt(float x, float y) {
        if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
            if (brushBitmap == null || brushBitmap.isRecycled()) {
                brushBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
            }

            float startX = x * brushBitmap.getWidth();
            float startY = y * brushBitmap.getHeight();

            float endX = brushBitmap.getWidth() - startX;
            float endY = brushBitmap.getHeight() - startY;

            Canvas canvas = new Canvas(brushBitmap);

            // The source and destination rectangles below are identical and both start at the tap
            // point.
            shader = new BitmapShader(filteredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint = new Paint();
            paint.setShader(shader);

            shaderMatrix.reset();
            shaderMatrix.postScale(1f, 1f, startX, startY);
            RectF src = new RectF(startX, startY, endX, endY);
            RectF dst = new RectF(startX, startY, endX, endY);
            shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            paint.getShader().setLocalMatrix(shaderMatrix);

            canvas.drawCircle(startX, startY, brushSize, paint);
            showBitmap(brushBitmap.copy(brushBitmap.getConfig(), true));
        } else {
            // With the smoothed copy not ready, a tap only restarts the filter and paints nothing.
            runFilter("@beautify bilateral 70 3.5 2");
        }
    }

    /**
     * Greys all four tool labels and icons, then colours the chosen pair with the accent; a new
     * tool must join the grey list to be reset.
     */
    private void highlightTool(ImageView iv, TextView tv) {
        tvAcne.setTextColor(ContextCompat.getColor(this, R.color.grey_dark));
        ivAcne.setColorFilter(ContextCompat.getColor(this, R.color.grey_dark));
        tvSlim.setTextColor(ContextCompat.getColor(this, R.color.grey_dark));
        ivSlim.setColorFilter(ContextCompat.getColor(this, R.color.grey_dark));
        tvEnlarge.setTextColor(ContextCompat.getColor(this, R.color.grey_dark));
        ivEnlarge.setColorFilter(ContextCompat.getColor(this, R.color.grey_dark));
        tvHairDye.setTextColor(ContextCompat.getColor(this, R.color.grey_dark));
        ivHairDye.setColorFilter(ContextCompat.getColor(this, R.color.grey_dark));

        tv.setTextColor(ContextCompat.getColor(this, accentColor));
        iv.setColorFilter(ContextCompat.getColor(this, accentColor));
    }

    /**
     * Views must be bound before any use. The intent's "source" image is loaded once, and
     * currentBitmap starts as a copy so edits never touch originalBitmap. The listeners registered
     * here drive the seek bar, acne taps, hair colours and the one-time auto tool start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        ButterKnife.bind(this);

        // ads
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        updateAdVisibility();

        imageHelper = BitmapLoader.getInstance();

        Intent intent = getIntent();
        sourcePath = intent.getStringExtra("source");
        resultPath = sourcePath;

        shaderMatrix = new Matrix();
        paint = new Paint();
        destinationPath = intent.getStringExtra("destination");
        originalBitmap = imageHelper.loadBitmap(sourcePath, 2000, 2000);
        currentBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        showBitmap(originalBitmap);
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
        );
        // Runs once after the first layout, since only then does llHairdye have measured
        // dimensions. LayoutSizer fits originalBitmap into them, and the frame is resized to the
        // result.
        llHairdye.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout () {
                        llHairdye.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int width = llHairdye.getMeasuredWidth();
                        int height = llHairdye.getMeasuredHeight();

                        Point size = LayoutSizer.computeScaledSize(originalBitmap, width, height);

                        llHairdye.getLayoutParams().width = size.x;
                        llHairdye.getLayoutParams().height = size.y;

                        llHairdye.requestLayout();
                    }
                }
        );


        sbFace.setOnSeekBarChangeListener(
                new StartPointSeekBar.OnValueChangeListener() {
                    @Override
                    public void onProgressChanged(StartPointSeekBar seekBar, float value) {
                        // contFace must carry a tag before the bar moves, because a switch on a
                        // null String throws NullPointerException. Face tools re-render on every
                        // change; acne only changes the brush radius.
                        String tag = (String) contFace.getTag();
                        switch (tag) {
                            case enlargeTag:
                                enlargeEyes((int) value);
                                break;

                            case slimTag:
                                slimFace((int) value);
                                break;

                            case noseTag:
                                slimNose((int) value);
                                break;

                            case acneTag:
                                brushSize = (int) value;
                                break;
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(StartPointSeekBar seekBar, float value) {
                    }
                }
        );
        sbFace.setThumbColor(ContextCompat.getColor(this, R.color.colorAccent));
        ivMain.setOnPhotoTapListener(
                new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        // Taps act only in acne mode; other modes ignore them.
                        if (mode == EditMode.ACNE) {
                            removeAcneAt(x, y);
                        }
                    }
                }
        );
        // A one-row horizontal grid of swatches from the eye_brow_colors array; the adapter passes
        // the chosen int back, and it becomes the brush colour.
        ll_haircolor.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        final int[] colors = getResources().getIntArray(R.array.eye_brow_colors);
        ColorsListAdapter adapter = new ColorsListAdapter(this, colors,
                new FilterListener() {
                    @Override
                    public void onItemSelected(Object model) {
                        int color = (int) model;
                        dvHaidye.setChangeColor(color);
                    }
                });
        ll_haircolor.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(ll_haircolor, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);


        // AUTO RUN FUNC
        makeup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout () {
                        makeup.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        if (EditorFlags.getInstance().isAutoMakeup()) {
                            applyMakeup();

                            // turn off flag
                            EditorFlags.getInstance().setAutoMakeup(false);
                        } else if (EditorFlags.getInstance().isAutoHairDye()) {
                            enterHairDye();

                            // turn off flag
                            EditorFlags.getInstance().setAutoHairDye(false);
                        } else if (EditorFlags.getInstance().isAutoAcne()) {
                            enterAcne();

                            // turn off flag
                            EditorFlags.getInstance().setAutoAcne(false);
                        } else if (EditorFlags.getInstance().isAutoSlim()) {
                            enterSlim();

                            // turn off flag
                            EditorFlags.getInstance().setAutoSlim(false);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                }
        );
    }


    @Override
    public void onResume () {
        super.onResume();

        // reload currentBitmap from the result path
        if (EditorFlags.getInstance().isResultUpdated()) {
            if (resultPath != null) {
                currentBitmap = imageHelper.loadBitmap(resultPath, 2000, 2000);
                showBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
            }
        }
    }


    /**
     * Acne circle radius in bitmap pixels; the seek bar sets it while contFace carries acneTag.
     */
    int brushSize = 30;

    /**
     * The config string goes unchanged to CGEImageHandler.
     */
    public void runFilter(final String config) {
        // The filter runs off the UI thread on its own copy of the current image. filteredBitmap
        // is cleared first and written from that thread, and acne taps stay no-ops until it is
        // set, so a smoothed copy of an older image is never painted in.
        final Bitmap source = currentBitmap.copy(currentBitmap.getConfig(), true);
        filteredBitmap = null;
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        // acquire and release bracket the native filter work on this thread.
                        MemoryMonitor memoryMonitor = MemoryMonitor.getInstance();
                        memoryMonitor.acquire();

                        // run filter
                        CGEImageHandler handler = new CGEImageHandler();
                        // The copy is of the last committed image rather than a preview.
                        handler.initWithBitmap(source);
                        handler.setFilterWithConfig(config);
                        handler.processFilters();

                        // save result
                        filteredBitmap = handler.getResultBitmap();

                        memoryMonitor.release();
                    }
                }
        ).start();
    }

    /**
     * Each call starts from currentBitmap, so values do not compound: dragging from 6 to 10
     * renders 10 on the committed image, not 10 on top of the 6 preview. curve.i acts as the gate;
     * a false result shows "No face detected!" and changes neither the mode nor the panel. Only
     * workBitmap and the display change until apply.
     */
    public void enlargeEyes(int value) {
        if (workBitmap != null && !workBitmap.isRecycled()) {
            workBitmap.recycle();
        }
        workBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);


        JNILibCurve curve = JNILibCurve.f();
        if (!workBitmap.isRecycled()) {
            if (curve.i(this, workBitmap.copy(workBitmap.getConfig(), true))) {
                // The panel is revealed on the first call; every call sets the mode, so switching
                // straight from another tool makes taps and apply act on this preview.
                if (contFace.getVisibility() != View.VISIBLE) {
                    contFace.setVisibility(View.VISIBLE);
                }
                mode = EditMode.ENLARGE_EYE;
                workBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
                workBitmap = curve.a(this, workBitmap.copy(workBitmap.getConfig(), true), value, false);
                showBitmap(workBitmap);
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                );
            } else {
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                );
                Toast.makeText(this, "No face detected!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Works like enlargeEyes, but curve.j renders the preview and mode becomes FACE_SLIM.
     */
    public void slimFace(int value) {
        if (workBitmap != null && !workBitmap.isRecycled()) {
            workBitmap.recycle();
        }
        workBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        JNILibCurve curve = JNILibCurve.f();
        if (!workBitmap.isRecycled()) {
            if (curve.i(this, workBitmap.copy(workBitmap.getConfig(), true))) {
                if (contFace.getVisibility() != View.VISIBLE) {
                    contFace.setVisibility(View.VISIBLE);
                }
                mode = EditMode.FACE_SLIM;
                workBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
                workBitmap = curve.j(this, workBitmap.copy(workBitmap.getConfig(), true), value, false);
                showBitmap(workBitmap);
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                );
            } else {
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                );
                Toast.makeText(BlemishActivity.this, "No face detected!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Works like enlargeEyes, but curve.k renders the preview and mode becomes NOSE_SLIM.
     */
    public void slimNose(int value) {
        if (workBitmap != null && !workBitmap.isRecycled()) {
            workBitmap.recycle();
        }
        workBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        JNILibCurve curve = JNILibCurve.f();
        if (!workBitmap.isRecycled()) {
            if (curve.i(this, workBitmap.copy(workBitmap.getConfig(), true))) {
                if (contFace.getVisibility() != View.VISIBLE) {
                    contFace.setVisibility(View.VISIBLE);
                }
                mode = EditMode.NOSE_SLIM;
                workBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
                workBitmap = curve.k(this, workBitmap.copy(workBitmap.getConfig(), true), value, false);
                showBitmap(workBitmap);
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                );
            } else {
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                );
                Toast.makeText(this, "No face detected!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public boolean isNetworkConnected () {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True if either mobile data or Wi-Fi is connected.
        return (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Only MAKEUP writes anything: currentBitmap is saved to a new ".jpg" temp file in the
     * external cache directory, and resultPath takes the path saveBitmap returns. An IOException
     * is printed and leaves resultPath as it was.
     */
    public void processMakeup(Activity activity, String sourcePath, EditMode mode) {
        try {
            File tempFile = File.createTempFile("temp", ".jpg", activity.getExternalCacheDir());
            switch (mode) {
                case MAKEUP:
                    resultPath = imageHelper.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(), true), tempFile.getPath());
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * PhotoView's current zoom and pan are read before the swap and put back after, so the user's
     * view survives each new image. Callers that later recycle a bitmap pass a copy here.
     */
    public void showBitmap(Bitmap bitmap) {
        displayMatrix = new Matrix();
        ivMain.getAttacher().getSuppMatrix(displayMatrix);
        ivMain.setImageBitmap(bitmap);
        ivMain.getAttacher().setDisplayMatrix(displayMatrix);
    }

    /**
     * Checked once from onCreate; the ad view hides while neither mobile data nor Wi-Fi is
     * connected.
     */
    public void updateAdVisibility() {
        adView.setVisibility(isNetworkConnected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes ownership of newBitmap: the old currentBitmap is recycled, a copy is kept, then the
     * argument itself is recycled. Callers must therefore pass a bitmap they neither display nor
     * reuse; passing currentBitmap itself would leave nothing valid to copy.
     */
    public void replaceCurrentBitmap(Bitmap newBitmap) {
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        currentBitmap = newBitmap.copy(newBitmap.getConfig(), true);

        newBitmap.recycle();
    }

    /**
     * Replaces currentBitmap directly without recycling the old one. Nothing happens when the
     * result intent is null.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("PATH");
                currentBitmap = imageHelper.loadBitmap(path, 2000, 2000);
                showBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
            }
        }
    }

    @Override
    public void onBackPressed () {
        EditorFlags.getInstance().setEditPending(false);
        EditorFlags.getInstance().setSavePending(false);
        SessionState.getInstance().setActive(false);

        if (contFace.getVisibility() == View.VISIBLE) {
            cancelEdit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads the swatch colour from the clicked view's tag, which must hold an int, and makes it
     * the brush colour.
     */
    private final View.OnClickListener colorClickListener = new View.OnClickListener() {
        @Override
        public void onClick (View v) {
            int color = (int) v.getTag();
            dvHaidye.setChangeColor(color);
        }
    };

}
