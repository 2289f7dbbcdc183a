/*
 * Builds a photo collage inside a fragment. onCreate reads the chosen image paths and picks a
 * layout from FrameStorage, first by image count and then by an optional "id" argument. A
 * single-region layout with id 0 is sized to the first photo's proportions. The collage frame's
 * size is only known after layout, so onViewCreated waits for its first global layout and then
 * calls setLayout. setLayout builds one clipped view per layout region, filled with the photos in
 * order. Highlighted regions get a blurred, enlarged copy of the photo. The others load through
 * Glide and cache a bitmap on the sticker. releaseLayout recycles the layout's resources when the
 * layout is replaced and in onDestroy.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import base.NavigationHost;

import app.frames.LayoutDefItem;
import app.frames.FrameGroup;
import app.frames.FrameStorage;

import app.sticker.StickerModel;

import app.bitmap.BitmapLoader;
import app.bitmap.DensityHelper;
import app.bitmap.FilterListener;

import app.image.BitmapBlur;
import app.image.PathClipLayout;

public class PhotoCameraFrag extends Fragment {
    /**
     * True when the arguments carry no "id", so the first filtered layout is used.
     */
    protected boolean noId;
    protected DensityHelper collageHelper;
    protected BitmapLoader imageLoader;
    protected DisplayMetrics displayMetrics;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.frame)
    protected FrameLayout frameLayoutCollage;

    /**
     * Image paths from the "SELECTED_IMAGES" argument. onCreate indexes element 0, so callers pass
     * a non-empty list.
     */
    protected ArrayList selectedImages;
    protected FrameLayout collageContainer;
    /**
     * Frame width and height minus the navigation bar, set in the layout listener just before
     * setLayout.
     */
    protected Point collageSize;
    protected LayoutDefItem currentLayout;
    /**
     * Set to 0 in onCreate. A non-zero value hides the blurred views of highlighted regions.
     */
    private int photoMode;

    /**
     * The non-highlighted sticker last tapped.
     */
    private StickerModel selectedPhoto;
    private LayoutDefItem defaultLayout;

    private final float defaultScale = 1f;

    /**
     * The current layout's xScale. loadPhoto uses it to size decoded images.
     */
    private float scale = 1f;

    /**
     * Kept so setLayout can reapply margin and border width to every newly built region.
     */
    private int margin = 3;
    private int borderWidth = 0;

    /**
     * Places one region: a wrapper sized and positioned by the sticker's layout box times the
     * scales, holding a PathClipLayout that holds the ImageView. Example: a sticker 100 wide at x
     * 50 with xScale 2 becomes 200 px wide at x 100.
     */
    private void addPhotoView(final StickerModel sticker, float aXScale, float aYScale, String aPath, FrameLayout cont) {
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (sticker.width * aXScale), (int) (sticker.height * aYScale));
        final FrameLayout image = new FrameLayout(getActivity());
        image.setX(sticker.x * aXScale);
        image.setY(sticker.y * aYScale);
        image.setLayoutParams(params);
        FrameLayout.LayoutParams clipLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        final PathClipLayout clip = new PathClipLayout(sticker, getActivity());
        clip.setLayoutParams(clipLayoutParams);
        final ImageView iv;
        if (sticker.highlighted) {
            // blurred copy of the photo, enlarged by 20% and clipped to the cell
            iv = new ImageView(getActivity());
            Bitmap background = imageLoader.loadBitmap(aPath, params.width, params.height);

            background = BitmapBlur.blur(getActivity(), background, 25);

            final float aspectRatio = (float) background.getWidth() / background.getHeight();
            float newWidth;
            float newHeight;

            // Cover-fit math. Example: a 400x200 bitmap (aspect 2) in a 300x300 cell takes the
            // landscape branch, giving newHeight 300 and newWidth 600, which is already at least
            // 300. After ×1.2 that is 720x360, so x1 = -210 and y1 = -30, which centers it.
            if (background.getWidth() > background.getHeight()) {
                newHeight = params.height;
                newWidth = newHeight * aspectRatio;
                if (newWidth < params.width) {
                    newWidth = params.width;
                    newHeight = newWidth / aspectRatio;
                }
            } else {
                newWidth = params.width;
                newHeight = newWidth / aspectRatio;
                if (newHeight < params.height) {
                    newHeight = params.height;
                    newWidth = newHeight * aspectRatio;
                }
            }
            // The extra 20% pushes the blurred edges outside the cell.
            newWidth *= 1.2F;
            newHeight *= 1.2F;

            final float x1 = (params.width - newWidth) / 2;
            final float y1 = (params.height - newHeight) / 2;

            background = Bitmap.createScaledBitmap(background, (int) newWidth, (int) newHeight, true);
            // A white, fully opaque base scaled to the cell size. SRC_IN then draws the blurred
            // photo wherever the base is opaque, cropped to the cell.
            Bitmap newBitmap = Bitmap.createBitmap((int) (newWidth), (int) (newHeight), Bitmap.Config.ARGB_8888);
            newBitmap.eraseColor(Color.WHITE);

            newBitmap = Bitmap.createScaledBitmap(newBitmap, params.width, params.height, true);


            // A mutable copy, so the Canvas can draw into it.
            Bitmap result = newBitmap.copy(newBitmap.getConfig(), true);

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(background, x1, y1, paint);

            // background is recycled once it has been drawn. Only result stays referenced, as the
            // sticker's cached bitmap.
            background.recycle();


            iv.setImageBitmap(result);
            sticker.attachImage(aPath, iv);
            sticker.bitmap = result;
            if (photoMode != 0) {
                iv.setVisibility(View.GONE);
            }
        } else {
            iv = new ImageView(getActivity());
            // Non-highlighted regions center-crop the photo. Tapping one makes it selectedPhoto.
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            sticker.attachImage(aPath, iv);
            iv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            loadPhoto(sticker);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPhoto = sticker;
                }
            });
        }
        clip.addView(iv);
        image.addView(clip);
        cont.addView(image);
    }

    /**
     * Reuses the sticker's cached bitmap if it has not been recycled. Otherwise Glide shows the
     * photo at the target size while a separate async load fills sticker.bitmap for later reuse.
     */
    private void loadPhoto(final StickerModel sticker) {
        if (sticker.bitmap != null && !sticker.bitmap.isRecycled()) {
            sticker.imageView.setImageBitmap(sticker.bitmap);
        } else {
            // Both sides use scale, which is the xScale. Example: width 100 and height 80 with
            // scale 2.5 give a 250x200 target.
            sticker.targetWidth = (int) (sticker.width * scale * defaultScale);
            sticker.targetHeight = (int) (sticker.height * scale * defaultScale);
            Math.max(sticker.targetWidth, sticker.targetHeight);
            Glide.with(getActivity()).load(sticker.imagePath).apply(new RequestOptions().override(sticker.targetWidth, sticker.targetHeight).placeholder(R.color.white)).into(sticker.imageView);
            sticker.loadTask = imageLoader.loadBitmapAsync(new FilterListener() {
                                                               @Override
                                                               public void onItemSelected(Object aObj) {
                                                                   // A null result or a detached fragment leaves the
                                                                   // cache empty.
                                                                   if (aObj == null || getActivity() == null)
                                                                       return;
                                                                   sticker.bitmap = (Bitmap) aObj;
                                                               }
                                                           }
                    , sticker.imagePath, sticker.targetWidth, sticker.targetHeight);

        }
    }

    /**
     * The host activity must implement NavigationHost, or these casts throw.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((NavigationHost) getActivity()).getSupportActionBar().setTitle(R.string.app_name);

        ((NavigationHost) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onViewCreated(view, savedInstanceState);
        displayMetrics = collageHelper.getDisplayMetrics(getActivity());
        // The collage size is only known after the first layout pass.
        waitForLayout(frameLayoutCollage);
        frameLayoutCollage.setBackgroundResource(R.color.white);
    }


    protected void releaseLayout() {
        if (currentLayout != null) {
            currentLayout.recycleAll();
        }
    }

    private void waitForLayout(final View view) {
        if (view == null) return;
        final ViewTreeObserver observer = view.getViewTreeObserver();
        // The listener is registered only on a live observer. Otherwise setLayout is not reached
        // from here.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the collage is built a single time per call.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    final int navigationBarHeight = collageHelper.getNavigationBarHeight(getActivity());
                    collageSize = new Point(view.getWidth(), (view.getHeight() - navigationBarHeight));
                    // On the first pass currentLayout is null, so defaultLayout is built. An
                    // existing layout is rebuilt with anIsReset true, because setLayout would
                    // otherwise skip the same layout.
                    setLayout(currentLayout == null ? defaultLayout : currentLayout, currentLayout != null);
                }
            });
        }
    }

    /**
     * Returns early when asked for the current layout without a reset.
     */
    protected void setLayout(LayoutDefItem aNewLayout, boolean anIsReset) {
        if (aNewLayout == currentLayout && !anIsReset) {
            return;
        }
        // Frees the old layout's resources before its views are removed.
        releaseLayout();
        currentLayout = aNewLayout;
        frameLayoutCollage.removeAllViews();
        final ViewGroup.LayoutParams layoutParams = computeLayoutParams(aNewLayout);

        collageContainer = new FrameLayout(getActivity());


        ViewGroup.LayoutParams contParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        collageContainer.setLayoutParams(contParams);

        Drawable foreground = aNewLayout.getDrawable(requireContext().getResources());
        if (foreground != null) {
            collageContainer.setForeground(foreground);
        }

        frameLayoutCollage.addView(collageContainer);
        // Pixels per layout unit. Example: 1080 px over a layout width of 540 gives 2.
        float xScale = layoutParams.width / aNewLayout.width;
        float yScale = layoutParams.height / aNewLayout.height;
        scale = xScale;


        for (int i = 0; i < aNewLayout.regions.size(); i++) {
            final StickerModel sticker = (StickerModel) aNewLayout.regions.get(i);
            // Regions beyond the number of photos reuse the first photo. Example: with 2 photos
            // and 3 regions, region 2 gets photo 0.
            String path = selectedImages.size() - 1 < i ? (String) selectedImages.get(0) : (String) selectedImages.get(i);

            addPhotoView(sticker, xScale, yScale, path, collageContainer);

            if (sticker.tag != null) {

            } else if (sticker.highlighted) {

            }
        }
        collageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Reapplies the stored margin and border to the new region views.
        setMargin(margin);
        setBorderWidth(borderWidth);
    }

    /**
     * applySize sizes frameLayout from the layout and collageSize. The params it leaves there are
     * returned.
     */
    protected ViewGroup.LayoutParams computeLayoutParams(LayoutDefItem layout) {
        layout.applySize(frameLayout, collageSize);
        return frameLayout.getLayoutParams();
    }


    /**
     * Stores the margin and applies it to every non-highlighted region's clip view. currentLayout
     * must already be set.
     */
    public void setMargin(int aMargin) {
        margin = aMargin;
        for (int i = 0; i < currentLayout.regions.size(); i++) {
            if (!((StickerModel) currentLayout.regions.get(i)).highlighted) {
                // addPhotoView makes the PathClipLayout the ImageView's parent, so this cast holds
                // for non-highlighted regions.
                PathClipLayout child = (PathClipLayout) ((StickerModel) currentLayout.regions.get(i)).imageView.getParent();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();

                params.setMargins(margin, margin, margin, margin);
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * The width is stored as the clip view's cornerRadius, and invalidate redraws it.
     */
    public void setBorderWidth(int width) {
        borderWidth = width;
        for (int i = 0; i < currentLayout.regions.size(); i++) {
            StickerModel sticker = (StickerModel) currentLayout.regions.get(i);
            if (!sticker.highlighted) {
                PathClipLayout child = (PathClipLayout) sticker.imageView.getParent();
                child.setClipChildren(true);
                child.cornerRadius = width;

                child.invalidate();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("SELECTED_IMAGES")) {
            selectedImages = getArguments().getStringArrayList("SELECTED_IMAGES");
        }
        collageHelper = DensityHelper.getInstance();
        imageLoader = BitmapLoader.getInstance();

        // The first group among the layouts filtered for this image count. Its first layout is the
        // default.
        ArrayList layouts = ((FrameGroup) FrameStorage.getInstance().loadFiltered(getActivity(), selectedImages.size()).frames.get(0)).frames;
        defaultLayout = (LayoutDefItem) layouts.get(0);
        photoMode = 0;
        // A 100x100-bounded sample is decoded only to read the aspect, then recycled.
        Bitmap bmp = imageLoader.loadBitmap((String) selectedImages.get(0), 100, 100);

        float imageWidth = bmp.getWidth();
        float imageHeight = bmp.getHeight();
        bmp.recycle();

        if (getArguments() != null && getArguments().containsKey("id")) {
            int id = getArguments().getInt("id");
            // A single square photo asking for id 0 is switched to id 2.
            if (selectedImages.size() == 1 && id == 0 && (imageWidth == imageHeight)) {
                id = 2;
            }
            // If no layout has the id, the first filtered layout stays the default.
            for (Object item : layouts) {
                LayoutDefItem layout = (LayoutDefItem) item;
                if (layout.id == id) {
                    defaultLayout = layout;
                    break;
                }
            }
        } else {
            noId = true;
        }
        // Layout id 0 takes the sample's dimensions, so its first region matches the photo's
        // aspect. Example: a 100x75 sample gives a 100x75 layout.
        if (defaultLayout.id == 0) {

            defaultLayout.width = imageWidth;
            defaultLayout.height = imageHeight;
            ((StickerModel) defaultLayout.regions.get(0)).width = imageWidth;
            ((StickerModel) defaultLayout.regions.get(0)).height = imageHeight;
        }
    }

    @Override
    public void onDestroy() {
        releaseLayout();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ((NavigationHost) getActivity()).setToolbarVisibility(false);
        super.onDestroyView();
    }
}
