/*
 * Reports one fixed capture device whatever index or camera id is asked for. Each name method
 * returns the same string, the count is 1, and every camera id gets the same four capture formats
 * and the same 14000 to 30000 frame-rate pair. The format list is built on the first request and
 * then shared by every later caller.
 */
package org.webrtc.videoengine.impl;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.videoengine.CameraEnumerationAndroid;

public class MockEnumerator implements CameraEnumerationAndroid.Enumerator {

    /**
     * Null until the first getSupportedFormats call, then built under the instance lock and never
     * replaced.
     */
    private List<CameraEnumerationAndroid.CaptureFormat> cachedSupportedFormats;


    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(int cameraId) {
        // The lock keeps two threads making their first call at once from each building a list;
        // cameraId is ignored, so every id gets the same list instance.
        synchronized (this) {
            if (cachedSupportedFormats == null) {
                cachedSupportedFormats = mockParams();
            }
        }
        return cachedSupportedFormats;
    }

    private List<CameraEnumerationAndroid.CaptureFormat> mockParams() {
        List<CameraEnumerationAndroid.CaptureFormat> result = new ArrayList<>();
        result.add(new CameraEnumerationAndroid.CaptureFormat(320, 240, 14 * 1000, 30 * 1000));
        result.add(new CameraEnumerationAndroid.CaptureFormat(640, 480, 14 * 1000, 30 * 1000));
        result.add(new CameraEnumerationAndroid.CaptureFormat(1280, 720, 14 * 1000, 30 * 1000));
        result.add(new CameraEnumerationAndroid.CaptureFormat(1440, 1080, 14 * 1000, 30 * 1000));
        return result;
    }

    @Override
    public String[] getDeviceNames() {
        // Only one name is returned, matching getDeviceCount.
        return new String[]{getNameOfDevice(0)};
    }

    @Override
    public int getDeviceCount() {
        return 1;
    }

    @Override
    public String getDeviceName(int index) {
        return getNameOfDevice(index);
    }

    @Override
    public int[] getFramerateRange(Camera.Parameters parameters, int cameraId) {
        // parameters and cameraId are ignored; the pair matches the range used by each format in
        // mockParams.
        return new int[]{14 * 1000, 30 * 1000};
    }


    @Override
    public String getNameOfDevice(int deviceId) {
        return "Camera 0, Facing back, Orientation 0";
    }
}
