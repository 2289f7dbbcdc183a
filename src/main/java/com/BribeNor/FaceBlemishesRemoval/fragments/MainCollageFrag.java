package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bitmap.DensityHelper;
import app.bitmap.ImageManager;

import base.NavigationHost;

import butterknife.BindView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Base fragment for collage screens; subclasses override releaseResources and may read the images
 * passed in under "SELECTED_IMAGES".
 */
public class MainCollageFrag extends Fragment{

    protected ArrayList<String> selectedImages;
    protected ImageManager frameManager;
    protected DensityHelper displayHelper;
    protected DisplayMetrics displayMetrics;

    @BindView
    protected FrameLayout frameLayout;

    @BindView
    protected AVLoadingIndicatorView progressBar;

    @BindView
    protected RecyclerView rvFrames;

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);

        // selectedImages stays null when the arguments are missing or lack the key, so subclasses
        // must handle null.
        if(r() != null && r().containsKey("SELECTED_IMAGES")) {
            selectedImages = r().getStringArrayList("SELECTED_IMAGES");
        }

        displayHelper = DensityHelper.getInstance();
        frameManager = ImageManager.getInstance();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        displayMetrics = displayHelper.getDisplayMetrics(m());

        // rvFrames may be missing from a subclass layout, so the horizontal layout manager is set
        // only when it is present.
        if(rvFrames != null) {
            rvFrames.setLayoutManager(new LinearLayoutManager(m(),LinearLayoutManager.HORIZONTAL,false));
        }
    }

    /**
     * Empty hook; it runs before the superclass teardown in x0, so subclasses can free resources
     * while their state is still in place.
     */
    protected void releaseResources(){

    }

    @Override
    public void x0() {
        releaseResources();

        super.x0();
    }

    @Override
    public void z0() {
        // Collage mode is switched off on the host before the superclass call; the host must
        // implement NavigationHost or the cast fails.
        NavigationHost navigationHost = (NavigationHost)m();
        navigationHost.setCollageMode(false);

        super.z0();
    }
}
