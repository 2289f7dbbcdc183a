package com.BribeNor.FaceBlemishesRemoval.fragments;

import android.content.Context;

import i3.l_2;

import t3.a_2;
import t3.b_2;

import app.bitmap.DensityHelper;

/**
 * Receives the result of an ad load. A loaded ad is stored on the fragment, and a failed load
 * retries when DensityHelper allows ads.
 */
class AdLoadCallback
        extends b_2 {
    final StaticImageEditFrag fragment;
    final Context context;

    AdLoadCallback(StaticImageEditFrag editfragment, Context context) {
        this.fragment = editfragment;
        this.context = context;
    }

    public void a(l_2 loadAdError) {
        super.a(loadAdError);
        this.fragment.adHelper = null;
        // Retries only while canLoadAds is true, so repeated failures do not loop forever.
        if (DensityHelper.getInstance().canLoadAds(this.context)) {
            this.fragment.loadAd(this.context);
        }
    }

    public void b(Object obj) {
        c((a_2) obj);
    }

    public void c(a_2 ad) {
        super.b(ad);
        this.fragment.adHelper = ad;
        // Attaches show callbacks so the fragment can reload after this ad is used.
        ad.c(new AdShowCallback(this));
    }
}
