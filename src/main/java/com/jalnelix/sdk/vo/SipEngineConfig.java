/*
 * Holds the network, media and logging settings handed to the SIP engine, built through the nested
 * Builder. The Builder starts with defaults and chainable setters, and its constructor creates
 * default audio and video codec sets. The outer constructor copies the Builder's values once. On
 * that copy it turns the STUN text into an address and a port, and flattens each codec set into a
 * comma-joined string. The class is Serializable, so every field it holds must be serializable
 * too.
 */
package com.jalnelix.sdk.vo;

import android.text.TextUtils;

import com.valsaza.voip.sipenginev2.LogLevel;
import com.jalnelix.config.DefaultGlobalCofig;

import java.io.Serializable;

/**
 * 配置sip核心代码的网络连接和所需参数
 */

public class SipEngineConfig implements Serializable {

    public LogLevel log_level;
    public boolean log_on;   //是否打开日志

    public String user_agent;   // User Agent

    public int udp_port;
    public int tcp_port;
    public int tls_port;

    public int mtu;
    public int rtp_packet_timeout_ms;

    /**
     * Keeps the whole "host:port" text as given, not just the host; it is set to "" whenever the
     * Builder value does not split into exactly two parts on ':'.
     */
    public String stun_server;   //stun服务器地址，格式为 host:port
    public int stun_server_port;   //从stun服务器地址中解析出的端口

    public String turn_server; //中继服务器地址
    public int turn_server_port;//中继服务器端口
    public String turn_username; //认证的名字
    public String turn_password; //认证的密码

    public boolean audio_aec;
    public boolean audio_aecm;
    public boolean audio_agc;
    public boolean audio_ns;

    public int rtp_port_start;
    public int rtp_port_end;

    /**
     * These hold the string that codecsToString returns at construction time, not the codec
     * objects, so a config can be serialized without the codec classes.
     */
    public String audioCodecs;
    public String videoCodecs;


    /**
     * Every field is public and has a default, so values without a setter (log_level, log_on, mtu,
     * rtp_packet_timeout_ms) can be assigned directly; each setter returns this for chaining.
     */
    public static class Builder {

        public boolean use_turn_mode = false;  //是否打开支持中转模式

        public AudioCodecs audioCodecs;
        public VideoCodecs videoCodecs;


        public boolean audio_aecm = true;
        public boolean audio_aec = false;
        public boolean audio_agc = true;
        public boolean audio_ns = true;
        public String turn_server = "";
        public int turn_server_port = 19302;
        /**
         * This default has no ":port" part, so unless it is replaced the built config gets
         * stun_server "" and stun_server_port 0.
         */
        public String stun_server = "203.0.113.10";
        public int stun_server_port = 19302;
        public String turn_username = "";
        public String turn_password = "";
        public String user_agent = "Android Client v2.0";

        public LogLevel log_level = DefaultGlobalCofig.log_level;
        public boolean log_on = true;


        /**
         * ' udp_port             : UDP port for SIP (default=5060)
         * ' tcp_port            : TCP port for SIP (default=5060)
         * ' tls_port            : TLS port for SIP (default=5061)
         */

        public int udp_port = 5060, tcp_port = 5060, tls_port = 5061;
        public int rtp_port_start = 30000, rtp_port_end = 65535;


        public int mtu = 1200;
        public int rtp_packet_timeout_ms = 900;

        /**
         * Builds default codec sets here so that a builder whose codec setters are never called
         * still has objects for the outer constructor to flatten.
         */
        public Builder() {
            audioCodecs = new AudioCodecs.Builder().build();
            videoCodecs = new VideoCodecs.Builder().build();
        }


        /**
         * Each call copies the builder's current values into a new config, so one builder can
         * produce several configs and later setter calls do not change configs already built.
         */
        public SipEngineConfig build() {
            return new SipEngineConfig(this);
        }

        public Builder setAudioCodecs(AudioCodecs audioCodecs) {
            this.audioCodecs = audioCodecs;
            return this;
        }

        public Builder setAudio_aec(boolean audio_aec) {
            this.audio_aec = audio_aec;
            return this;
        }

        public Builder setAudio_aecm(boolean audio_aecm) {
            this.audio_aecm = audio_aecm;
            return this;
        }

        public Builder setAudio_agc(boolean audio_agc) {
            this.audio_agc = audio_agc;
            return this;
        }

        public Builder setAudio_ns(boolean audio_ns) {
            this.audio_ns = audio_ns;
            return this;
        }

        public Builder setRtp_port_end(int rtp_port_end) {
            this.rtp_port_end = rtp_port_end;
            return this;
        }

        public Builder setRtp_port_start(int rtp_port_start) {
            this.rtp_port_start = rtp_port_start;
            return this;
        }

        public Builder setStun_server(String stun_server) {
            this.stun_server = stun_server;
            return this;
        }

        public Builder setStun_server_port(int stun_server_port) {
            this.stun_server_port = stun_server_port;
            return this;
        }

        public Builder setTcp_port(int tcp_port) {
            this.tcp_port = tcp_port;
            return this;
        }

        public Builder setTls_port(int tls_port) {
            this.tls_port = tls_port;
            return this;
        }

        public Builder setTurn_password(String turn_password) {
            this.turn_password = turn_password;
            return this;
        }

        public Builder setTurn_server(String turn_server) {
            this.turn_server = turn_server;
            return this;
        }

        public Builder setTurn_server_port(int turn_server_port) {
            this.turn_server_port = turn_server_port;
            return this;
        }

        public Builder setTurn_username(String turn_username) {
            this.turn_username = turn_username;
            return this;
        }

        public Builder setUdp_port(int udp_port) {
            this.udp_port = udp_port;
            return this;
        }

        public Builder setUse_turn_mode(boolean use_turn_mode) {
            this.use_turn_mode = use_turn_mode;
            return this;
        }

        public Builder setUser_agent(String user_agent) {
            this.user_agent = user_agent;
            return this;
        }

        public Builder setVideoCodecs(VideoCodecs videoCodecs) {
            this.videoCodecs = videoCodecs;
            return this;
        }
    }

    public SipEngineConfig(Builder builder) {
        user_agent = builder.user_agent;

        log_level = builder.log_level;
        log_on = builder.log_on;

        // The address must split into exactly two parts: "host:3478" gives port 3478, while "host"
        // (one part) or "a:b:c" (three parts) take the else branch and clear both fields.
        if (!TextUtils.isEmpty(builder.stun_server) && builder.stun_server.split(":").length == 2) {
            //注册 stun 服务器地址和端口
            String[] server_info = builder.stun_server.split(":");
            stun_server = builder.stun_server;

            // A non-numeric port such as "host:abc" keeps stun_server as given but sets the port
            // to 0.
            try {
                stun_server_port = Integer.parseInt(server_info[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                stun_server_port = 0;
            }
        } else {
            stun_server = "";
            stun_server_port = 0;
        }

        turn_server = builder.turn_server;
        turn_server_port = builder.turn_server_port;
        turn_username = builder.turn_username;
        turn_password = builder.turn_password;
        udp_port = builder.udp_port;
        tcp_port = builder.tcp_port;
        tls_port = builder.tls_port;
        rtp_port_start = builder.rtp_port_start;
        rtp_port_end = builder.rtp_port_end;
        mtu = builder.mtu;
        rtp_packet_timeout_ms = builder.rtp_packet_timeout_ms;

        audio_aec = builder.audio_aec;
        audio_aecm = builder.audio_aecm;
        audio_agc = builder.audio_agc;
        audio_ns = builder.audio_ns;

        // The codec sets are flattened here, once; changing the builder's codec objects after
        // build() does not change this config.
        audioCodecs = builder.audioCodecs.codecsToString();
        videoCodecs = builder.videoCodecs.codecsToString();
    }


    /**
     * Lists every field of the config.
     */
    @Override
    public String toString() {
        return "SipEngineConfig{" +
                "audio_aec=" + audio_aec +
                ", log_level=" + log_level +
                ", log_on=" + log_on +
                ", user_agent='" + user_agent + '\'' +
                ", udp_port=" + udp_port +
                ", tcp_port=" + tcp_port +
                ", tls_port=" + tls_port +
                ", mtu=" + mtu +
                ", rtp_packet_timeout_ms=" + rtp_packet_timeout_ms +
                ", stun_server='" + stun_server + '\'' +
                ", stun_server_port=" + stun_server_port +
                ", turn_server='" + turn_server + '\'' +
                ", turn_server_port=" + turn_server_port +
                ", turn_username='" + turn_username + '\'' +
                ", turn_password='" + turn_password + '\'' +
                ", rtp_port_start=" + rtp_port_start +
                ", rtp_port_end=" + rtp_port_end +
                ", audioCodecs='" + audioCodecs + '\'' +
                ", videoCodecs='" + videoCodecs + '\'' +
                ", audio_aecm=" + audio_aecm +
                ", audio_agc=" + audio_agc +
                ", audio_ns=" + audio_ns +
                '}';
    }
}
