/*
 * Receives the result of an interstitial ad request made by StaticImageEditFrag.loadAd and writes
 * it into the fragment's interstitialAd field, where saveAndShare can show it. On success it
 * attaches an AdShowCallback, which reaches the same fragment and context through this object's
 * fields. On failure it clears the field.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.bitmap.DensityHelper;

class AdLoadCallback
        extends InterstitialAdLoadCallback {
    final StaticImageEditFrag fragment;
    final Context context;

    AdLoadCallback(StaticImageEditFrag editfragment, Context context) {
        this.fragment = editfragment;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.fragment.interstitialAd = null;
        // After a failure a new request starts at once while canLoadAds allows it, so each further
        // failure starts another request.
        if (DensityHelper.getInstance().canLoadAds(this.context)) {
            this.fragment.loadAd(this.context);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        this.fragment.interstitialAd = ad;
        ad.setFullScreenContentCallback(new AdShowCallback(this));
    }
}
