/*
 * Callbacks for an interstitial mediation adapter. A load failure can arrive either as an integer
 * error code or as a NavigationHost error.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import app.ads.NavigationHost;

public interface InterstitialAdapterListener {
  void onFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);

  void onLoaded(MediationInterstitialAdapter adapter);

  void onAdFailedToLoad(MediationInterstitialAdapter adapter, NavigationHost error);

  void onOpened(MediationInterstitialAdapter adapter);

  void onClosed(MediationInterstitialAdapter adapter);
}
