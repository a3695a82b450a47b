package com.valsaza.util;

import android.hardware.Camera;

public class UIUtils {

    /**
     * Returns true when the phone has a front camera, the better one for a video call with a
     * door; otherwise the back camera is to be used.
     */
    public static boolean checkCameraAndChoiceBetter() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Stops at the first front-facing camera; with no cameras the loop never runs and false
        // results.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }
}
