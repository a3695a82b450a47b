/*
 * Describes the capture size, encoding bitrate and frame rate for video. The Builder picks one
 * fixed set of values for each size mode, starting from the global default mode, and stores the
 * mode with them.
 */
package com.jalnelix.sdk.vo;

import com.jalnelix.config.DefaultGlobalCofig;
import com.jalnelix.utils.VideoSizeMode;

public class VideoSize {
    public VideoSizeMode videoSizeMode;

    public int width;  //video capturer width
    public int height;  //video capturer height
    public int bitrate; //video encoding bitrate
    public int fps;  //video encoding fps

    /**
     * This constructor leaves videoSizeMode null; the five-argument one also records the mode.
     */
    public VideoSize(int width, int height, int bitrate, int fps) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.fps = fps;
    }

    public VideoSize(int width, int height, int bitrate, int fps, VideoSizeMode videoSizeType) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.fps = fps;
        this.videoSizeMode = videoSizeType;
    }

    public static class Builder {
        private VideoSizeMode videoSizeType;

        public Builder() {
            videoSizeType = DefaultGlobalCofig.video_size_type;
        }

        public Builder setVideoSizeType(VideoSizeMode videoSizeType) {
            this.videoSizeType = videoSizeType;
            return this;
        }

        /**
         * Each known mode maps to fixed values, e.g. CIF gives 352x288, bitrate 384, 15 fps; HD is
         * the only mode using 17 fps.
         */
        public VideoSize build() {
            if (VideoSizeMode.QCIF == videoSizeType) {
                return new VideoSize(176, 144, 128, 15, videoSizeType);
            }

            if (VideoSizeMode.QVGA == videoSizeType) {
                return new VideoSize(320, 240, 256, 15, videoSizeType);

            }

            if (VideoSizeMode.CIF == videoSizeType) {
                return new VideoSize(352, 288, 384, 15, videoSizeType);

            }

            if (VideoSizeMode.VGA == videoSizeType) {
                return new VideoSize(640, 480, 512, 15, videoSizeType);

            }

            if (VideoSizeMode.HD == videoSizeType) {
                return new VideoSize(1280, 720, 1024, 17, videoSizeType);
            }

            // Any other mode, including null, gets the QVGA values, but the given mode is still
            // stored as it was.
            return new VideoSize(320, 240, 256, 15, videoSizeType);
        }
    }

    @Override
    public String toString() {
        return "VideoSize{" +
                "width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", fps=" + fps +
                ", videoSizeMode=" + videoSizeMode +
                '}';
    }
}
