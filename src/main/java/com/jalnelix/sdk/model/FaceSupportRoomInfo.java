/*
 * Describes whether a room's door supports face recognition, plus pricing, ownership and
 * authorization details, as string fields with plain getters and setters. Gson's SerializedName on
 * status shows that the class maps to JSON. Every other field relies on its own name as the key.
 * Nothing here enforces the rule that the other fields apply only when status is 1.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName FaceSupportRoomInfo
 * @Description 脸部识别门禁状态信息
 */
public class FaceSupportRoomInfo {
    /**
     * The annotation pins the JSON key to "status". Renaming the Java field would not change the
     * key, whereas renaming any other field would.
     */
    @SerializedName("status")
    private String status;//status = 0  则房间门禁不支持人脸识别功能 buttonAction如下  1 或者不填  弹窗提示  2  则直接跳转商城 3 按钮置灰

    /**
     * 下面属性当 status = 1 时有效
     */
    private String roomId;//房id
    /**
     * pricePerMonth and freeDays are strings, so any arithmetic or display formatting needs
     * parsing first, and a malformed value is not caught here.
     */
    private String pricePerMonth;//每月价格
    private String freeDays;//赠送天数
    private String depId;//公司id
    private String depName;//公司名字
    private String faceAuth;//门禁人脸识别信息
    /**
     * Stored as text. Callers compare it against the codes described on status, and when it is
     * null or empty the existing comment treats it like 1.
     */
    private String buttonAction;//是否支持点击事件
    private String location;//需要接入财务系统的小区id
    private String buildingId;//楼栋id
    private String unitId;//单元id
    /**
     * authType and the two validity dates are set independently. No code checks that they agree,
     * for example that a date is present when authType is 3.
     */
    private String authType;//权限状态 1 公司无授权+门禁无授权  2 公司有授权+门禁无授权  3 公司有授权+门禁有到期
    private String faceAuthValidity;//门禁到期时间
    private String appAuthValidity;//公司到期权限时间
    /**
     * Kept as a string and never converted to a boolean, unlike the allowCamera helper in
     * FaceSettings.
     */
    private String isFacePay;//是否支持付费

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPricePerMonth() {
        return pricePerMonth;
    }

    public void setPricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    public String getFreeDays() {
        return freeDays;
    }

    public void setFreeDays(String freeDays) {
        this.freeDays = freeDays;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getFaceAuth() {
        return faceAuth;
    }

    public void setFaceAuth(String faceAuth) {
        this.faceAuth = faceAuth;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getFaceAuthValidity() {
        return faceAuthValidity;
    }

    public void setFaceAuthValidity(String faceAuthValidity) {
        this.faceAuthValidity = faceAuthValidity;
    }

    public String getAppAuthValidity() {
        return appAuthValidity;
    }

    public void setAppAuthValidity(String appAuthValidity) {
        this.appAuthValidity = appAuthValidity;
    }

    public String getIsFacePay() {
        return isFacePay;
    }

    public void setIsFacePay(String isFacePay) {
        this.isFacePay = isFacePay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
