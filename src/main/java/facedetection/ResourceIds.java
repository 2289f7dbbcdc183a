/*
 * Holds a single integer resource identifier, assigned once in a static initializer.
 */
package facedetection;

public abstract class ResourceIds {
  public static final int layoutResId;

  static {
    layoutResId = 2131755121;
  }
}
