/*
 * Single callback that receives a NavigationHost, named error, when an adapter finishes loading.
 */
package mediation;

import app.ads.NavigationHost;

public interface AdapterLoadListener {
  void onLoaded(NavigationHost error);
}
