/*
 * Shows the image named by the SELECTED_IMAGES argument and lets the user lay asset stickers over
 * it, with a seek bar that runs a background task on the edited bitmap. onCreate reads the
 * argument and creates the sticker list, onCreateView inflates and binds the layout and builds the
 * category bar, and onViewCreated loads the bitmap, sizes the layers to it and wires the option
 * menu, seek bar and preview button, so the three must run in that order. A category tap slides in
 * an asset grid, and an asset tap adds a BlemishView to frameLayout and stickerViews and puts it
 * in edit mode. saveEditedImage captures mainLayout to a PNG and opens DoneFragment with its path.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.adapters.CategoryAdapter;
import com.BribeNor.FaceBlemishesRemoval.application.FaceBlemishApp;

import app.bitmap.BitmapLoader;
import app.bitmap.ColorListener;
import app.image.BlemishView;
import base.NavigationHost;
import app.ui.AssetAdapter;
import app.ui.ColorMenuAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StickersAdd extends Fragment {


    /**
     * Filled by ButterKnife in onCreateView; the sliding panel that holds the asset grid.
     */
    @BindView(R.id.liststicker)
    RelativeLayout liststicker;
    BitmapLoader imageProcessor;
    /**
     * Kept as loaded so the preview button can show the image before any effect.
     */
    Bitmap originalBitmap;
    SeekBar seekBar;
    private RecyclerView.LayoutManager listLayoutManager;
    /**
     * Replaced by each finished BitmapEffectTask; every seek bar change copies it as the task's
     * source.
     */
    Bitmap editedBitmap;
    ImageView imageView;
    String selectedImages;
    Bitmap workingBitmap;
    ProgressDialog progressDialog;
    /**
     * When false, onViewCreated disables the seek bar.
     */
    boolean seekBarEnabled;
    View rootView;
    RelativeLayout mainLayout;
    RelativeLayout frameLayout;
    ImageView previewView;
    ColorMenuAdapter optionAdapter;
    private ImageView serverFramesButton;
    /**
     * Option menu labels: positions 0 to 2 choose an effect category for the seek bar, position 3
     * shows the sticker container.
     */
    String[] categoryNames = {"Face", "Eye", "Nose", "Stickers"};
    int[] categoryIcons = {R.drawable.smile};
    /**
     * Option menu position 0 to 2, passed to BitmapEffectTask and to updateSeekBarRange.
     */
    int selectedCategory = 0;
    /**
     * Index into stickerCategoryFiles of the last tapped category, read again when an asset in
     * that category is tapped.
     */
    int selectedCategoryIndex = 0;
    int selectedItemIndex = 0;
    /**
     * The sticker in edit mode; it is null until the first sticker is added.
     */
    private BlemishView currentSticker;

    /**
     * Stickers in the order they were added, except that onLayerClick moves a tapped one to the
     * end; created in onCreate.
     */
    private ArrayList stickerViews;
    protected RelativeLayout framesContainer;
    protected RecyclerView framesRecycler;
    protected RecyclerView categoryRecycler;

    private RecyclerView listRecycler;


    private void addStickerAsset(String assetName) {
        addStickerView(assetName);
    }

    /**
     * Slides the view down by its own height over 200 ms and then hides it; it stays translated,
     * and showWithSlide starts from that offset.
     */
    private void hideWithSlide(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight());
        animator.setDuration(200);
        animator.addListener(new ObjectAnimator.AnimatorListener() {
            @Override

            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE on end and on cancel alike, so the panel stops taking touches even when the
                // animation is cut short.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Keeps at most one sticker in edit mode by clearing the previous one first; stickerView must
     * not be null.
     */
    private void setCurrentSticker(BlemishView stickerView) {
        BlemishView previousSticker = this.currentSticker;
        if (previousSticker != null) {
            previousSticker.setInEdit(false);
        }
        this.currentSticker = stickerView;
        this.currentSticker.setInEdit(true);
    }

    /**
     * Needs categoryRecycler, framesRecycler and liststicker already set, so onCreateView calls it
     * after binding and lookup.
     */
    private void setupCategories() {


        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), ((FaceBlemishApp) (getActivity().getApplication())).stickerCategoryIcons);
        categoryAdapter.setListener(new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onCategorySelected(CategoryAdapter.ItemHolder holder, int pos) {

                selectedCategoryIndex = pos;

                if (liststicker.getVisibility() == View.VISIBLE) {

                    liststicker.setVisibility(View.VISIBLE);

                } else {
                    showWithSlide(liststicker);
                }

                framesRecycler.setVisibility(View.VISIBLE);
                // Assets come from stickerCategoryFiles at the tapped index; the index text is passed as the
                // asset folder, and the click below builds "index/name" from it.
                AssetAdapter adapterAssets = new AssetAdapter(getActivity(), ((FaceBlemishApp) (getActivity().getApplication())).stickerCategoryFiles.get(selectedCategoryIndex), selectedCategoryIndex + "");
                adapterAssets.setListener(new AssetAdapter.AssetClickListener() {
                    @Override
                    public void onItemClick(AssetAdapter.AssetHolder assetHolder, int pos) {
                        selectedItemIndex = pos;


                        // For category 2 and a file entry "x.png" this opens the asset "2/x.png".
                        String assetPath = selectedCategoryIndex + "/" + ((FaceBlemishApp) (getActivity().getApplication())).stickerCategoryFiles.get(selectedCategoryIndex).get(selectedItemIndex);
                        addStickerAsset(assetPath);
                        // After adding, the asset panel slides away and the category bar stays
                        // shown for the next choice.
                        hideWithSlide(liststicker);
                        categoryRecycler.setVisibility(View.VISIBLE);

                    }
                });
                framesRecycler.setAdapter(adapterAssets);

            }
        });

        categoryRecycler.setVisibility(View.VISIBLE);
        categoryRecycler.setAdapter(categoryAdapter);


        // The asset panel starts hidden until a category is tapped.
        liststicker.setVisibility(View.GONE);


    }

    /**
     * Mirrors hideWithSlide: made visible at start, then moved from its height back to 0 over 200
     * ms.
     */
    private void showWithSlide(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0);
        animator.setDuration(200);
        animator.addListener(new ObjectAnimator.AnimatorListener() {
            @Override

            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three bitmap fields start as the same loaded bitmap, loaded with 2000 for both size
        // arguments.
        this.originalBitmap = this.imageProcessor.loadBitmap(this.selectedImages, 2000, 2000);

        this.editedBitmap = this.originalBitmap;


        this.workingBitmap = this.editedBitmap;

        this.seekBar = view.findViewById(R.id.seekbar);

        // Runs before the change listener is attached below, so this reset starts no task.
        updateSeekBarRange(this.selectedCategory);

        mainLayout = view.findViewById(R.id.mainlayout);

        this.imageView = view.findViewById(R.id.imageview);

        frameLayout = view.findViewById(R.id.frameimage);

        // A touch on the frame takes the current sticker out of edit mode; returning false leaves
        // the touch to the frame's own handling.
        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (currentSticker != null && stickerViews.size() > 0) {
                    currentSticker.setInEdit(false);
                }
                return false;
            }
        });

        // The main layout, image view and sticker frame are all set to the bitmap's pixel size, so
        // the three layers overlap exactly.
        RelativeLayout.LayoutParams mainParam = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();

        mainParam.width = editedBitmap.getWidth();
        mainParam.height = editedBitmap.getHeight();

        mainLayout.setLayoutParams(mainParam);
        RelativeLayout.LayoutParams imgParam = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        imgParam.width = editedBitmap.getWidth();
        imgParam.height = editedBitmap.getHeight();

        imageView.setLayoutParams(imgParam);

        RelativeLayout.LayoutParams framelayoutParam = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();

        framelayoutParam.width = editedBitmap.getWidth();
        framelayoutParam.height = editedBitmap.getHeight();

        frameLayout.setLayoutParams(framelayoutParam);


        this.imageView.setImageBitmap(this.editedBitmap);

        this.previewView = view.findViewById(R.id.preview);

        this.progressDialog = new ProgressDialog(getActivity());

        this.listRecycler = view.findViewById(R.id.recycler_view);

        this.listLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        this.listRecycler.setLayoutManager(this.listLayoutManager);
        // The screen width in pixels is handed to ColorMenuAdapter.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;


        optionAdapter = new ColorMenuAdapter(getActivity(), width, categoryNames, categoryIcons, new ColorListener() {
            @Override
            public void onColorSelected(int selectedPosition) {
                // Choosing 0 to 2 records the category and resets the seek bar range; choosing 3
                // only swaps the seek bar for the sticker container and keeps the last category.
                if (selectedPosition == 0 || selectedPosition == 1 || selectedPosition == 2) {

                    seekBar.setVisibility(View.VISIBLE);
                    framesContainer.setVisibility(View.GONE);
                    selectedCategory = selectedPosition;

                    updateSeekBarRange(selectedPosition);

                } else if (selectedPosition == 3) {
                    seekBar.setVisibility(View.GONE);
                    framesContainer.setVisibility(View.VISIBLE);

                }


            }
        });

        this.listRecycler.setAdapter(optionAdapter);
        if (!this.seekBarEnabled) {
            this.seekBar.setEnabled(false);
        }
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar st, int progress, boolean boolValue) {
                // Every progress step starts a new task on its own copy of editedBitmap, so the
                // task never works on the bitmap the image view shows.
                new BitmapEffectTask(progress, selectedCategory, editedBitmap.copy(editedBitmap.getConfig(), false)).execute(new Integer[0]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Pressing the preview shows the original image, releasing shows the edited one again
        this.previewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every other action keeps the gesture, so the UP event still
                // arrives to restore the edited image.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView.setImageBitmap(originalBitmap);

                    return true;
                } else if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                } else {
                    imageView.setImageBitmap(editedBitmap);
                    return true;
                }
            }
        });
    }

    /**
     * If the asset cannot be opened the stack trace is printed and the view is still created,
     * added and made current.
     */
    public void addStickerView(String assetName) {

        final BlemishView blemishView = new BlemishView(getActivity());

        InputStream imageStream = null;
        try {
            imageStream = getActivity().getAssets().open(assetName);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        blemishView.setImageDrawable(Drawable.createFromStream(imageStream, null));

        blemishView.setOperationListener(new BlemishView.OperationListener() {


            @Override
            public void onCloseClick() {

                // The close animation grows the sticker to 1.5 times around its centre while it is
                // removed from the list and the frame.
                if (StickersAdd.this.stickerViews.size() > 0) {
                    blemishView.setInEdit(false);
                }

                ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setDuration(500);
                blemishView.startAnimation(scaleAnimation);
                stickerViews.remove(blemishView);

                frameLayout.removeView(blemishView);

            }

            @Override
            public void onLayerClick(BlemishView stickerView) {

                // Moves the tapped sticker to the end of the list: [A, B, C] with A tapped becomes
                // [B, C, A], and tapping C returns early. Only the list changes; the frame's child
                // order is left as is.
                int indexOfStickerView = StickersAdd.this.stickerViews.indexOf(stickerView);

                if (indexOfStickerView == stickerViews.size() - 1) {
                    return;
                }
                BlemishView movedSticker = (BlemishView) stickerViews.remove(indexOfStickerView);
                stickerViews.add(stickerViews.size(), movedSticker);

            }

            @Override
            public void onEdited(BlemishView stickerView) {
                // Relies on currentSticker being set, which addStickerView does for every sticker
                // it adds.
                currentSticker.setInEdit(false);
                currentSticker = stickerView;
                currentSticker.setInEdit(true);
            }
        });

        // Each sticker view covers the whole frame.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.frameLayout.addView(blemishView, layoutParams);
        this.stickerViews.add(blemishView);
        // The sticker shrinks from 1.8 times to its size around its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.8f, 1, 1.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(500);
        blemishView.startAnimation(scaleAnimation);
        // The new sticker takes edit mode from whichever sticker had it.
        setCurrentSticker(blemishView);
    }

    /**
     * Leaves edit mode first, so the capture is taken with no sticker in edit mode.
     */
    public void saveEditedImage() {

        if (currentSticker != null && stickerViews.size() > 0) {
            currentSticker.setInEdit(false);
        }

        // Nothing is saved or shown when the capture is null, and no navigation happens when
        // saving returns no path.
        Bitmap captured = imageProcessor.captureView(mainLayout);

        if (captured != null) {
            String path = this.imageProcessor.saveBitmap(captured, this.imageProcessor.createFile(getActivity(), ".png").getPath());
            if (path != null) {
                this.imageProcessor.refreshGallery(getActivity(), path);
                ((NavigationHost) getActivity()).showFragment(DoneFragment.class.getName(), DoneFragment.createArgs(path));
            }
        }
    }

    /**
     * Categories 0 and 2 get a range of 0 to 12, all others 0 to 8, with progress reset to 0. Once
     * the listener is attached, a reset from a nonzero progress fires onProgressChanged and so
     * starts a task.
     */
    void updateSeekBarRange(int index) {
        if (index == 0 || index == 2) {
            seekBar.setProgress(0);
            seekBar.setMax(12);
        } else {
            seekBar.setMax(8);
            seekBar.setProgress(0);
        }
    }


    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments holding SELECTED_IMAGES, since getArguments is dereferenced directly.
        this.selectedImages = getArguments().getString("SELECTED_IMAGES");

        this.imageProcessor = BitmapLoader.getInstance();
        // Created here, before any view callback can add or count stickers.
        this.stickerViews = new ArrayList();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((NavigationHost) getActivity()).getSupportActionBar().hide();
        ((NavigationHost) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((NavigationHost) getActivity()).setToolbarVisibility(true);
        rootView = inflater.inflate(R.layout.sticker_add, container, false);

        // Binding sets liststicker, which setupCategories reads a few lines below.
        ButterKnife.bind(this, rootView);

        framesContainer = rootView.findViewById(R.id.rvFramesCont);
        serverFramesButton = rootView.findViewById(R.id.btnServerFrames);
        framesRecycler = rootView.findViewById(R.id.rvFrames1);
        categoryRecycler = rootView.findViewById(R.id.rvFramesCategory);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Assets are shown three to a row.
        framesRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        setupCategories();


        return rootView;
    }

    /**
     * A raw AsyncTask whose doInBackground forwards to applyEffect and whose onPostExecute
     * forwards to applyResult; onPreExecute shows the progress dialog that applyResult cancels.
     */
    public class BitmapEffectTask extends AsyncTask {

        int category;
        int progress;

        Bitmap result;

        Bitmap source;

        BitmapEffectTask(int progressValue, int type, Bitmap sourceBitmap) {
            this.progress = progressValue;
            this.category = type;
            this.source = sourceBitmap;



        }

        // Only a zero progress produces a result: a plain copy of the source
        protected Void applyEffect(Integer... integers) {
            if (this.progress <= 0) {
                // The copy is taken on the background thread from the task's private source
                // bitmap.
                this.result = this.source.copy(this.source.getConfig(), false);

                return null;
            }

            return null;
        }

        protected void applyResult(Void aVoid) {
            super.onPostExecute(aVoid);
            if (StickersAdd.this.progressDialog != null) {
                StickersAdd.this.progressDialog.cancel();
            }
            // Whatever applyEffect left in result becomes both editedBitmap and workingBitmap and
            // is shown at once.
            StickersAdd.this.editedBitmap = this.result;
            StickersAdd.this.workingBitmap = this.result;
            StickersAdd.this.imageView.setImageBitmap(this.result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because the only shown call runs execute with new Integer[0].
            return applyEffect((Integer[]) params);
        }

        @Override
        protected void onPostExecute(Object obj) {
            applyResult((Void) obj);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (StickersAdd.this.progressDialog != null) {
                StickersAdd.this.progressDialog.setMessage("Applying");
                StickersAdd.this.progressDialog.show();
            }
        }
    }
}
