/*
 * Chooses which video codec names are offered and joins them into one comma-separated string. The
 * Builder holds one flag per codec, with only H264 on by default. The constructor adds the name of
 * each enabled codec to a list in a fixed order, and codecsToString joins that list.
 */
package com.jalnelix.sdk.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频编解码器
 */
public class VideoCodecs {
    private static final String VIDEO_CODECS_H264 = "H264";
    private static final String VIDEO_CODECS_VP8 = "VP8";
    private static final String VIDEO_CODECS_VP9 = "VP9";
    private static final String VIDEO_CODECS_RED = "red";
    private static final String VIDEO_CODECS_ULPFEC = "ulpfec";
    private static final String VIDEO_CODECS_RTX = "rtx";


    /**
     * Names are added in this fixed order (VP8, VP9, H264, red, ulpfec, rtx), whatever order the
     * setters were called in.
     */
    private VideoCodecs(Builder builder) {
        if (builder.is_support_vp8) {
            codeList.add(VIDEO_CODECS_VP8);
        }
        if (builder.is_support_vp9) {
            codeList.add(VIDEO_CODECS_VP9);
        }
        if (builder.is_support_h264) {
            codeList.add(VIDEO_CODECS_H264);
        }
        if (builder.is_support_red) {
            codeList.add(VIDEO_CODECS_RED);
        }
        if (builder.is_support_ulpfec) {
            codeList.add(VIDEO_CODECS_ULPFEC);
        }
        if (builder.is_support_rtx) {
            codeList.add(VIDEO_CODECS_RTX);
        }
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor adds to it, even though it is declared later.
     */
    List<String> codeList = new ArrayList<>();


    /**
     * Puts a comma only between names, e.g. VP8 and H264 enabled give "VP8,H264"; with no codec
     * enabled the result is "".
     */
    public String codecsToString() {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < codeList.size(); i++) {
            stringBuilder.append(codeList.get(i));

            if (i < codeList.size() - 1) {
                stringBuilder.append(",");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * With no setter called, build() yields a set whose string is "H264".
     */
    public static class Builder {
        private boolean is_support_vp8 = false;
        private boolean is_support_vp9 = false;
        private boolean is_support_h264 = true;
        private boolean is_support_red = false;
        private boolean is_support_ulpfec = false;
        private boolean is_support_rtx = false;

        public VideoCodecs build() {
            return new VideoCodecs(this);
        }

        public Builder setIs_support_h264(boolean is_support_h264) {
            this.is_support_h264 = is_support_h264;
            return this;
        }

        public Builder setIs_support_red(boolean is_support_red) {
            this.is_support_red = is_support_red;
            return this;
        }

        public Builder setIs_support_rtx(boolean is_support_rtx) {
            this.is_support_rtx = is_support_rtx;
            return this;
        }

        public Builder setIs_support_ulpfec(boolean is_support_ulpfec) {
            this.is_support_ulpfec = is_support_ulpfec;
            return this;
        }

        public Builder setIs_support_vp8(boolean is_support_vp8) {
            this.is_support_vp8 = is_support_vp8;
            return this;
        }

        public Builder setIs_support_vp9(boolean is_support_vp9) {
            this.is_support_vp9 = is_support_vp9;
            return this;
        }

    }
}
