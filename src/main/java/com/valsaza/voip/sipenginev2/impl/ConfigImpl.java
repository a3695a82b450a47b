/*
 * Pushes a Config's public fields into the native configuration behind nativePtr, one keyed call
 * per field, with the field's own name as the key. Booleans, numbers and strings each go through
 * their matching native setter, and the log level travels as its number, so Info goes down as 3.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.Config;

/**
 * Java side of the native engine configuration: callers set the fields, and Save writes every one
 * of them to native storage, like SipProfileImpl.Save.
 */
public class ConfigImpl extends Config {

    private long nativePtr = 0;

    /**
     * The handle comes from SipEngineImpl.GetDefaultConfig. The fields keep Config's initial
     * values rather than the native ones, so a Save without changing them writes empty strings,
     * zero ports and Info back.
     */
    public ConfigImpl(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public void Save() {
        SetStringValue(nativePtr, "user_agent", user_agent);
        SetBooleanValue(nativePtr, "log_on", log_on);
        // A null log_level throws here, after the earlier fields have been written.
        SetIntgerValue(nativePtr, "log_level", log_level.IntgerValue());
        SetIntgerValue(nativePtr, "udp_port", udp_port);
        SetIntgerValue(nativePtr, "tcp_port", tcp_port);
        SetIntgerValue(nativePtr, "tls_port", tls_port);
        SetStringValue(nativePtr, "stun_server", stun_server);
        SetIntgerValue(nativePtr, "stun_server_port", stun_server_port);
        SetStringValue(nativePtr, "turn_server", turn_server);
        SetIntgerValue(nativePtr, "turn_server_port", turn_server_port);
        SetStringValue(nativePtr, "turn_username", turn_username);
        SetStringValue(nativePtr, "turn_password", turn_password);
        SetBooleanValue(nativePtr, "use_turn_for_callee", use_turn_for_callee);
        // A start and end of zero, the Config default, is passed on as it is; the range is not
        // checked on the Java side.
        SetIntgerValue(nativePtr, "rtp_port_start", rtp_port_start);
        SetIntgerValue(nativePtr, "rtp_port_end", rtp_port_end);
        SetIntgerValue(nativePtr, "rtp_packet_timeout_ms", rtp_packet_timeout_ms);
        SetStringValue(nativePtr, "audio_codecs", audio_codecs);
        SetStringValue(nativePtr, "video_codecs", video_codecs);
    }

    private native void SetStringValue(long nativePtr, String key, String value);

    private native void SetBooleanValue(long nativePtr, String key, boolean value);

    private native void SetIntgerValue(long nativePtr, String key, int value);
}
