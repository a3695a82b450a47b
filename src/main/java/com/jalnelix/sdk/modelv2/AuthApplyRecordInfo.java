/*
 * Details of one authentication application, read with Gson. The codes are mixed in type:
 * isAllowSendSms, regCard and statusCode are ints, while applyIdentity and selfHelpStatus are
 * Strings, so each must be compared in its own form. Three end-time fields read the shortened JSON
 * keys appAuthEtime, idCardAuthEtime and roomCardAuthEtime.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

/**
 * 认证记录详情
 */

public class AuthApplyRecordInfo {
    //App权限有效期
    @SerializedName("appAuthEtime")
    private String appAuthEndTime;
    //申请认证身份(0 本人 1 认证住户成员 2 住户家庭成员 3多方住户 4其他人)
    private String applyIdentity;
    //申请人
    private String applyPerson;
    //申请时间
    private String applyTime;
    //城市id
    private String cityId;
    //城市名称
    private String cityName;
    //所属小区名称
    private String depName;
    //认证卡权限有效期
    @SerializedName("idCardAuthEtime")
    private String idCardAuthEndTime;
    //短信验证码发送对象(1 业主本人 2 同意授权人)
    private int isAllowSendSms;
    //门禁手机号
    private String mobileNo;
    //实体卡权限状态码(0 无 1 待审核 2 审核通过 3 审核失败)
    private int regCard;
    //审核拒绝理由
    private String reviewReason;
    //实体卡认证有效期
    @SerializedName("roomCardAuthEtime")
    private String roomCardAuthEndTime;
    //认证房号
    private String roomFullName;
    //认证身份(0 本人 1 同意授权人)
    private String selfHelpStatus;
    //服务状态(0 服务中 1 未服务等)
    private int statusCode;
    //服务状态信息
    private String statusInfo;
    //自助服务通知id
    private String usaId;
    //同意码
    private String verificationCode;

    /**
     * Read from the JSON key appAuthEtime and kept as the server's text, not parsed.
     */
    public String getAppAuthEndTime() {
        return appAuthEndTime;
    }

    /**
     * String code, so compare as text, for example equals("0"), not as an int.
     */
    public String getApplyIdentity() {
        return applyIdentity;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDepName() {
        return depName;
    }

    /**
     * Read from the JSON key idCardAuthEtime.
     */
    public String getIdCardAuthEndTime() {
        return idCardAuthEndTime;
    }

    /**
     * Int code with 1 and 2 as its listed values; an absent key leaves 0, which is neither of
     * them.
     */
    public int getIsAllowSendSms() {
        return isAllowSendSms;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Int code from 0 to 3; a missing key also reads 0, the same as the none state.
     */
    public int getRegCard() {
        return regCard;
    }

    public String getReviewReason() {
        return reviewReason;
    }

    /**
     * Read from the JSON key roomCardAuthEtime.
     */
    public String getRoomCardAuthEndTime() {
        return roomCardAuthEndTime;
    }

    public String getRoomFullName() {
        return roomFullName;
    }

    /**
     * String code, unlike the int statusCode, so compare it as text.
     */
    public String getSelfHelpStatus() {
        return selfHelpStatus;
    }

    /**
     * Int code whose readable form is in statusInfo. A missing key reads 0, the same as in
     * service.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public String getUsaId() {
        return usaId;
    }

    /**
     * Returned as the server sent it; no validation happens here.
     */
    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * Sets the field only; the JSON name stays appAuthEtime.
     */
    public void setAppAuthEndTime(String appAuthEndTime) {
        this.appAuthEndTime = appAuthEndTime;
    }

    public void setApplyIdentity(String applyIdentity) {
        this.applyIdentity = applyIdentity;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    /**
     * Sets the field only; the JSON name stays idCardAuthEtime.
     */
    public void setIdCardAuthEndTime(String idCardAuthEndTime) {
        this.idCardAuthEndTime = idCardAuthEndTime;
    }

    public void setIsAllowSendSms(int isAllowSendSms) {
        this.isAllowSendSms = isAllowSendSms;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRegCard(int regCard) {
        this.regCard = regCard;
    }

    public void setReviewReason(String reviewReason) {
        this.reviewReason = reviewReason;
    }

    /**
     * Sets the field only; the JSON name stays roomCardAuthEtime.
     */
    public void setRoomCardAuthEndTime(String roomCardAuthEndTime) {
        this.roomCardAuthEndTime = roomCardAuthEndTime;
    }

    public void setRoomFullName(String roomFullName) {
        this.roomFullName = roomFullName;
    }

    public void setSelfHelpStatus(String selfHelpStatus) {
        this.selfHelpStatus = selfHelpStatus;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setUsaId(String usaId) {
        this.usaId = usaId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

}
