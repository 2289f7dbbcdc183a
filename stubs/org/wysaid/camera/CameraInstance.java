// Stand-in for the CGE library's camera device (org.wysaid, native, not served here): there is no
// device to open, so it only tracks whether the camera is held.
package org.wysaid.camera;

public class CameraInstance {
    private static final CameraInstance instance = new CameraInstance();
    private boolean opened = true;

    public static CameraInstance getInstance() {
        return instance;
    }

    public void stopCamera() {
        opened = false;
    }

    public void resetCamera() {
        opened = true;
    }
}
