/*
 * Persists the MQTT, identity and SIP login data in a private preferences file and returns it as a
 * LoginInfo. getLoginInfo builds the object from stored values once and caches it. save writes the
 * fields and replaces the cache with the given object, and clear removes stored keys and drops the
 * cache so the next read rebuilds from defaults. isValid combines the stored keys with the cached
 * object to decide whether the SIP credentials are usable. Reads and writes are synchronized on
 * the instance, and getInstance creates one shared instance from the SDK application context.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.modelv2.LoginInfo;

public class SipInfoManager {

    private static final String MQTT_HOST_KEY = "mqtt_host";
    private static final String MQTT_PORT_KEY = "mqtt_port_domain";
    private static final String URSER_ID_KEY = "user_id";
    private static final String APP_NAME_KEY = "app_name";
    private static final String OPEN_ID_KEY = "open_id";
    private static final String FACE_KEY = "face_key";
    private static final String FACE_SECRET_KEY = "face_secret_key";
    public static final String SIP_DOMAIN_SLAVE_KEY = "sip_domain_slave";
    private static final String SIP_USERNAME_KEY = "sip_username";
    private static final String SIP_PASSWORD_KEY = "sip_password";
    private static final String SIP_DOMAIN_KEY = "sip_domain";

    private static final String ICE_KEY = "sip_ice";
    private static final String RTCP_FB_KEY = "sip_rtcp_fb";
    private static final String TLS_PORT_KEY = "sip_tls_port";
    private static final String TLS_PORT_SLAVE_KEY = "sip_tls_slave_port";
    private static final String TCP_PORT_KEY = "sip_tcp_port";
    private static final String TCP_PORT_SLAVE_KEY = "sip_tcp_slave_port";
    private static final String UDP_PORT_KEY = "sip_udp_port";
    private static final String UDP_PORT_SLAVE_KEY = "sip_udp_slave_port";

    /**
     * Cache of the last loaded or saved LoginInfo; null means the next getLoginInfo reads from
     * preferences.
     */
    LoginInfo mSipInfoData;
    private SharedPreferences sharedPreferences;


    private static SipInfoManager sipInfoManager;
    /**
     * Every instance opens the same preferences file name, so several instances share stored
     * values but not their mSipInfoData caches.
     */
    public SipInfoManager(Context applicationContext){
        sharedPreferences = applicationContext.getSharedPreferences("sip_info_new_config",Context.MODE_PRIVATE);
    }

    public synchronized  LoginInfo getLoginInfo(){
        // Once the object is cached, values written to the file by another instance are not seen
        // here until save or clear replaces the cache.
        if (mSipInfoData != null) {
            return mSipInfoData;
        }
        // Missing MQTT and identity values come back as empty strings, while the SIP username,
        // password and domains come back as null.
        String mqttHost = sharedPreferences.getString(MQTT_HOST_KEY, "");
        String mqttPort = sharedPreferences.getString(MQTT_PORT_KEY, "");
        String userId = sharedPreferences.getString(URSER_ID_KEY, "");
        String appName = sharedPreferences.getString(APP_NAME_KEY, "");
        String openId = sharedPreferences.getString(OPEN_ID_KEY, "");
        String faceKey = sharedPreferences.getString(FACE_KEY, "");
        String faceSecretKey = sharedPreferences.getString(FACE_SECRET_KEY, "");
        String sipUserName = sharedPreferences.getString(SIP_USERNAME_KEY, null);
        String sipPassword = sharedPreferences.getString(SIP_PASSWORD_KEY, null);
        String sipDomain = sharedPreferences.getString(SIP_DOMAIN_KEY, null);
        String sipSlaveDomain = sharedPreferences.getString(SIP_DOMAIN_SLAVE_KEY, null);

        // ICE and RTCP feedback default to the string 0; ports default to 5061 for TLS and 5060
        // for TCP and UDP, the usual SIP ports.
        String ice = sharedPreferences.getString(ICE_KEY, "0");
        String rtcpFb = sharedPreferences.getString(RTCP_FB_KEY, "0");
        String tlspPort = sharedPreferences.getString(TLS_PORT_KEY, "5061");
        String tcpPort = sharedPreferences.getString(TCP_PORT_KEY, "5060");
        String udPort = sharedPreferences.getString(UDP_PORT_KEY, "5060");

        LoginInfo info = new LoginInfo();
        // The constructor takes username, password and domain in that order, and save stores
        // getSipNo under the username key, so the SIP number and the username are the same value.
        LoginInfo.SipInfoData sipInfoData = new LoginInfo.SipInfoData(sipUserName, sipPassword, sipDomain);

        sipInfoData.setIce(ice)
                .setRtcpFb(rtcpFb)
                .setTcpPort(tcpPort)
                .setUdPort(udPort)
                .setTlspPort(tlspPort)
                .setSipDomainSlave(sipSlaveDomain);
        sipInfoData.setMqttHost(mqttHost);
        sipInfoData.setMqttPort(mqttPort);
        sipInfoData.setOpenId(openId);
        sipInfoData.setAppName(appName);
        sipInfoData.setUserId(userId);
        sipInfoData.setIdCardApiKey(faceKey);
        sipInfoData.setIdCardApiSecret(faceSecretKey);
        info.setSdkInfo(sipInfoData);
        // Cached so that repeated calls return the same object without rereading the file.
        mSipInfoData = info;
        return mSipInfoData;
    }

    public synchronized String getSipUserName(){
        // Reads the file directly rather than the cache; SharedPreferences updates its in-memory
        // map before apply finishes writing, so this reflects a save that just ran.
        return sharedPreferences.getString(SIP_USERNAME_KEY, null);
    }

    public synchronized void save(LoginInfo sipInfoData) {
        // sipInfoData.sdkInfo must be non-null, because every getter below dereferences it.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MQTT_HOST_KEY, sipInfoData.sdkInfo.getMqttHost());
        editor.putString(MQTT_PORT_KEY, sipInfoData.sdkInfo.getMqttPort());
        editor.putString(OPEN_ID_KEY, sipInfoData.sdkInfo.getOpenId());
        editor.putString(APP_NAME_KEY, sipInfoData.sdkInfo.getAppName());
        editor.putString(URSER_ID_KEY, sipInfoData.sdkInfo.getUserId());
        editor.putString(FACE_KEY, sipInfoData.sdkInfo.getIdCardApiKey());
        editor.putString(FACE_SECRET_KEY, sipInfoData.sdkInfo.getIdCardApiSecret());
        // Required fields are written even when null, and putString with null removes the key, so
        // a null SIP number makes isValid return false afterwards.
        editor.putString(SIP_USERNAME_KEY, sipInfoData.sdkInfo.getSipNo());
        editor.putString(SIP_PASSWORD_KEY, sipInfoData.sdkInfo.getSipPassword());
        editor.putString(SIP_DOMAIN_KEY, sipInfoData.sdkInfo.getSipDomain());
        // Optional fields are written only when non-null, so a null keeps whatever value an
        // earlier save stored.
        if (sipInfoData.sdkInfo.getSipDomainSlave() != null) {
            editor.putString(SIP_DOMAIN_SLAVE_KEY, sipInfoData.sdkInfo.getSipDomainSlave());
        }
        if (sipInfoData.sdkInfo.ice != null) {
            editor.putString(ICE_KEY, sipInfoData.sdkInfo.ice);
        }
        if (sipInfoData.sdkInfo.rtcpFb != null) {
            editor.putString(RTCP_FB_KEY, sipInfoData.sdkInfo.rtcpFb);
        }
        if (sipInfoData.sdkInfo.tlspPort != null) {
            editor.putString(TLS_PORT_KEY, sipInfoData.sdkInfo.tlspPort);
        }
        if (sipInfoData.sdkInfo.tcpPort != null) {
            editor.putString(TCP_PORT_KEY, sipInfoData.sdkInfo.tcpPort);
        }
        if (sipInfoData.sdkInfo.udpPort != null) {
            editor.putString(UDP_PORT_KEY, sipInfoData.sdkInfo.udpPort);
        }
        // When present, slave ports are written under their own slave keys.
        if (sipInfoData.sdkInfo.tlspPortSlave != null) {
            editor.putString(TLS_PORT_SLAVE_KEY, sipInfoData.sdkInfo.tlspPortSlave);
        }
        if (sipInfoData.sdkInfo.tcpPortSlave != null) {
            editor.putString(TCP_PORT_SLAVE_KEY, sipInfoData.sdkInfo.tcpPortSlave);
        }
        if (sipInfoData.sdkInfo.udpPortSlave != null) {
            editor.putString(UDP_PORT_SLAVE_KEY, sipInfoData.sdkInfo.udpPortSlave);
        }

        // apply writes to disk asynchronously, while the in-memory preferences and the cache below
        // change at once.
        editor.apply();
        // The given object becomes the cache as it is, so getLoginInfo returns it without the
        // defaults applied on load.
        mSipInfoData = sipInfoData;
    }

    public static synchronized SipInfoManager getInstance() {
        if (sipInfoManager == null) {
            sipInfoManager = new SipInfoManager(JalnelixSDKManager.getApp());
        }
        return sipInfoManager;
    }

    public synchronized void clear(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Keys are queued for removal on one editor and committed together below.
        if (sharedPreferences.contains(MQTT_HOST_KEY)) {
            editor.remove(MQTT_HOST_KEY);
        }

        if (sharedPreferences.contains(MQTT_PORT_KEY)) {
            editor.remove(MQTT_PORT_KEY);
        }

        if (sharedPreferences.contains(URSER_ID_KEY)) {
            editor.remove(URSER_ID_KEY);
        }
        if (sharedPreferences.contains(APP_NAME_KEY)) {
            editor.remove(APP_NAME_KEY);
        }
        if (sharedPreferences.contains(OPEN_ID_KEY)) {
            editor.remove(OPEN_ID_KEY);
        }
        if (sharedPreferences.contains(FACE_KEY)) {
            editor.remove(FACE_KEY);
        }
        if (sharedPreferences.contains(FACE_SECRET_KEY)) {
            editor.remove(FACE_SECRET_KEY);
        }
        if (sharedPreferences.contains(SIP_USERNAME_KEY)) {
            editor.remove(SIP_USERNAME_KEY);
        }
        if (sharedPreferences.contains(SIP_PASSWORD_KEY)) {
            editor.remove(SIP_PASSWORD_KEY);
        }
        if (sharedPreferences.contains(SIP_DOMAIN_KEY)) {
            editor.remove(SIP_DOMAIN_KEY);
        }
        if (sharedPreferences.contains(ICE_KEY)) {
            editor.remove(ICE_KEY);
        }
        if (sharedPreferences.contains(RTCP_FB_KEY)) {
            editor.remove(RTCP_FB_KEY);
        }
        if (sharedPreferences.contains(TLS_PORT_KEY)) {
            editor.remove(TLS_PORT_KEY);
        }
        if (sharedPreferences.contains(TCP_PORT_KEY)) {
            editor.remove(TCP_PORT_KEY);
        }
        if (sharedPreferences.contains(UDP_PORT_KEY)) {
            editor.remove(UDP_PORT_KEY);
        }
        // commit writes synchronously before the cache is dropped, so a following getLoginInfo
        // rebuilds from the cleared file using default values.
        editor.commit();


        mSipInfoData = null;
    }

    public boolean isValid() {
        // Key presence is checked first, so an install that never saved credentials fails without
        // building a LoginInfo.
        if (!sharedPreferences.contains(SIP_USERNAME_KEY)
                || !sharedPreferences.contains(SIP_PASSWORD_KEY)
                || !sharedPreferences.contains(SIP_DOMAIN_KEY)) {
            return false;
        }
        // May return the object cached by save rather than a fresh read, so the emptiness checks
        // run on whatever was last saved or loaded.
        LoginInfo.SipInfoData loginInfo = getLoginInfo().getSdkInfo();
        if (loginInfo == null) {
            return false;
        }
        // Empty strings also count as invalid: for example, a stored domain of empty text passes
        // the presence check above but fails here.
        if (TextUtils.isEmpty(loginInfo.sipNo)) {
            return false;
        }
        if (TextUtils.isEmpty(loginInfo.sipPassword)) {
            return false;
        }
        if (TextUtils.isEmpty(loginInfo.sipDomain)) {
            return false;
        }
        return true;
    }
}
