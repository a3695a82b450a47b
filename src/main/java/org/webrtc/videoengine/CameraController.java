package org.webrtc.videoengine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.Log;

import org.webrtc.videoengine.impl.MockAndroidDeviceInfo;
import org.webrtc.videoengine.impl.MockEnumerator;

/**
 * Decides once, at SDK start, whether video comes from a camera. A phone without one (a panel or
 * box) still sends video: the engine then sees the single mock camera and its frames.
 */
public class CameraController {

    private static final String TAG = "CameraController";

    public static void checkCameraDevice(Context context) {
        // Either check alone marks the phone as having no camera: the feature may be declared
        // while no camera can be listed.
        boolean noCamera = !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                || Camera.getNumberOfCameras() == 0;
        Log.i(TAG, "checkCameraDevice noCamera=" + noCamera);
        // Must run before any VideoCaptureAndroid is built, since each capturer reads the flag in
        // its constructor.
        VideoCaptureAndroid.setUseMockCapture(noCamera);
        if (noCamera) {
            CameraEnumerationAndroid.setEnumerator(new MockEnumerator());
            VideoCaptureDeviceInfoAndroid.setDeviceInfo(new MockAndroidDeviceInfo());
        }
    }
}
