/*
 * Shows the images found in the app's image directory as a three-column staggered grid. The user
 * can open an image in a photo view, or select several and delete them after a confirmation.
 * onViewCreated shows the progress bar and starts a background thread running loadRunnable, which
 * fills the shared items list, sorts it newest first and posts updateUiRunnable to the UI thread.
 * There, updateList creates or refreshes the adapter. Selection lives in the adapter's
 * selectedItems: adapterListener shows the done button while that set is non-empty, and handleBack
 * clears a selection before it pops the back stack.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.activities.MainActivity;
import com.BribeNor.FaceBlemishesRemoval.activities.SubActivity;
import com.BribeNor.FaceBlemishesRemoval.adapters.GalleryAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.bitmap.BitmapLoader;
import app.bitmap.GalleryListener;
import utils.StorageHelper;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import base.NavigationHost;

import app.sticker.ImageItem;

public class GalleryFragment extends Fragment
{

    /**
     * ButterKnife fills these fields in onCreateView, so they are null before then.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.txtEmpty)
    TextView txtEmpty;

    @BindView(R.id.progressBar)
    AVLoadingIndicatorView progressBar;

    @BindView(R.id.fabBack)
    ImageView fabBack;

    @BindView(R.id.fabDone)
    ImageView fabDone;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private GalleryAdapter adapter;
    /**
     * Once created, this list is cleared and refilled rather than replaced, so an adapter built
     * over it keeps seeing current contents.
     */
    private ArrayList items;

    /**
     * Runs on a plain thread started from onViewCreated, so it must not touch views directly.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            File[] files = new File(StorageHelper.getInstance().getImageDirectory(getActivity())).listFiles();
            if (items == null) {
                items = new ArrayList();
            }
            else {
                items.clear();
            }
            String path;
            for (int i = 0; i < files.length; i++)
            {
                path = files[i].toString();
                long lastModified = files[i].lastModified();
                // Each file is decoded as a small thumbnail only to read its width and height for
                // the ImageItem, and the bitmap is recycled right after. The index i becomes the
                // item's id, so ids follow directory order rather than sorted order.
                Bitmap bitmap = BitmapLoader.getInstance().loadThumbnail(path, 10, 10);
                items.add(new ImageItem(i, lastModified, path, bitmap.getWidth(), bitmap.getHeight()));
                bitmap.recycle();
            }

            // Sorting before the UI update means the adapter first sees items in newest-first
            // order.
            Collections.sort(items, new ModifiedTimeComparator());

            // If the fragment was detached while loading, getActivity() is null and the UI update
            // is skipped.
            if (getActivity() != null)
                getActivity().runOnUiThread(updateUiRunnable);
        }
    };

    private Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {
            // Hides the spinner that onViewCreated showed when loading began.
            progressBar.setVisibility(View.GONE);
            updateList();
        }
    };

    private GalleryListener adapterListener = new GalleryListener() {
        @Override
        public void onSelectionChanged(Object obj) {
            ImageItem item = (ImageItem) obj;

            // handleBack and the delete dialog pass null here. Only the size of the adapter's
            // selection decides whether the done button is shown.
            boolean visible = false;
            if (GalleryFragment.this.adapter.selectedItems != null
                    && GalleryFragment.this.adapter.selectedItems.size() != 0)
                visible = true;

            setDoneButtonVisible(visible);
        }

        @Override
        public void onItemClick(Object obj) {
            ImageItem item = (ImageItem) obj;
            Bundle bundle = new Bundle();

            // The photo view receives the tapped item's index in items together with the whole
            // list, so it can open at that image.
            bundle.putInt("pos", findPosition(item));
            bundle.putParcelableArrayList("list", items);

            ((NavigationHost) getActivity()).showFragment(
                    PhotoViewFragment.class.getName(),
                    GalleryFragment.class.getName(),
                    bundle);
        }
    };

    // Orders items newest first by last-modified time
    private class ModifiedTimeComparator implements Comparator
    {
        /**
         * getCreatedAt holds the file's last-modified time, and a newer first item returns -1, so
         * newer items sort first. For example, 2000 against 1000 gives l = 1000, which is greater
         * than 0, so the result is -1. Checking the sign instead of returning (int) l avoids
         * truncating a long difference.
         */
        public int compareByTime(ImageItem f1, ImageItem f2)
        {
            long l = f1.getCreatedAt() - f2.getCreatedAt();
            if (l > 0)
                return -1;
            else if (l < 0)
                return 1;
            return 0;
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareByTime((ImageItem) obj1, (ImageItem) obj2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Whichever of the two host activities is present updates its ad visibility; any other
        // host is left alone.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).updateAdVisibility();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity)getActivity()).updateAdVisibility();
        }

        View v = inflater.inflate(R.layout.frag_gallery, container, false);
        // Binding must happen here, before onViewCreated uses the view fields.
        ButterKnife.bind(this, v);
        return v;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fabBack.setImageResource(2131230816);
        fabDone.setImageResource(2131230930);
        tvTitle.setText(R.string.my_work);
        setDoneButtonVisible(false);

        // Three vertical columns; the gap strategy lets items move between spans to fill gaps left
        // by images of differing heights.
        StaggeredGridLayoutManager glm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        glm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(glm);

        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // The spinner stays visible until updateUiRunnable runs on the UI thread.
        progressBar.setVisibility(View.VISIBLE);
        Thread loadThread = new Thread(loadRunnable);
        loadThread.start();
    }

    /**
     * Runs for both the back button and a tap on the empty text. With a selection, back deselects
     * every item, clears the set, redraws and hides the done button instead of leaving the screen.
     */
    public void handleBack() {
        if (adapter != null
                && adapter.selectedItems != null
                && adapter.selectedItems.size() != 0)
        {
            for (Object obj : adapter.selectedItems)
            {
                ((ImageItem) obj).selected = false;
            }
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            adapterListener.onSelectionChanged(null);
        }
        else
        {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Matches by path rather than by identity, and returns 0 when no item matches.
     */
    private int findPosition(ImageItem imageItem)
    {
        for (int i = 0; i < items.size(); i++)
        {
            if (((ImageItem) items.get(i)).getPath().equals(imageItem.getPath()))
                return i;
        }

        return 0;
    }

    private void updateList()
    {
        // Shows the empty state when nothing was loaded; tapping txtEmpty then goes back.
        if (items == null || items.size() <= 0)
        {
            txtEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else
        {
            txtEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The adapter is built only once over items; later loads just notify it, because it
            // holds the same list.
            if (adapter == null)
                adapter = new GalleryAdapter(getActivity(), items, adapterListener, true);

            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick
    void onClick(View v) {
        // A single handler serves all three clickable views that the binding wires to it.
        switch (v.getId()) {
            case R.id.fabDone:
                onDoneClicked();
                break;
            case R.id.fabBack:
            case R.id.txtEmpty:
                handleBack();
                break;
        }
    }

    private void onDoneClicked()
    {
        showDeleteDialog();
    }

    /**
     * Cancel only closes the dialog; OK deletes the current selection.
     */
    private void showDeleteDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.do_you_want_to_delete));
        alertDialogBuilder.setMessage(getString(R.string.this_photo_will_deleted_permanently));
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), null);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // For each selected item, this evicts its cached bitmap, removes it from
                        // items, refreshes the grid and deletes the file through the media store.
                        // Afterwards the selection is emptied and the done button is hidden.
                        for (Object obj : adapter.selectedItems)
                        {
                            ImageItem imageItem = (ImageItem) obj;
                            BitmapLoader.getInstance().evict(imageItem.getPath());
                            items.remove(obj);
                            adapter.notifyDataSetChanged();

                            BitmapLoader.getInstance().deleteFromMediaStore(getActivity().getContentResolver(), new File(imageItem.getPath()));
                        }

                        adapter.selectedItems.clear();
                        adapterListener.onSelectionChanged(null);
                    }
                });
        alertDialogBuilder.show();

    }

    private void setDoneButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        int state = visible ? View.VISIBLE : View.GONE;
        fabDone.setVisibility(state);
    }

}
