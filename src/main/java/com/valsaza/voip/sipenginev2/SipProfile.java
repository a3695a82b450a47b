/*
 * Holds one SIP account's settings as public mutable fields with set defaults, and leaves saving
 * to subclasses through Save. The defaults are TCP transport, WebRTC mode on, RTCP feedback on,
 * keepalive on, sending REGISTER on, and a register_expire of 1800.
 */
package com.valsaza.voip.sipenginev2;

public abstract class SipProfile {
    /**
     * Every String field starts as an empty string rather than null, so toString prints '' for any
     * unset value.
     */
    public String profile_name = "";
    public String username = "";
    public String displayname = "";
    public String auth_name = "";
    public String password = "";
    //domain
    public String domain = "";
    //outbound proxy
    public String proxy = "";
    public String realm = "";

    //register
    public boolean keepalive = true;
    ///
    /// # REGISTER refresh time for this account
    ///
    public int register_expire = 1800;

    ///
    /// The kind of transport being exposed
    ///
    public SipTransportType trans_type = SipTransportType.TCP;

    ///
    /// Whether WebRTC mode is enabled
    ///
    public boolean webrtc_mode = true;

    ///
    /// Whether to enable rtcp feedback carried by RTP
    ///
    public boolean rtcp_fb = true;

    //apns
    public boolean send_register = true;
    /**
     * Defaults to false, next to apns_token, which starts empty.
     */
    public boolean contact_add_apns_token = false;
    public String apns_token = "";

    ///
    /// Save the profile
    ///
    public abstract void Save();

    @Override
    public String toString() {
        // Lists all sixteen fields in declaration order, including password and apns_token as
        // stored. String values are wrapped in single quotes; the booleans, the int and the enum
        // are not.
        return "SipProfile{" +
                "profile_name='" + profile_name + '\'' +
                ", username='" + username + '\'' +
                ", displayname='" + displayname + '\'' +
                ", auth_name='" + auth_name + '\'' +
                ", password='" + password + '\'' +
                ", domain='" + domain + '\'' +
                ", proxy='" + proxy + '\'' +
                ", realm='" + realm + '\'' +
                ", keepalive=" + keepalive +
                ", register_expire=" + register_expire +
                ", trans_type=" + trans_type +
                ", webrtc_mode=" + webrtc_mode +
                ", rtcp_fb=" + rtcp_fb +
                ", send_register=" + send_register +
                ", contact_add_apns_token=" + contact_add_apns_token +
                ", apns_token='" + apns_token + '\'' +
                '}';
    }
}
