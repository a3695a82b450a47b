package org.webrtc.videoengine;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.webrtc.videoengine.impl.MockVideoCapture;

import java.io.IOException;

/**
 * One capturer the native engine creates for camera id. It opens the camera, shows the preview on
 * the surface given to setLocalPreview and hands each NV21 frame to the native capturer. On a
 * phone without a camera (see CameraController) a MockVideoCapture makes the frames instead.
 */
public class VideoCaptureAndroid {

    private static final String TAG = "WEBRTC-JC";

    public interface VideoCapture {
        boolean startCapture(int width, int height, int minFps, int maxFps);

        boolean stopCapture();

        void setPreviewRotation(int rotation);
    }

    /**
     * Volatile, so a value set on one thread is seen when another thread starts capture.
     */
    private static volatile SurfaceHolder localPreview;
    private static volatile boolean useMockCapture;

    private final int id;
    private final long native_capturer;
    private final VideoCapture mockCapture;
    private Camera camera;
    private int rotation;

    public static void setLocalPreview(SurfaceHolder holder) {
        localPreview = holder;
    }

    public static void setLocalPreview(SurfaceView view) {
        setLocalPreview(view == null ? null : view.getHolder());
    }

    static void setUseMockCapture(boolean useMock) {
        useMockCapture = useMock;
    }

    // Created by the native engine.
    public VideoCaptureAndroid(int id, long native_capturer) {
        this.id = id;
        this.native_capturer = native_capturer;
        // The mock choice is fixed here; later setUseMockCapture calls affect only new capturers.
        this.mockCapture = useMockCapture ? new MockVideoCapture(id, native_capturer, this) : null;
    }

    /**
     * Called by the native engine, like stopCapture and setPreviewRotation. Frame rates are in
     * thousandths of a frame per second, as Camera.Parameters takes them.
     */
    public synchronized boolean startCapture(int width, int height, int minFps, int maxFps) {
        if (mockCapture != null) {
            return mockCapture.startCapture(width, height, minFps, maxFps);
        }
        try {
            camera = Camera.open(id);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(width, height);
            parameters.setPreviewFpsRange(minFps, maxFps);
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            // Read once into a local, so a concurrent setLocalPreview cannot change it between the
            // check and its use.
            SurfaceHolder holder = localPreview;
            // The camera delivers frames only while it previews somewhere.
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            } else {
                // An offscreen texture takes the preview when no surface is set.
                camera.setPreviewTexture(new SurfaceTexture(0));
            }
            camera.setDisplayOrientation(rotation);
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    // The rotation field is read on each frame, so setPreviewRotation also applies
                    // to frames already flowing.
                    ProvideCameraFrame(data, data.length, rotation, SystemClock.elapsedRealtime(), native_capturer);
                }
            });
            camera.startPreview();
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startCapture failed", e);
            // Releases a camera opened before the failure, so the next startCapture can open it
            // again.
            stopCapture();
            return false;
        }
    }

    public synchronized boolean stopCapture() {
        if (mockCapture != null) {
            return mockCapture.stopCapture();
        }
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches the native capturer
            // after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        return true;
    }

    public synchronized void setPreviewRotation(int rotation) {
        // Stored even while no camera is open, so the next startCapture applies it.
        this.rotation = rotation;
        if (mockCapture != null) {
            mockCapture.setPreviewRotation(rotation);
        } else if (camera != null) {
            camera.setDisplayOrientation(rotation);
        }
    }

    public native void ProvideCameraFrame(byte[] data, int length, int rotation, long timeStamp, long captureObject);
}
