/*
 * Supplies ViewPager pages, one per ImageItem, each an inflated row whose ImageView is filled by
 * Glide from the item's path. Items with a side of 4096 px or more get a size multiplier below 1
 * so Glide loads them smaller. Every page's image shares the click listener given to the
 * constructor, and each page view doubles as its own key for isViewFromObject and destroyItem.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.sticker.ImageItem;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class PhotoPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Holds ImageItem entries; instantiateItem casts each one.
     */
    private ArrayList items;
    private View.OnClickListener listener;
    private LayoutInflater inflater;

    public PhotoPagerAdapter(Context context, ArrayList<ImageItem> items, View.OnClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Removes the page view from the container.
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return this.items.size();
    }

    public int getItemPosition(Object object) {
        // Every page is recreated on each notifyDataSetChanged.
        return POSITION_NONE;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.row_photo_view, container, false);
        ButterKnife.bind(this, view);
        ImageView imageView = view.findViewById(R.id.imageView);
        ImageItem imageItem = (ImageItem) this.items.get(position);
        BaseRequestOptions requestOptions;
        if ((imageItem.width >= 4096) || (imageItem.height >= 4096)) {
            // Scale large images down so that their longest side stays below 4096 px.
            float multiplier = 1.0F;
            // Example: 5000 x 3000 gives a longest side of 5000; 0.9 gives 4500, not below 4096,
            // then 0.8 gives 4000, so the multiplier is about 0.8.
            float longestSide = Math.max(imageItem.width, imageItem.height);
            float factor = 0.9F;
            // If no factor fits before the loop ends, the multiplier stays 1.0.
            while (factor > 0.0F) {
                if (factor * longestSide < 4096.0F) {
                    multiplier = factor;
                    break;
                }
                factor -= 0.1F;
            }
            // The transparent placeholder shows until Glide finishes loading.
            requestOptions = new RequestOptions().placeholder(R.color.transparent).sizeMultiplier(multiplier);
        } else {
            requestOptions = new RequestOptions().placeholder(R.color.transparent);

        }
        Glide.with(this.context).load(imageItem.getPath()).apply(requestOptions).into(imageView);


        // The page must be added to the container here; the returned view is the key checked by
        // isViewFromObject.
        container.addView(view);
        imageView.setOnClickListener(this.listener);
        return view;
    }

    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
