/*
 * Base for collage screens. onCreate takes the list under SELECTED_IMAGES from the arguments and
 * fetches the DensityHelper and BitmapLoader instances. onViewCreated reads the display metrics
 * and makes rvFrames a horizontal list, and onDestroyView tells the host to leave collage mode.
 * Its fields are protected for subclasses.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bitmap.DensityHelper;
import app.bitmap.BitmapLoader;

import base.NavigationHost;

import butterknife.BindView;

import com.BribeNor.FaceBlemishesRemoval.R;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class MainCollageFrag extends Fragment{

    /**
     * Stays null when the arguments carry no SELECTED_IMAGES entry, so readers must handle null.
     */
    protected ArrayList<String> selectedImages;
    protected BitmapLoader frameManager;
    protected DensityHelper displayHelper;
    protected DisplayMetrics displayMetrics;

    @BindView(R.id.frame)
    protected FrameLayout frameLayout;

    @BindView(R.id.progressBar)
    protected AVLoadingIndicatorView progressBar;

    @BindView(R.id.rvFrames)
    protected RecyclerView rvFrames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checking both the bundle and the key avoids reading from null arguments.
        if(getArguments() != null && getArguments().containsKey("SELECTED_IMAGES")) {
            selectedImages = getArguments().getStringArrayList("SELECTED_IMAGES");
        }

        displayHelper = DensityHelper.getInstance();
        frameManager = BitmapLoader.getInstance();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        displayMetrics = displayHelper.getDisplayMetrics(getActivity());

        // The check skips the layout manager when rvFrames has not been bound.
        if(rvFrames != null) {
            rvFrames.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        }
    }

    /**
     * Empty hook; it runs before the superclass teardown in onDestroy, so subclasses can free resources
     * while their state is still in place.
     */
    protected void releaseResources(){

    }

    @Override
    public void onDestroy() {
        releaseResources();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The host activity must implement NavigationHost; collage mode is switched off before the
        // superclass tears down the view.
        NavigationHost navigationHost = (NavigationHost)getActivity();
        navigationHost.setCollageMode(false);

        super.onDestroyView();
    }
}
