package com.jalnelix.config;

import com.jalnelix.utils.VideoSizeMode;
import com.valsaza.voip.sipenginev2.LogLevel;

/**
 * Defaults of the engine configuration (SipEngineConfig) and of the video size (VideoSize).
 */
public class DefaultGlobalCofig {
    /**
     * QVGA is the default video size and LogLevel.Info the default engine log level.
     */
    public static final VideoSizeMode video_size_type = VideoSizeMode.QVGA;

    public static final LogLevel log_level = LogLevel.Info;
}
