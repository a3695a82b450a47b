/*
 * Holds one authorization entry as eight strings: the authorized user's id, name, mobile number
 * and nation code, the authorization type and its description, and a begin and end time. It has
 * only plain getters and setters with no checks. Times stay as unparsed text, and the type is
 * compared as a code string.
 */
package com.jalnelix.sdk.model;

/**
 * 授权信息对象
 */
public class AuthInfo {

    private String authUserId;      //授权用户id
    private String authUseName;     //授权用户名称
    private String authUserMobile; //授权用户手机号
    private String authType;    //授权类型 01:一次性授权  02:固定授权
    private String authTypeInfo; //授权类型说明
    private String beginTime;   //授权开始时间
    private String endTime;     //授权结束时间
    private String nationCode;     //授权用户国家代码

    /**
     * The type is a string code, so the leading zero counts: "01" matches the one-time case from
     * the field comment, but "1" matches neither listed value.
     */
    public String getAuthType() {
        return authType;
    }

    public String getAuthTypeInfo() {
        return authTypeInfo;
    }

    public String getAuthUseName() {
        return authUseName;
    }

    public String getAuthUserId() {
        return authUserId;
    }

    public String getAuthUserMobile() {
        return authUserMobile;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthTypeInfo(String authTypeInfo) {
        this.authTypeInfo = authTypeInfo;
    }

    public void setAuthUseName(String authUseName) {
        this.authUseName = authUseName;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public void setAuthUserMobile(String authUserMobile) {
        this.authUserMobile = authUserMobile;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }
}
