package org.webrtc;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the old WebRTC Java renderer (org.webrtc.VideoRenderer), whose native part is not
 * here. It wraps a Callbacks target under a handle the engine is given as its remote renderer;
 * dispose drops the handle. Only the members the SDK calls.
 */
public class VideoRenderer {

    /**
     * A target the engine's frames are drawn to, as VideoRendererGui.create hands out.
     */
    public interface Callbacks {
    }

    private static final AtomicLong nextHandle = new AtomicLong(1);

    public long nativeVideoRenderer;
    private Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
        this.nativeVideoRenderer = nextHandle.getAndIncrement();
    }

    public void dispose() {
        callbacks = null;
        nativeVideoRenderer = 0;
    }
}
