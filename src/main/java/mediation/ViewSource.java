/*
 * Single accessor that returns the View an implementation provides.
 */
package mediation;

import android.view.View;

public interface ViewSource {
  View getView();
}
