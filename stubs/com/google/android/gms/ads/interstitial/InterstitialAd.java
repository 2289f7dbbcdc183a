// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever delivered.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Loads are taken and never answered, so no interstitial ever exists to show. */
public abstract class InterstitialAd {
    /**
     * The callback never runs, unlike the SDK, which reports a load or a failure.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
