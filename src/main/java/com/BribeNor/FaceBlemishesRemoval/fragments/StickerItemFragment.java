/*
 * Shows one sticker category as a three-column grid, as a page inside StickerFragment's pager.
 * newInstance stores the category index in the arguments under "sample1". onCreate reads it back,
 * and onViewCreated uses it to load that category's items. Picking an item hands the FaceSticker
 * to the parent fragment's addSticker, but only when the parent is a StickerFragment. The back
 * icon forwards to the activity's onBackPressed.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bitmap.DensityHelper;
import app.bitmap.FilterListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.BribeNor.FaceBlemishesRemoval.adapters.StickerItemsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.sticker.FaceSticker;

public class StickerItemFragment extends Fragment {
    /**
     * A raw list that onViewCreated replaces with the chosen category's items.
     */
    List items = new ArrayList<>();

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;



    @BindView(R.id.ivSample1)
    ImageView ivSample1;



    @BindView(R.id.ivBack)
    ImageView ivBack;

    protected DensityHelper utilsHelper;


    private int sampleImageRes;
    /**
     * Wired to ivBack by the binding class; only ivBack is handled.
     */
    @OnClick
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            getActivity().onBackPressed();
        }
    }

    int categoryIndex;
    /**
     * The index must be valid for FaceSticker.categories; it is read without a bounds check in
     * onViewCreated.
     */
    public static Fragment newInstance(int categoryIndex) {
        Bundle bundle = new Bundle();
        // The key "sample1" must match the one read in onCreate.
        bundle.putInt("sample1", categoryIndex);
        Fragment fragment = new StickerItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utilsHelper = DensityHelper.getInstance();


        // Requires the fragment to have been built by newInstance, which is what sets these
        // arguments.
        categoryIndex = getArguments().getInt("sample1");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_sticker, container, false);
        // Binding happens before the view is returned, so every @BindView field is set by the time
        // onViewCreated runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private StickerItemsAdapter adapter;

    private void setupAdapter() {
        if (items == null) {
            return;
        }
        adapter = new StickerItemsAdapter(getActivity(), items, new FilterListener() {
            @Override
            public void onItemSelected(Object item) {
                FaceSticker sticker = (FaceSticker)item;
                // Picks are ignored when the fragment is hosted by anything other than a
                // StickerFragment.
                if (getParentFragment() instanceof StickerFragment) {
                    StickerFragment stickerFragment = (StickerFragment) getParentFragment();
                    stickerFragment.addSticker(sticker);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read here, after the view exists, and then handed to setupAdapter below.
        items = FaceSticker.categories[categoryIndex].items;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        setupAdapter();
        ivSample1.setImageResource(sampleImageRes);
    }
}
