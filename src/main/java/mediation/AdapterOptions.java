/*
 * Holder that pairs AdSettings with an extras Bundle; both are fixed at construction by final
 * fields.
 */
package mediation;

import android.os.Bundle;

import app.ads.AdSettings;

public class AdapterOptions {
  private final AdSettings configuration;
  private final Bundle extras;

  public AdapterOptions(AdSettings configuration, Bundle extras) {
    this.configuration = configuration;
    this.extras = extras;
  }
}
