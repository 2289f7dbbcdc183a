/*
 * Describes one frame layout: its size, category, overlay image path, thumbnail resource id and
 * the StickerModel regions inside it. The overlay bitmap and its drawable are loaded lazily and
 * cached in transient fields, so serialization stores only the description and a deserialized item
 * reloads images on demand. recycleAll frees those caches along with region bitmaps and cancels
 * region load tasks. applySize and updateOrientation both derive their results from the width and
 * height fields.
 */
package app.frames;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.sticker.StickerModel;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LayoutDefItem implements Serializable {
    /**
     * Transient, so it is null after deserialization and is refilled by loadBitmap.
     */
    private transient Bitmap bitmap;
    private transient Drawable drawable;
    public Float height;
    public Integer id;
    public Orientation orientation;
    public Float width;
    String pathPrefix = "drawable://";
    public Integer category;
    public List extras = new ArrayList();
    public List regions = new ArrayList();
    public String resourceId;
    public String path;

    /**
     * Sets orientation from width and height at construction; callers that later change the size
     * must call updateOrientation again.
     */
    private LayoutDefItem(int id, ArrayList regions, float width, float height, int category) {
        this.id = id;
        this.regions = regions;
        this.width = width;
        this.height = height;
        this.category = category;
        updateOrientation();
    }

    private void recycleBitmap() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    private Point fitSize(Point size, Point bounds) {
        // Scales size to fit inside bounds while keeping its aspect ratio. Example: size 450x600
        // in bounds 900x900 gives ratio 0.75 and height 1200, which exceeds 900, so width becomes
        // 675 and the result is 675x900.
        float ratio = ((float) size.x) / ((float) size.y);
        float width = (float) bounds.x;
        float height = width / ratio;
        float maxHeight = (float) bounds.y;
        if (height > maxHeight) {
            width = maxHeight * ratio;
        } else {
            maxHeight = height;
        }
        return new Point((int) width, (int) maxHeight);
    }

    public void recycleAll() {
        recycleBitmap();
        // The drawable wraps the bitmap recycled above, so it is dropped too and getDrawable
        // rebuilds it.
        if (this.drawable != null) {
            this.drawable = null;
        }
        for (int i = 0; i < this.regions.size(); i++) {
            StickerModel stickerModel = (StickerModel) this.regions.get(i);
            Bitmap regionBitmap = stickerModel.bitmap;
            if (regionBitmap != null && !regionBitmap.isRecycled()) {
                stickerModel.bitmap.recycle();
                stickerModel.bitmap = null;
            }
            Bitmap regionThumbnail = stickerModel.thumbnail;
            if (regionThumbnail != null && !regionThumbnail.isRecycled()) {
                stickerModel.thumbnail.recycle();
                stickerModel.thumbnail = null;
            }
            // Cancelling with interruption stops a pending region load that could otherwise set a
            // bitmap after recycling.
            AsyncTask asyncTask = stickerModel.loadTask;
            if (asyncTask != null) {
                asyncTask.cancel(true);
                stickerModel.loadTask = null;
            }
        }
    }

    public Bitmap loadBitmap(Resources resources) {
        if (this.path == null) {
            return null;
        }
        // A decode that returns null leaves the cache empty, so the next call tries again.
        if (this.bitmap == null) {
            // A digits-only path is decoded as a resource id and any other path as a file. inScaled
            // false keeps pixel size free of density scaling.
            if (TextUtils.isDigitsOnly(this.path)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                this.bitmap = BitmapFactory.decodeResource(resources, Integer.parseInt(this.path), options);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                this.bitmap = BitmapFactory.decodeFile(this.path, options);
            }
        }
        return this.bitmap;
    }

    public Drawable getDrawable(Resources resources) {
        // Built once from the cached bitmap; while the bitmap cannot be loaded, this returns null
        // and retries on the next call.
        if (this.drawable == null) {
            Bitmap loadBitmap = loadBitmap(resources);
            if (loadBitmap != null) {
                this.drawable = new BitmapDrawable(resources, loadBitmap);
            }
        }
        return this.drawable;
    }

    public LayoutDefItem(int id, ArrayList regions, String path, String resourceId, float width, float height, int category) {
        this(id, regions, width, height, category);
        this.path = path;
        this.resourceId = resourceId;
    }

    public void loadInto(ImageView imageView, Context context, int thumbSize) {
        // Only a digits-only resourceId is loaded, parsed as an int; any other value leaves the
        // ImageView unchanged.
        if (TextUtils.isDigitsOnly(this.resourceId)) {
            Glide.with(context).load(Integer.parseInt(this.resourceId)).into(imageView);
        }
    }

    public void applySize(View view, Point point) {
        if (view != null) {
            // Width and height are truncated to ints before fitting, and the fitted size replaces
            // the view's layout width and height.
            Point fitted = fitSize(new Point(this.width.intValue(), this.height.intValue()), point);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = fitted.x;
            layoutParams.height = fitted.y;
            view.setLayoutParams(layoutParams);
        }
    }

    public void updateOrientation() {
        // Example: 450/450 is 1.0, giving SQUARE, and 450/600 is 0.75, giving PORTRAIT. For the
        // zero-size item 0/0 is NaN, both comparisons fail, and the result is PORTRAIT.
        this.orientation = this.width / this.height == 1.0f ? Orientation.SQUARE : this.width / this.height > 1.0f ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    public enum Orientation {
        PORTRAIT,
        SQUARE,
        LANDSCAPE
    }
}
