/*
 * Banner request parameters. It hands every shared field, including the trailing optData string,
 * to the AdRequestParams constructor in the same order it receives them, and keeps only the
 * AdConfig itself in a final field.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.ads.AdConfig;

public class BannerRequest extends AdRequestParams {
  private final AdConfig adConfig;

  public BannerRequest(Context context, String adUuid, Bundle serverParameters, Bundle networkExtras,
                       boolean isTesting, Location location, int tagForChildDirectedTreatment,
                       int tagForUnderAgeOfConsent, String maxAdContentRating, AdConfig adConfig, String optData) {
    super(context, adUuid, serverParameters, networkExtras, isTesting, location, tagForChildDirectedTreatment,
            tagForUnderAgeOfConsent, maxAdContentRating, optData);
    this.adConfig = adConfig;
  }
}
