package com.BribeNor.FaceBlemishesRemoval.fragments;

import i3.a_2;
import i3.k_2;

/**
 * Reacts to show events of a loaded ad. Some events clear adHelper and some request a new ad.
 */
class AdShowCallback
        extends k_2 {
    final AdLoadCallback loadCallback;

    AdShowCallback(AdLoadCallback adLoadCallback) {
        this.loadCallback = adLoadCallback;
    }

    public void a() {
        super.a();
        this.loadCallback.fragment.loadAd(this.loadCallback.context);
    }

    /**
     * After this event, the ad used up is dropped and a new one is loaded.
     */
    public void b() {
        super.b();
        this.loadCallback.fragment.adHelper = null;
        this.loadCallback.fragment.loadAd(this.loadCallback.context);
    }

    public void c(a_2 adError) {
        super.c(adError);
        this.loadCallback.fragment.adHelper = null;
    }

    public void d() {
        super.d();
    }

    public void e() {
        super.e();
    }
}
