/*
 * Shows one image per entry in a list of asset file names, each read from a fixed asset folder and
 * decoded into a Drawable when its row is bound. Each holder keeps a reference to the adapter, so
 * a tap on a row looks up the adapter's current click listener and reports the holder and its
 * position.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetAdapter
        extends RecyclerView.Adapter<AssetAdapter.AssetHolder> {
    Context context;
    String folder;
    /**
     * Elements must be String file names, because bindItem casts each one before loading it.
     */
    ArrayList items;
    private LayoutInflater inflater;
    private AssetClickListener listener;

    /**
     * The inflater is built once from the given context and reused for every row created.
     */
    public AssetAdapter(Context context, ArrayList items, String folder) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.folder = folder;
    }

    /**
     * Looks up the file name for the position and lets the holder do the asset read and decode.
     */
    public void bindItem(AssetHolder holder, int position) {
        holder.loadAsset(this.context, this.folder, (String) this.items.get(position));
    }

    public AssetClickListener getListener() {
        return this.listener;
    }

    public void setListener(AssetClickListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(AssetHolder holder, int position) {
        bindItem(holder, position);
    }

    public AssetHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = this.inflater.inflate(R.layout.layout_item1, viewGroup, false);
        return new AssetHolder(view, this);
    }

    public static class AssetHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        Drawable drawable;
        InputStream stream = null;
        private AssetAdapter adapter;
        ImageView imageView;
        View parentView;

        public AssetHolder(View view, AssetAdapter adapter) {
            super(view);
            view.setOnClickListener(this);
            this.adapter = adapter;
            this.imageView = view.findViewById(R.id.item_name);
            this.parentView = view.findViewById(R.id.parentmain);
            // Each item fills the width of the list.
            this.parentView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Loads the image "<folder>/<fileName>" from the app assets.
        public void loadAsset(Context context, String folder, String fileName) {
            try {
                AssetManager assetManager = context.getAssets();
                // The path is folder and file name joined by a slash, e.g. folder "frames" and
                // "a.png" give "frames/a.png".
                stream = assetManager.open(folder + "/" + fileName);

            } catch (IOException e) {
                // The exception is only logged, and the decode and image steps below still run.
                e.printStackTrace();
            }
            // A null source name is passed, so the Drawable is decoded from the stream alone.
            this.drawable = Drawable.createFromStream(this.stream, null);
            this.imageView.setImageDrawable(this.drawable);
        }

        public void onClick(View view) {


            // The listener is read at click time, so one set after rows exist still applies; while
            // it is null, clicks do nothing.
            AssetAdapter.AssetClickListener listener = this.adapter.getListener();
            if (listener != null) {
                listener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    /**
     * Called with the tapped holder and its adapter position.
     */
    public static abstract interface AssetClickListener {
        public abstract void onItemClick(AssetAdapter.AssetHolder holder, int position);
    }
}
