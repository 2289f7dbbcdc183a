/*
 * Interstitial request parameters. The shared fields go to AdRequestParams, and the trailing fw
 * value is kept in a final field.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.fw;

public class InterstitialRequest extends AdRequestParams {
  private final fw nativeOptions;

  public InterstitialRequest(Context context, String uniqueMediationName, Bundle serverParameters,
                             Bundle networkExtras, boolean isTesting, Location location, int tagForChildDirectedTreatment,
                             int tagForUnderAgeOfConsent, String maxAdContentRating, String uniqueMediationName2,
                             fw nativeOptions) {
    // uniqueMediationName goes where BannerRequest passes adUuid, and uniqueMediationName2 goes
    // where BannerRequest passes optData.
    super(context, uniqueMediationName, serverParameters, networkExtras, isTesting, location,
            tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, uniqueMediationName2);

    this.nativeOptions = nativeOptions;
  }
}
