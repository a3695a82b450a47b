/*
 * VideoCaptureDeviceInfoAndroid fetches the current Enumerator through getEnumerator each time it
 * builds the engine's camera description, so a replacement installed before that call takes
 * effect. Every format listed for a camera carries that camera's one frame rate range.
 */
package org.webrtc.videoengine;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the phone's cameras and their capture formats through the installed Enumerator. The
 * default one asks android.hardware.Camera; CameraController installs another on a phone without
 * a camera.
 */
public class CameraEnumerationAndroid {

    public interface Enumerator {
        List<CaptureFormat> getSupportedFormats(int cameraId);

        String[] getDeviceNames();

        int getDeviceCount();

        String getDeviceName(int index);

        int[] getFramerateRange(Camera.Parameters parameters, int cameraId);

        String getNameOfDevice(int deviceId);
    }

    /**
     * One preview size with its frame rate range, in thousandths of a frame per second.
     */
    public static class CaptureFormat {
        public final int width;
        public final int height;
        public final int minFramerate;
        public final int maxFramerate;

        public CaptureFormat(int width, int height, int minFramerate, int maxFramerate) {
            this.width = width;
            this.height = height;
            this.minFramerate = minFramerate;
            this.maxFramerate = maxFramerate;
        }
    }

    /**
     * Both accessors synchronise on the class, so a replacement installed at start is seen by
     * later readers on other threads.
     */
    private static Enumerator enumerator = new CameraEnumerator();

    public static synchronized void setEnumerator(Enumerator enumerator) {
        CameraEnumerationAndroid.enumerator = enumerator;
    }

    public static synchronized Enumerator getEnumerator() {
        return enumerator;
    }

    private static class CameraEnumerator implements Enumerator {

        /**
         * Opens the camera to read its parameters, so it fails while another user holds it.
         */
        @Override
        public List<CaptureFormat> getSupportedFormats(int cameraId) {
            List<CaptureFormat> formats = new ArrayList<>();
            // Throws a RuntimeException for a bad id before the try is entered, so in that case
            // there is nothing to release.
            Camera camera = Camera.open(cameraId);
            try {
                Camera.Parameters parameters = camera.getParameters();
                int[] range = getFramerateRange(parameters, cameraId);
                for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                    // Every size gets the same range, the one getFramerateRange picks; for
                    // example, 640x480 and 1280x720 would both carry 7000 to 30000.
                    formats.add(new CaptureFormat(size.width, size.height, range[0], range[1]));
                }
            } finally {
                // Released even when getParameters or the format loop throws, so a failed query
                // does not keep the camera from a later startCapture.
                camera.release();
            }
            return formats;
        }

        @Override
        public String[] getDeviceNames() {
            // Gives one name per index up to getNumberOfCameras, such as "Camera 1, Facing front,
            // Orientation 270".
            String[] names = new String[getDeviceCount()];
            for (int i = 0; i < names.length; i++) {
                names[i] = getNameOfDevice(i);
            }
            return names;
        }

        @Override
        public int getDeviceCount() {
            return Camera.getNumberOfCameras();
        }

        @Override
        public String getDeviceName(int index) {
            return getNameOfDevice(index);
        }

        /**
         * The widest of the supported preview frame rate ranges, as {min, max}.
         */
        @Override
        public int[] getFramerateRange(Camera.Parameters parameters, int cameraId) {
            int[] best = {0, 0};
            for (int[] range : parameters.getSupportedPreviewFpsRange()) {
                // The highest maximum wins, and a tie goes to the lower minimum. For
                // {15000,30000}, {7000,30000} and {30000,30000}, the first replaces {0,0}, the
                // second wins the tie and the third loses, giving {7000,30000}. An empty list
                // returns {0,0}.
                if (range[1] > best[1] || (range[1] == best[1] && range[0] < best[0])) {
                    best = range;
                }
            }
            return best;
        }

        @Override
        public String getNameOfDevice(int deviceId) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(deviceId, info);
            // Any facing other than front is reported as back.
            String facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back";
            return "Camera " + deviceId + ", Facing " + facing + ", Orientation " + info.orientation;
        }
    }
}
