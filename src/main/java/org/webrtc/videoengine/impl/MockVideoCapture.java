/*
 * Feeds synthetic frames to VideoCaptureAndroid in place of a real camera. startCapture starts a
 * looper thread, gets its Handler back through an Exchanger, and posts work that paints a red
 * bitmap of the requested size. That work converts the bitmap once to an NV21 buffer and then
 * sends the same buffer to ProvideCameraFrame every 100 ms. stopCapture clears running on the
 * camera thread, quits its looper, joins the thread and drops the handler, thread and buffer, so a
 * later startCapture can begin again. running, the handler and the buffer are shared between the
 * caller's thread and the camera thread.
 */
package org.webrtc.videoengine.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Exchanger;

import org.webrtc.videoengine.VideoCaptureAndroid;

public class MockVideoCapture implements VideoCaptureAndroid.VideoCapture {

    private static final String TAG = "WEBRTC-JC";

    /**
     * Handed back unchanged with every frame.
     */
    private final long native_capturer;
    private VideoCaptureAndroid mVideoCaptureAndroid;

    private CameraThread cameraThread;
    private Handler cameraThreadHandler;
    private long lastCaptureTimeMs;
    private double averageDurationMs;
    private int frameCount;
    /**
     * Set and cleared only on the camera thread; the frame task posts itself again only while this
     * is true.
     */
    boolean running;
    byte[] mockBmpBuffer;

    public MockVideoCapture(int id, long native_capturer, VideoCaptureAndroid mVideoCaptureAndroid) {
        this.native_capturer = native_capturer;
        this.mVideoCaptureAndroid = mVideoCaptureAndroid;
    }

    @Override
    public synchronized boolean startCapture(final int width, final int height, int minFps, int maxFps) {
        Log.d(TAG, String.format("startCapture width[%d] height[%d] minFps[%d] maxFps[%d]", width, height, minFps, maxFps));
        // Both fields are non-null only between a start and its matching stopCapture, so a second
        // start in that span throws.
        if (cameraThreadHandler != null && cameraThread != null) {
            throw new RuntimeException("already start capture");
        }

        final Exchanger<Handler> handlerExchanger = new Exchanger<Handler>();
        cameraThread = new CameraThread(handlerExchanger);
        cameraThread.start();

        // Blocks until the camera thread has prepared its looper and sent back a Handler bound to
        // it; the null sent the other way is discarded.
        cameraThreadHandler = exchange(handlerExchanger, (Handler) null);
        final long startTime = System.currentTimeMillis();

        final Exchanger<Boolean> startDone = new Exchanger<Boolean>();
        // Building the bitmap and buffer happens on the camera thread, so startCapture returns
        // true without waiting for it.
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "startCapture start thread : " + (System.currentTimeMillis() - startTime));
                startCaptureOnCameraThread(width, height);
            }
        });
        Log.e(TAG, "startCapture: true");
        return true;
    }

    private void startCaptureOnCameraThread(int width, int height) {
        long startTime = System.currentTimeMillis();
        //create mock pic
        Bitmap mockBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mockBitmap);
        // Fills every pixel with the ARGB value 0xFFFF0000, opaque red.
        canvas.drawColor(0xFFFF0000);
        // Converted once here; every frame then sends this same array.
        mockBmpBuffer =  bitmapToNV21(mockBitmap.getWidth(), mockBitmap.getHeight(), mockBitmap);
        Log.d(TAG, "startCapture create NV time :" + (System.currentTimeMillis() - startTime));
        postFrameBuffer();
    }

    private void postFrameBuffer() {
        // Keeps a second frame loop from being started on the same thread.
        if (running) {
            return;
        }

        if (cameraThreadHandler == null) {
            return;
        }

        long intervalMs = 100;
        running = true;
        frameCount = 0;
        // The first frame goes out 100 ms after the loop starts, and each run posts itself again
        // with the same delay, giving about 10 frames per second.
        cameraThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] data = mockBmpBuffer;
                // Reading mockBmpBuffer into a local first means the null check and the send use
                // the same array; once running is false the task stops posting itself and the loop
                // ends.
                if (cameraThreadHandler != null && running && data != null) {
                    ++frameCount;
                    long captureTimeMs = SystemClock.elapsedRealtime();
                    double duration = (captureTimeMs - lastCaptureTimeMs);
                    double alpha = 0.9;
                    // Moving average of the gap between frames, e.g. an average of 100 ms and a
                    // 110 ms gap gives 0.9*100 + 0.1*110 = 101 ms.
                    averageDurationMs = alpha * averageDurationMs + 0.1 * duration;
                    // Logs every tenth frame; an average of 101 ms logs FPS (int)(9.90 + 0.5) =
                    // 10.
                    if (frameCount % 10 == 0) {
                        Log.d(TAG, "Camera TS " + captureTimeMs
                                + ". Duration: " + (int) duration + " ms."
                                + " FPS: " + (int) (1000.0 / averageDurationMs + 0.5));
                    }
                    lastCaptureTimeMs = captureTimeMs;
                    // Rotation is always 0 and the timestamp is elapsedRealtime in milliseconds.
                    mVideoCaptureAndroid.ProvideCameraFrame(data, data.length, 0, captureTimeMs, native_capturer);
                    cameraThreadHandler.postDelayed(this, 100);
                }
            }
        }, intervalMs);

    }

    private static byte[] bitmapToNV21(int inputWidth,
                                       int inputHeight,
                                       Bitmap scaled) {
        int[] argb = new int[inputWidth * inputHeight];

        scaled.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight);

        // NV21 holds a full-size Y plane plus one V/U byte pair for each 2x2 block, e.g. 640x480
        // gives 307200 + 153600 = 460800 bytes.
        byte[] yuv = new byte[inputWidth * inputHeight * 3 / 2];
        encodeYUV420SP(yuv, argb, inputWidth, inputHeight);

        // Frees the bitmap's pixels, so the bitmap must not be used after this.
        scaled.recycle();

        return yuv;
    }


    /**
     * Writes a Y byte for each pixel into the first frameSize bytes, then fills the interleaved
     * chroma plane that starts at frameSize.
     */
    private static void encodeYUV420SP(byte[] yuv420sp, int[] argb, int width, int height) {
        final int frameSize = width * height;

        int[] U, V;
        U = new int[frameSize];
        V = new int[frameSize];

        int r, g, b, y;
        int bits = 8;
        int index;
        int u1, v1;
        for (int j = 0; j < height; j++) {
            index = width * j;
            for (int i = 0; i < width; i++) {
                r = Color.red(argb[index]);
                g = Color.green(argb[index]);
                b = Color.blue(argb[index]);
                // The +128 and shift by 8 round the weighted sums to a 0 to 255 scale; pure red
                // (255,0,0) gives y = 16958>>8 = 66, v1 = 28688>>8 = 112 and u1 = -9562>>8 = -38,
                // since the arithmetic shift rounds down.
                y = (66 * r + 129 * g + 25 * b + 128) >> bits;
                u1 = (-38 * r - 74 * g + 112 * b + 128) >> bits;
                v1 = (112 * r - 94 * g - 18 * b + 128) >> bits;
                // Only Y is clamped; chroma gets +128 when written, so the red example stores V
                // 240 and U 90.
                if (y < 0) {
                    y = 0;
                } else if (y > 255) {
                    y = 255;
                }
                yuv420sp[index] = (byte) y;
                U[index] = u1;
                V[index] = v1;
                // Chroma row j>>1 holds width bytes, V at even column i and U at i+1, so each 2x2
                // block takes its one pair from its top-left pixel.
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv420sp[frameSize + (j >> 1) * width + i] = (byte) (v1 + 128);
                    yuv420sp[frameSize + (j >> 1) * width + i + 1] = (byte) (u1 + 128);
                }
                index++;
            }
        }
    }

    @Override
    public synchronized boolean stopCapture() {
        Log.d(TAG, "stopCapture");
        // Never started or already stopped counts as success.
        if (cameraThreadHandler == null) {
            return true;
        }
        boolean result = false;
        final Exchanger<Boolean> result2 = new Exchanger<Boolean>();
        // Clearing running on the camera thread stops the pending frame task; the handoff then
        // returns true to the caller, and quitting the looper lets the thread's run method end.
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                running = false;
                exchange(result2, true);
                Looper.myLooper().quit();
            }
        });
        // Blocks until the posted task has run and sent back true.
        result = exchange(result2, false);
        try {
            // Waiting for the thread to end means no frame task can still be using the fields
            // cleared below.
            cameraThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Nulling these lets a later startCapture get past its already-started check.
        cameraThreadHandler = null;
        cameraThread = null;

        // The next startCapture builds a new buffer for its size.
        mockBmpBuffer = null;

        Log.d(TAG, "stopCapture done " + result);
        return result;
    }


    /**
     * Turns an interruption while waiting into an unchecked RuntimeException, so callers need no
     * throws clause.
     */
    private static <T> T exchange(Exchanger<T> exchanger, T value) {
        try {
            return exchanger.exchange(value);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setPreviewRotation(int rotation) {

    }


    /**
     * Runs a looper and hands its Handler to startCapture through the exchanger; the thread ends
     * when stopCapture's task quits the looper.
     */
    private class CameraThread extends Thread {
        private Exchanger<Handler> handlerExchanger;

        public CameraThread(Exchanger<Handler> handlerExchanger) {
            this.handlerExchanger = handlerExchanger;
        }

        @Override
        public void run() {
            Looper.prepare();
            // Created after Looper.prepare so the Handler is bound to this thread's looper.
            exchange(handlerExchanger, new Handler());
            Looper.loop();
        }
    }

}
