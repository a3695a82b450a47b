/*
 * Describes one door entry as string fields covering identity, network settings, version and TOTP
 * parameters. Four setters (setIs_online, setRoomId, setDoor_version_type,
 * setDoor_version_describe) return this for chaining, and the rest return void.
 */
package com.jalnelix.sdk.model;

/**
 * @ClassName KeyInfo
 * @Description 蓝牙信息
 */
public class KeyInfo {
    /**
     * door_version_type:门禁版本加密类型 1.0:不加密  2.0:加密
     * door_version_describe:门禁版本描述  1.0门禁  2.0门禁
     */

    private String door_guid;
    /**
     * is_online is a string, not a boolean. Callers compare its text to decide the door's state.
     */
    private String is_online;
    private String door_name;
    private String ssid;
    private String ssid_pwd;
    /**
     * Stored and returned as given. This class never transforms or checks it.
     */
    private String ssid_secretkey;
    private String door_type;
    private String roomId;
    private String door_alias;
    private String door_sip_no;  //入口sip
    private String door_id;  //入口id
    /**
     * Version values are kept as text, so "2.0" and "2" differ under any string comparison.
     */
    private String door_version_type;
    private String door_version_describe;

    /**
     * Stored as text. Callers must compare it against the codes in the existing comment, and an
     * unknown value or null passes through unchanged.
     */
    private String is_support_token; //是否支持 Totp门禁  1:子母门禁Totp   2：单门Totp 非指定Totp  3：子门  子母Totp系统 每天生成的PIN有惟一性
    private String totp_token;//门禁TotpToken
    /**
     * totp_pin_length and totp_expires_time are strings and must be parsed before being used as a
     * length or a duration. A non-numeric value is not rejected here.
     */
    private String totp_pin_length;//TotpPIN码长度
    private String totp_expires_time;//PIN码超时时间

    public String getDoor_guid() {
        return door_guid;
    }

    public void setDoor_guid(String door_guid) {
        this.door_guid = door_guid;
    }

    public String getIs_online() {
        return is_online;
    }

    /**
     * Returns this so calls can be chained. Chaining works only through the four setters that
     * return this, and any void setter ends the chain.
     */
    public KeyInfo setIs_online(String is_online) {
        this.is_online = is_online;
        return this;
    }

    public String getDoor_name() {
        return door_name;
    }

    public void setDoor_name(String door_name) {
        this.door_name = door_name;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid_pwd() {
        return ssid_pwd;
    }

    public void setSsid_pwd(String ssid_pwd) {
        this.ssid_pwd = ssid_pwd;
    }

    public String getDoor_type() {
        return door_type;
    }

    public void setDoor_type(String door_type) {
        this.door_type = door_type;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Chainable like setIs_online. The room id is stored without any check against other fields.
     */
    public KeyInfo setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getDoor_alias() {
        return door_alias;
    }

    public void setDoor_alias(String door_alias) {
        this.door_alias = door_alias;
    }

    public String getSsid_secretkey() {
        return ssid_secretkey;
    }

    public void setSsid_secretkey(String ssid_secretkey) {
        this.ssid_secretkey = ssid_secretkey;
    }

    public String getDoor_sip_no() {
        return door_sip_no;
    }

    public void setDoor_sip_no(String door_sip_no) {
        this.door_sip_no = door_sip_no;
    }

    public String getDoor_id() {
        return door_id;
    }

    public void setDoor_id(String door_id) {
        this.door_id = door_id;
    }

    public String getDoor_version_type() {
        return door_version_type;
    }

    public KeyInfo setDoor_version_type(String door_version_type) {
        this.door_version_type = door_version_type;
        return this;
    }

    public String getDoor_version_describe() {
        return door_version_describe;
    }

    public KeyInfo setDoor_version_describe(String door_version_describe) {
        this.door_version_describe = door_version_describe;
        return this;
    }

    public String getIs_support_token() {
        return is_support_token;
    }

    public void setIs_support_token(String is_support_token) {
        this.is_support_token = is_support_token;
    }

    public String getTotp_token() {
        return totp_token;
    }

    public void setTotp_token(String totp_token) {
        this.totp_token = totp_token;
    }

    public String getTotp_pin_length() {
        return totp_pin_length;
    }

    public void setTotp_pin_length(String totp_pin_length) {
        this.totp_pin_length = totp_pin_length;
    }

    public String getTotp_expires_time() {
        return totp_expires_time;
    }

    public void setTotp_expires_time(String totp_expires_time) {
        this.totp_expires_time = totp_expires_time;
    }

}
