/*
 * Holds the account and server settings used to log in to a SIP server, built through the nested
 * Builder. Both Builder constructors take the user name and password and use the user name for the
 * phone number, auth name and display name. The private constructor is reached only through
 * build(); it falls back to the phone number for an empty auth name and parses the expiry text
 * into a positive number of seconds.
 */
package com.jalnelix.sdk.vo;

import com.valsaza.voip.sipenginev2.SipTransportType;
import com.jalnelix.config.DefaultSipProfileConfig;

/**
 *  配置登录sip服务器各种配置参数
 */
public class SipProfileConfig {

    public String phoneNumber;

    public String auth_name;  //验证的用户名
    public String display_name; //显示的名字
    public boolean keepalive;
    public String password; //用户验证的密码token
    public String sip_server;   //sip域名
    public String proxy;  //代理地址

    public String sip_server_slave; //从属服务器

    public boolean send_register; //是否处理注册

    public int expire;  //注册有效期

    public boolean use_rtcp_fb; // 视频RTCP 反馈鉴权
    public boolean use_webrtc_mode; // webrtc模式


    public SipTransportType transportType;


    public static class Builder {
        /**
         * No default, so it stays null unless setSip_server_slave is called.
         */
        public String sip_server_slave;

        public boolean use_webrtc_mode = false;
        public boolean use_rtcp_fb = false;//视频RTCP 反馈鉴权
        public boolean keepalive = true;
        public String proxy = "";
        /**
         * Replaced by the three-argument constructor or by setSipServer.
         */
        public String sip_server = "203.0.113.20:5060";

        /**
         * Kept as text and parsed only in build(); "1800" is also the fallback when the parsed
         * value is not above zero.
         */
        public String expire = "1800";

        public SipTransportType transportType = DefaultSipProfileConfig.trans_type;

        public boolean send_register = true; //是否处理注册

        public String password;
        public String phoneNumber;

        public String auth_name;  //验证的用户名
        public String display_name; //显示的名字

        /**
         * Copies userName into phoneNumber, display_name and auth_name; the setters can change
         * each of them separately afterwards.
         */
        public Builder(String userName, String password) {
            this.phoneNumber = userName;
            this.password = password;

            this.display_name = userName;
            this.auth_name = userName;
        }

        public Builder(String userName, String password, String sipServerDomain) {
            this.phoneNumber = userName;
            this.password = password;

            this.sip_server = sipServerDomain;

            this.display_name = userName;
            this.auth_name = userName;
        }


        public Builder setSendRegister(boolean setRegister) {
            this.send_register = setRegister;
            return this;
        }


        public Builder setTransportType(SipTransportType transportType) {
            this.transportType = transportType;
            return this;
        }

        public Builder setExpire(String expire) {
            this.expire = expire;
            return this;
        }


        public Builder setProxy(String proxy) {
            this.proxy = proxy;
            return this;
        }

        public Builder setSipServer(String sip_server) {
            this.sip_server = sip_server;
            return this;
        }


        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setPhoneNumber(String userName) {
            this.phoneNumber = userName;
            return this;
        }

        public Builder setAuthName(String auth_name) {
            this.auth_name = auth_name;
            return this;
        }

        public Builder setDisplayName(String display_name) {
            this.display_name = display_name;
            return this;
        }

        public SipProfileConfig build() {
            return new SipProfileConfig(this);
        }

        public Builder setSip_server_slave(String slaveSipServer) {
            this.sip_server_slave = slaveSipServer;
            return this;
        }

        public Builder setUseRtcpFb(boolean useRtcpFb) {
            this.use_rtcp_fb = useRtcpFb;
            return this;
        }

        public Builder setUseWebrtcMode(boolean useWebrtcMode) {
            this.use_webrtc_mode = useWebrtcMode;
            return this;
        }

    }

    /**
     * Reached only through Builder.build(), which passes the builder itself; values are copied, so
     * later builder changes do not reach this object.
     */
    private SipProfileConfig(Builder instance) {
        this.phoneNumber = instance.phoneNumber;

        // An empty auth name falls back to the phone number, e.g. auth_name "" with phoneNumber
        // "1001" gives "1001".
        if (instance.auth_name.length() > 0) {
            this.auth_name = instance.auth_name;
        } else {
            this.auth_name = instance.phoneNumber;
        }

        // An empty display name is not copied, so the field stays null instead of "".
        if (instance.display_name.length() > 0) {
            this.display_name = instance.display_name;
        }
        this.keepalive = instance.keepalive;
        this.password = instance.password;
        this.sip_server = instance.sip_server;
        this.proxy = instance.proxy;
        this.send_register = instance.send_register;
        this.use_webrtc_mode = instance.use_webrtc_mode;
        this.use_rtcp_fb = instance.use_rtcp_fb;

        //expire 不大于0时使用默认值1800
        this.expire = Integer.parseInt(instance.expire) > 0 ? Integer.parseInt(instance.expire) : 1800;


        this.transportType = instance.transportType;
        this.sip_server_slave = instance.sip_server_slave;
    }


}
