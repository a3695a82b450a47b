package com.valsaza.voip.sipenginev2;

/**
 * Engine-wide settings: SIP ports, log, STUN/TURN, RTP ports and codecs. Strings start empty,
 * like SipProfile's. Subclasses decide where Save writes the settings.
 */
public abstract class Config {
    public String user_agent = "";
    public boolean log_on = false;
    /**
     * Must not be set to null: Save calls log_level.IntgerValue().
     */
    public LogLevel log_level = LogLevel.Info;

    //sip ports, 0 lets the engine pick one
    public int udp_port = 0;
    public int tcp_port = 0;
    public int tls_port = 0;

    public String stun_server = "";
    public int stun_server_port = 0;
    public String turn_server = "";
    public int turn_server_port = 0;
    /**
     * These go with turn_server; Save writes them even when they are empty.
     */
    public String turn_username = "";
    public String turn_password = "";
    // Whether the callee side also relays media through the TURN server
    public boolean use_turn_for_callee = false;

    public int rtp_port_start = 0;
    public int rtp_port_end = 0;
    /**
     * Milliseconds; like the ports, ConfigImpl passes it to the engine unchanged.
     */
    public int rtp_packet_timeout_ms = 0;

    // Comma separated codec names
    public String audio_codecs = "";
    public String video_codecs = "";

    ///
    /// Save the configuration
    ///
    public abstract void Save();

    /**
     * Lists every field in declaration order; a new field needs adding here and in
     * ConfigImpl.Save.
     */
    @Override
    public String toString() {
        return "Config{" +
                "user_agent='" + user_agent + '\'' +
                ", log_on=" + log_on +
                ", log_level=" + log_level +
                ", udp_port=" + udp_port +
                ", tcp_port=" + tcp_port +
                ", tls_port=" + tls_port +
                ", stun_server='" + stun_server + '\'' +
                ", stun_server_port=" + stun_server_port +
                ", turn_server='" + turn_server + '\'' +
                ", turn_server_port=" + turn_server_port +
                ", turn_username='" + turn_username + '\'' +
                ", turn_password='" + turn_password + '\'' +
                ", use_turn_for_callee=" + use_turn_for_callee +
                ", rtp_port_start=" + rtp_port_start +
                ", rtp_port_end=" + rtp_port_end +
                ", rtp_packet_timeout_ms=" + rtp_packet_timeout_ms +
                ", audio_codecs='" + audio_codecs + '\'' +
                ", video_codecs='" + video_codecs + '\'' +
                '}';
    }
}
