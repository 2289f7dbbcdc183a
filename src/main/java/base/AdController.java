package base;

import android.app.Activity;

import com.BribeNor.FaceBlemishesRemoval.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Loads an interstitial ahead of time, so one is ready when a screen wants to show it. */
public class AdController {
    private final Activity activity;
    /**
     * null until a load succeeds; a failed load keeps whatever ad was stored before.
     */
    InterstitialAd interstitialAd;

    AdController(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        // Each call starts a new request, and a later success replaces the stored ad.
        InterstitialAd.load(activity, activity.getString(R.string.add_idntra), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }
}
