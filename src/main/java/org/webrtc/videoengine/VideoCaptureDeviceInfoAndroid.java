/*
 * Builds the JSON the native engine reads to learn the cameras, through a replaceable DeviceInfo
 * held in one static field. The default implementation loops over the installed Enumerator's
 * cameras and reads facing and orientation from Camera.getCameraInfo.
 */
package org.webrtc.videoengine;

import android.hardware.Camera;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Describes the cameras to the native engine as a JSON array: name, front_facing, orientation,
 * sizes and mfpsRanges of each. The default DeviceInfo builds it from CameraEnumerationAndroid;
 * CameraController installs another on a phone without a camera.
 */
public class VideoCaptureDeviceInfoAndroid {

    private static final String TAG = "WEBRTC-JC";

    public interface DeviceInfo {
        String getDeviceInfo();
    }

    /**
     * Guarded by the class lock on both set and get, so the replacement installed by
     * CameraController is seen on the native caller's thread.
     */
    private static DeviceInfo deviceInfo = new CameraDeviceInfo();

    public static synchronized void setDeviceInfo(DeviceInfo deviceInfo) {
        VideoCaptureDeviceInfoAndroid.deviceInfo = deviceInfo;
    }

    // Called by the native engine.
    public static synchronized String getDeviceInfo() {
        return deviceInfo.getDeviceInfo();
    }

    private static class CameraDeviceInfo implements DeviceInfo {
        @Override
        public String getDeviceInfo() {
            CameraEnumerationAndroid.Enumerator enumerator = CameraEnumerationAndroid.getEnumerator();
            JSONArray devices = new JSONArray();
            try {
                // Adds one entry per camera, for example {"name":"Camera 0, Facing back,
                // Orientation
                // 90","front_facing":false,"orientation":90,"sizes":[{"width":640,"height":480}],"mfpsRanges":[{"min_mfps":7000,"max_mfps":30000}]}.
                for (int i = 0; i < enumerator.getDeviceCount(); i++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    JSONArray sizes = new JSONArray();
                    JSONArray mfpsRanges = new JSONArray();
                    // With the default Enumerator this opens the camera, so a busy camera throws
                    // here.
                    List<CameraEnumerationAndroid.CaptureFormat> formats = enumerator.getSupportedFormats(i);
                    for (CameraEnumerationAndroid.CaptureFormat format : formats) {
                        sizes.put(new JSONObject().put("width", format.width).put("height", format.height));
                    }
                    // Every format of a camera shares one frame rate range.
                    if (!formats.isEmpty()) {
                        mfpsRanges.put(new JSONObject().put("min_mfps", formats.get(0).minFramerate)
                                .put("max_mfps", formats.get(0).maxFramerate));
                    }
                    // A camera with no formats still gets an entry, with empty sizes and
                    // mfpsRanges arrays.
                    devices.put(new JSONObject()
                            .put("name", enumerator.getDeviceName(i))
                            .put("front_facing", info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                            .put("orientation", info.orientation)
                            .put("sizes", sizes)
                            .put("mfpsRanges", mfpsRanges));
                }
            } catch (JSONException | RuntimeException e) {
                // A failure stops the loop, but the cameras already added are still returned. A
                // busy second camera yields an array holding only the first, and a failure on the
                // first camera yields "[]".
                Log.e(TAG, "getDeviceInfo failed", e);
            }
            return devices.toString();
        }
    }
}
