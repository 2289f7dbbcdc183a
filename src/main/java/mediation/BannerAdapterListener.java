/*
 * Callbacks through which a banner mediation adapter reports load success or failure, open, close,
 * click and app events. Each call passes the reporting adapter, so one listener can serve several.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import app.ads.NavigationHost;

public interface BannerAdapterListener {
  void onAdLoaded(MediationBannerAdapter adapter);

  void onAdFailedToLoad(MediationBannerAdapter adapter, NavigationHost error);

  void onAdOpened(MediationBannerAdapter adapter);

  void onAdClosed(MediationBannerAdapter adapter);

  void onAdClicked(MediationBannerAdapter adapter);

  void onAppEvent(MediationBannerAdapter adapter, String event, String message);
}
