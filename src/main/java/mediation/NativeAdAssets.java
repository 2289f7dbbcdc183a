/*
 * Abstract holder for a mediated native ad's assets. Text fields, images, logo, star rating, video
 * controller and the network's underlying object are set through final setters and read through
 * final getters. Subclasses must implement trackView. The click, impression and destroy hooks do
 * nothing by default, and video timing reports zero unless overridden. A few getters are non-final
 * so that subclasses can supply their own values.
 */
package mediation;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import app.ads.AdVideoController;
import app.image.Image;

public abstract class NativeAdAssets {
  private String headline;
  private List images;
  private String body;
  private String callToAction;
  private String advertiser;
  private String price;
  private String store;
  /**
   * Boxed, so an unset rating stays null rather than reading as 0.
   */
  private Double starRating;
  private Image logo;
  /**
   * Created eagerly, so getExtras has a Bundle to return even if nothing was added.
   */
  private Bundle extras = new Bundle();
  private View mediaView;
  private boolean overrideClickHandling;
  private boolean overrideImpressionRecording;
  private AdVideoController videoController;
  private Object underlyingObject;
  private View adChoicesContent;
  private boolean videoContent;
  private float aspectRatio;

  public final void setOverrideClickHandling(boolean overrideClickHandling) {
    this.overrideClickHandling = overrideClickHandling;
  }

  public final void setAdvertiser(String advertiser) {
    this.advertiser = advertiser;
  }

  public final void setStarRating(Double starRating) {
    this.starRating = starRating;
  }

  public final void setStore(String store) {
    this.store = store;
  }

  /**
   * The only abstract method, so each concrete subclass must supply it; it receives the ad view
   * plus two raw maps.
   */
  public abstract void trackView(View view, Map map, Map map2);

  /**
   * Does nothing unless a subclass overrides it; recordClick and destroy follow the same pattern.
   */
  public void recordImpression(View view) {}

  public final View getMediaView() {
    return mediaView;
  }

  public final AdVideoController getVideoController() {
    return videoController;
  }

  public final Object getUnderlyingObject() {
    return underlyingObject;
  }

  public final void setUnderlyingObject(Object underlyingObject) {
    this.underlyingObject = underlyingObject;
  }

  public final void setVideoController(AdVideoController videoController) {
    this.videoController = videoController;
  }

  public View getAdChoicesContent() {
    return adChoicesContent;
  }

  public final String getPrice() {
    return price;
  }

  public final String getBody() {
    return body;
  }

  public final String getCallToAction() {
    return callToAction;
  }

  /**
   * Returns 0 unless overridden, and getVideoDuration does the same.
   */
  public float getCurrentTime() {
    return 0f;
  }

  public float getVideoDuration() {
    return 0f;
  }

  /**
   * Returns the stored Bundle itself, not a copy, so entries a caller adds persist in this object.
   */
  public final Bundle getExtras() {
    return extras;
  }

  public final String getHeadline() {
    return headline;
  }

  public final Image getLogo() {
    return logo;
  }

  /**
   * Raw List returned exactly as stored; it stays null until setImages is called.
   */
  public final List getImages() {
    return images;
  }

  public float getAspectRatio() {
    return aspectRatio;
  }

  public final boolean isVideoContent() {
    return videoContent;
  }

  public final boolean isOverrideClickHandling() {
    return overrideClickHandling;
  }

  public final String getAdvertiser() {
    return advertiser;
  }

  public final Double getStarRating() {
    return starRating;
  }

  public final String getStore() {
    return store;
  }

  public void recordClick(View view) {}

  public boolean isOverrideImpressionRecording() {
    return overrideImpressionRecording;
  }

  public void destroy() {}

  public final void setPrice(String price) {
    this.price = price;
  }

  public final void setBody(String body) {
    this.body = body;
  }

  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  public final void setHeadline(String headline) {
    this.headline = headline;
  }

  public final void setLogo(Image logo) {
    this.logo = logo;
  }

  public final void setImages(List images) {
    this.images = images;
  }

  public final void setVideoContent(boolean videoContent) {
    this.videoContent = videoContent;
  }
}
