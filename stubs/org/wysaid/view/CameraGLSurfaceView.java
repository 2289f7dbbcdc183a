// Stand-in for the CGE GPU image library (org.wysaid, native, not served here): no filter is rendered.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** A camera preview surface with no device behind it: a picture is a plain bitmap of the picture size. */
public class CameraGLSurfaceView extends SurfaceView {
    protected boolean isCameraBackForward = true;
    protected int pictureWidth = 480, pictureHeight = 640;
    protected int recordWidth = 480, recordHeight = 640;
    protected String flashLightMode;

    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called once the view is attached, as the GL surface would be created then. */
    public void setOnCreateCallback(final OnCreateCallback callback) {
        post(callback::createOver);
    }

    public boolean isCameraBackForward() {
        return isCameraBackForward;
    }

    public void presetCameraForward(boolean isBackForward) {
        isCameraBackForward = isBackForward;
    }

    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public void switchCamera() {
        isCameraBackForward = !isCameraBackForward;
    }

    public boolean setFlashLightMode(String mode) {
        flashLightMode = mode;
        return true;
    }

    public void setFitFullView(boolean fit) {
    }

    public void release(ReleaseOKCallback callback) {
        if (callback != null) callback.releaseOK();
    }

    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutterCallback, String config,
                            float intensity, boolean isFrontMirror) {
        if (shutterCallback != null) shutterCallback.onShutter();
        // Ignores config, intensity and mirroring and hands back a gray bitmap of the picture
        // size; the library captures a filtered camera frame.
        Bitmap bmp = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.GRAY);
        callback.takePictureOK(bmp);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
