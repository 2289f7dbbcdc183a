/*
 * Handles the full-screen events of the ad that AdLoadCallback stored, and reaches the fragment
 * and context through that callback's fields. Dismissal clears the fragment's ad and requests a
 * new one, and a failed show only clears it. A click requests a new ad while leaving the current
 * one in place. Impression and shown events change no fragment state.
 */
package com.BribeNor.FaceBlemishesRemoval.fragments;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reacts to show events of a loaded ad. Some events clear interstitialAd and some request a new ad.
 */
class AdShowCallback
        extends FullScreenContentCallback {
    final AdLoadCallback loadCallback;

    AdShowCallback(AdLoadCallback adLoadCallback) {
        this.loadCallback = adLoadCallback;
    }

    public void onAdClicked() {
        super.onAdClicked();
        this.loadCallback.fragment.loadAd(this.loadCallback.context);
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        this.loadCallback.fragment.interstitialAd = null;
        this.loadCallback.fragment.loadAd(this.loadCallback.context);
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.loadCallback.fragment.interstitialAd = null;
    }

    public void onAdImpression() {
        super.onAdImpression();
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
