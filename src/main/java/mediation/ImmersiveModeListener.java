/*
 * Single callback that receives the updated immersive-mode flag as a boolean.
 */
package mediation;

public interface ImmersiveModeListener {
  void onImmersiveModeUpdated(boolean z);
}
