/*
 * Single accessor that returns a VideoController.
 */
package mediation;

import app.video.VideoController;

public interface VideoControllerProvider {
  VideoController getVideoController();
}
