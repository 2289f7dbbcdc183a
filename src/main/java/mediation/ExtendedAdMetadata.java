/*
 * Extends AdMetadata with extras, test mode, native options, load state and ad size.
 */
package mediation;

import java.util.Map;

import app.image.AdSize;
import app.options.NativeAdOptions;

public interface ExtendedAdMetadata extends AdMetadata {
  Map getExtras();
  boolean isTestMode();
  NativeAdOptions getNativeOptions();
  boolean isLoaded();
  AdSize getAdSize();
}
