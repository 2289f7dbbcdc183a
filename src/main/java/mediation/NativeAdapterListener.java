/*
 * Callbacks through which a native mediation adapter reports loading, asset delivery, failure,
 * open, click, media loading, string-tagged tracking events and close. Every call identifies the
 * reporting adapter.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import app.ads.NavigationHost;
import app.image.MediaContent;

public interface NativeAdapterListener {
  void onLoaded(MediationNativeAdapter mediationNativeAdapter);

  /**
   * Delivers the loaded NativeAdAssets instance together with the adapter that produced it.
   */
  void onAssetsLoaded(MediationNativeAdapter mediationNativeAdapter, NativeAdAssets mediatedNativeAd);

  void onFailedToLoad(MediationNativeAdapter mediationNativeAdapter, NavigationHost error);

  void onOpened(MediationNativeAdapter mediationNativeAdapter);

  void onClicked(MediationNativeAdapter mediationNativeAdapter);

  void onMediaLoaded(MediationNativeAdapter mediationNativeAdapter, MediaContent content);

  void onTrackingEvent(MediationNativeAdapter mediationNativeAdapter, MediaContent mediaContent, String event);

  void onClosed(MediationNativeAdapter mediationNativeAdapter);
}
