/*
 * Carries login results as an appId plus a nested SipInfoData that holds SIP, MQTT and id card
 * service settings, all as public String fields. Both classes implement java.io.Serializable, and
 * neither declares serialVersionUID, so the runtime derives one from the class shape and any
 * change to the fields alters it. Setters on both classes return this for chaining. The public
 * fields can also be written directly, which bypasses the setters.
 */
package com.jalnelix.sdk.modelv2;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    /**
     * Public, like sdkInfo, so code may read or assign it without the accessors, and both paths
     * touch the same field.
     */
    public String appId;
    public SipInfoData sdkInfo;

    /**
     * Prints sdkInfo through its own toString, which masks the SIP password and id card secret.
     */
    @Override
    public String toString() {
        // When sdkInfo is null the text reads sdkInfo=null, since string concatenation renders a
        // null reference that way.
        return "LoginInfo{" +
                "appId='" + appId + '\'' +
                ", sdkInfo=" + sdkInfo +
                '}';
    }

    public String getAppId() {
        return appId;
    }

    public SipInfoData getSdkInfo() {
        return sdkInfo;
    }

    public LoginInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public LoginInfo setSdkInfo(SipInfoData sdkInfo) {
        this.sdkInfo = sdkInfo;
        return this;
    }

    /**
     * Being a static nested class, it can be created without a LoginInfo instance. It must be
     * Serializable itself because a serialized LoginInfo carries it through the non-transient
     * sdkInfo field.
     */
    public static class SipInfoData implements Serializable {
        public String appName;
        public String ice;
        public String idCardApiKey;
        public String idCardApiSecret;
        public String mqttHost;
        public String mqttPort;
        public String openId;
        public String rtcpFb;
        public String sipDomain;
        /**
         * Each field ending in Slave pairs with the field of the same stem; nothing in this class
         * chooses between the two.
         */
        public String sipDomainSlave;
        public String sipNo;
        public String sipPassword;
        public String tcpPort;
        public String tcpPortSlave;
        /**
         * The port fields are Strings, so a caller opening a connection must convert them to
         * numbers itself, and a null or non-numeric value shows up only at that point.
         */
        public String tlspPort;
        public String tlspPortSlave;
        public String udpPort;
        public String udpPortSlave;
        public String userId;

        /**
         * This is the only constructor, so every instance starts with these three fields set and
         * all others null. The parameter order sipNo, sipPassword, sipDomain differs from the
         * assignment order, which has no effect.
         */
        public SipInfoData(String sipNo, String sipPassword, String sipDomain) {
            this.sipPassword = sipPassword;
            this.sipNo = sipNo;
            this.sipDomain = sipDomain;
        }

        /**
         * Prints *** for idCardApiSecret and sipPassword whatever their value, even when null. It
         * omits ice, rtcpFb, userId and every field ending in Slave, and a field added later stays
         * out of the output unless it is listed here.
         */
        @Override
        public String toString() {
            return "SipInfoData{" +
                    "appName='" + appName + '\'' +
                    ", idCardApiKey='" + idCardApiKey + '\'' +
                    ", idCardApiSecret='***'" +
                    ", mqttHost='" + mqttHost + '\'' +
                    ", mqttPort='" + mqttPort + '\'' +
                    ", sipDomain='" + sipDomain + '\'' +
                    ", sipNo='" + sipNo + '\'' +
                    ", sipPassword='***'" +
                    ", tcpPort='" + tcpPort + '\'' +
                    ", udpPort='" + udpPort + '\'' +
                    ", tlspPort='" + tlspPort + '\'' +
                    ", openId='" + openId + '\'' +
                    '}';
        }

        public String getAppName() {
            return appName;
        }

        public String getIce() {
            return ice;
        }

        public String getIdCardApiKey() {
            return idCardApiKey;
        }

        public String getIdCardApiSecret() {
            return idCardApiSecret;
        }

        public String getMqttHost() {
            return mqttHost;
        }

        public String getMqttPort() {
            return mqttPort;
        }

        public String getOpenId() {
            return openId;
        }

        public String getRtcpFb() {
            return rtcpFb;
        }

        public String getSipDomain() {
            return sipDomain;
        }

        public String getSipDomainSlave() {
            return sipDomainSlave;
        }

        public String getSipNo() {
            return sipNo;
        }

        public String getSipPassword() {
            return sipPassword;
        }

        public String getTcpPort() {
            return tcpPort;
        }

        public String getTcpPortSlave() {
            return tcpPortSlave;
        }

        public String getTlspPort() {
            return tlspPort;
        }

        public String getTlspPortSlave() {
            return tlspPortSlave;
        }

        /**
         * Returns udpPort, the same field that getUdpPort returns, so both names always agree.
         */
        public String getUdPort() {
            return udpPort;
        }

        public String getUdpPort() {
            return udpPort;
        }

        public String getUdpPortSlave() {
            return udpPortSlave;
        }

        public String getUserId() {
            return userId;
        }

        public SipInfoData setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public SipInfoData setIce(String ice) {
            this.ice = ice;
            return this;
        }

        public SipInfoData setIdCardApiKey(String idCardApiKey) {
            this.idCardApiKey = idCardApiKey;
            return this;
        }

        public SipInfoData setIdCardApiSecret(String idCardApiSecret) {
            this.idCardApiSecret = idCardApiSecret;
            return this;
        }

        public SipInfoData setMqttHost(String mqttHost) {
            this.mqttHost = mqttHost;
            return this;
        }

        public SipInfoData setMqttPort(String mqttPort) {
            this.mqttPort = mqttPort;
            return this;
        }

        public SipInfoData setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public SipInfoData setRtcpFb(String rtcpFb) {
            this.rtcpFb = rtcpFb;
            return this;
        }

        public SipInfoData setSipDomain(String sipDomain) {
            this.sipDomain = sipDomain;
            return this;
        }

        public SipInfoData setSipDomainSlave(String sipDomainSlave) {
            this.sipDomainSlave = sipDomainSlave;
            return this;
        }

        public SipInfoData setSipNo(String sipNo) {
            this.sipNo = sipNo;
            return this;
        }

        public SipInfoData setSipPassword(String sipPassword) {
            this.sipPassword = sipPassword;
            return this;
        }

        public SipInfoData setTcpPort(String tcpPort) {
            this.tcpPort = tcpPort;
            return this;
        }

        public SipInfoData setTcpPortSlave(String tcpPortSlave) {
            this.tcpPortSlave = tcpPortSlave;
            return this;
        }

        public SipInfoData setTlspPort(String tlspPort) {
            this.tlspPort = tlspPort;
            return this;
        }

        public SipInfoData setTlspPortSlave(String tlspPortSlave) {
            this.tlspPortSlave = tlspPortSlave;
            return this;
        }

        /**
         * Writes udpPort just as setUdpPort does, so whichever of the two is called last wins.
         */
        public SipInfoData setUdPort(String udpPort) {
            this.udpPort = udpPort;
            return this;
        }

        public SipInfoData setUdpPort(String udpPort) {
            this.udpPort = udpPort;
            return this;
        }

        public SipInfoData setUdpPortSlave(String udpPortSlave) {
            this.udpPortSlave = udpPortSlave;
            return this;
        }

        public SipInfoData setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
