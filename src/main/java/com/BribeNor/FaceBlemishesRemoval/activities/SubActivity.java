/*
 * Hosts a single fragment chosen by the launching intent. onCreate binds the toolbar and the ad
 * container, installs the toolbar as the action bar and then hides it, and passes the intent's
 * action and extras to showFragment. The ad container can be shown or hidden from the base class's
 * shouldShowAds result or from a value given by the caller.
 */
package com.BribeNor.FaceBlemishesRemoval.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import base.NavigationHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BribeNor.FaceBlemishesRemoval.R;

import crop.CropState;

import data.EditState;

public class SubActivity extends NavigationHost {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;

    private String action;

    /**
     * Visibility follows shouldShowAds from the base class, and GONE also removes the container's
     * space from the layout.
     */
    public void updateAdVisibility() {
        adContainerView.setVisibility(shouldShowAds() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the visibility straight from the argument, without checking shouldShowAds.
     */
    public void setAdVisible(boolean visible) {
        adContainerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Returning true keeps the options menu displayable, whatever the base class returned.
        return true;
    }

    /**
     * Resets the adjust, beauty and crop flags before leaving, so the editor does not reload a
     * result that was not made.
     */
    @Override
    public void onBackPressed() {
        EditState.getInstance().setAdjustOpened(false);
        EditState.getInstance().setBeautyOpened(false);
        CropState.getInstance().setCropOpened(false);
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the main activity's layout, which must contain both the toolbar and adContainerView
        // ids, or bind throws.
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar, so this order must be
        // kept.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();

        action = getIntent().getAction();
        Bundle bundle = getIntent().getExtras();

        // The action string chooses which fragment is shown, and the extras pass through as its
        // arguments.
        showFragment(action, null, bundle);
    }
}
