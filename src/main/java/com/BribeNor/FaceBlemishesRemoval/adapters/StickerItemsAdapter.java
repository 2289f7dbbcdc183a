package com.BribeNor.FaceBlemishesRemoval.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.util.List;

import app.bitmap.DensityHelper;
import app.bitmap.FilterListener;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import app.sticker.FaceSticker;

/**
 * Adapter which manages displaying and setting up all images from the given sticker list
 */
public class StickerItemsAdapter extends RecyclerView.Adapter
{
    /**
     * Layout resource id of this adapter
     */
    private static final int LAYOUT = R.layout.row_sticker;

    /**
     * list of sticker items
     */
    public List stickers;

    /**
     * Adapter click listener
     */
    private FilterListener clickListener;

    /**
     * Padding applied to Image Views
     */
    private int padding;

    /**
     * Width and height of each sticker item
     */
    private int itemSize;

    /**
     * {@link Context} reference
     */
    private Context context;

    /**
     * Glide {@link RequestOptions}
     */
    private RequestOptions requestOptions;

    /**
     * Flag to display the images as {@link android.widget.ImageView.ScaleType#CENTER_CROP}
     */
    private boolean centerCrop = false;

    /**
     * Constructor
     */
    public StickerItemsAdapter(Context context, List stickers,
                               FilterListener clickListener)
    {
        this.context = context;
        this.clickListener = clickListener;
        this.stickers = stickers;

        // initialize display properties
        DensityHelper densityHelper = DensityHelper.getInstance();
        densityHelper.initDensity(context);
        // Padding is only applied in the FIT_CENTER branch of bindSticker; with centerCrop the
        // image fills the item edge to edge.
        padding = densityHelper.dpToPx(context, 15);
        // Each item is a fixed 100dp square; the same pixel size drives the Glide override and the
        // frame layout params in ViewHolder.
        itemSize = densityHelper.dpToPx(context, 100);

        // initialize Glide request options
        requestOptions = new RequestOptions()
                .override(itemSize, itemSize)
                .placeholder(R.color.transparent);
    }

    @Override
    public int getItemCount()
    {
        // The list is used without a null check, so stickers must be set before the adapter is
        // attached.
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindSticker((ViewHolder) holder, position);
    }

    /**
     * Routine to display the given list item on the screen
     */
    public void bindSticker(ViewHolder holder, int position)
    {
        // Scale type and padding are set on every bind in both branches, because recycled holders
        // keep whatever a previous bind left on them.
        if (centerCrop)
        {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setPadding(0, 0, 0, 0);
        }
        else
        {
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.imageView.setPadding(padding, padding, padding, padding);
        }

        // Displays the given image
        final int resId = ((FaceSticker) stickers.get(position)).resId;

        // Glide loads the resource id and decodes it at itemSize x itemSize from requestOptions;
        // the transparent placeholder shows while a recycled view waits for its new image.
        Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(holder.imageView);


        // The tag is the list's sticker, so the click listener receives the sticker itself.
        holder.frame.setTag(stickers.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(LAYOUT, parent, false);
        return new ViewHolder(v);
    }

    /**
     * ViewHolder class
     */
    protected class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * {@link ImageView}
         */
        @BindView(R.id.image_view_image_select)
        ImageView imageView;

        /**
         * Main frame of this adapter item
         */
        @BindView(R.id.frame)
        RelativeLayout frame;

        /**
         * Constructor
         */
        ViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
            // Width and height are set on the existing layout params from the inflated row, so the
            // row layout must give the frame params before this runs.
            frame.getLayoutParams().height = itemSize;
            frame.getLayoutParams().width = itemSize;
        }

        /**
         * Called when the item frame is clicked; passes its sticker tag to the listener
         */
        @OnClick
        protected void onClick(View v)
        {
            // The tag is the FaceSticker set in bindSticker; a click before any bind would pass
            // null.
            clickListener.onItemSelected(v.getTag());
        }
    }
}
