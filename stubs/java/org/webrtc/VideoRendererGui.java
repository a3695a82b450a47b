package org.webrtc;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old WebRTC GL renderer (org.webrtc.VideoRendererGui). It keeps the view the
 * video is shown in and the renderer areas laid out on it (in percent of the view), without GL
 * drawing. Only the members the SDK calls.
 */
public class VideoRendererGui {

    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL
    }

    private static GLSurfaceView surface;
    private static final List<Area> areas = new ArrayList<>();

    private static class Area implements VideoRenderer.Callbacks {
        final int x, y, width, height;
        final ScalingType scalingType;
        final boolean mirror;

        Area(int x, int y, int width, int height, ScalingType scalingType, boolean mirror) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.scalingType = scalingType;
            this.mirror = mirror;
        }
    }

    /**
     * readyCallback runs once the view can be drawn on, here at once.
     */
    public static synchronized void setView(GLSurfaceView view, Runnable readyCallback) {
        surface = view;
        if (readyCallback != null) {
            readyCallback.run();
        }
    }

    public static synchronized VideoRenderer.Callbacks create(int x, int y, int width, int height,
                                                              ScalingType scalingType, boolean mirror) {
        if (surface == null) {
            throw new IllegalStateException("setView must come before create");
        }
        // Unchecked here. VideoRendererGui throws when any value lies outside 0–100, or when
        // x+width or y+height exceeds 100.
        Area area = new Area(x, y, width, height, scalingType, mirror);
        areas.add(area);
        return area;
    }

    public static synchronized void destroy() {
        areas.clear();
        surface = null;
    }
}
