/*
 * One community room entry that lists face and ID card support, payment and review state. Codes
 * are mostly ints, but buttonAction and the price and date values are Strings. Two fields read
 * JSON keys other than their own names, buildingId and roomNumberId.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

/**
 * 人脸、身份证等支持小区列表
 */

public class FaceSupportRoomInfo {
    /**认证App截止日期 */
    private String appAuthFromTo;
    /**认证方式(0 默认 1 每年10元 2 10年100元 3免认证服务)*/
    private int authType;
    /**楼栋id */
    @SerializedName("buildingId")
    private String buildId;
    /**按钮动作(0 申请设备 1 访客授权 2开门) */
    private String buttonAction;
    /**部门id */
    private String depId;
    /**部门名称 */
    private String depName;
    /**人脸开启权限(0 正常)*/
    private int faceAuth;
    /**人脸认证截止日期 */
    private String facePaidFromTo;
    /**订单免费天数(未开启人脸已开启IC、ID等卡)*/
    private int freeDays;
    /**是否收费(0 已支付 1 未支付)*/
    private int isFacePay;
    /**位置信息 */
    private String location;
    /**价格(单位：分)*/
    private String pricePerMonth;
    /**房号id */
    @SerializedName("roomNumberId")
    private String roomId;
    /**处理状态(0未发起审核 1待支付 2验证通过 3验证失败) */
    private int status;
    /**单元id */
    private String unitId;

    /**
     * Date text as the server sent it; not parsed here.
     */
    public String getAppAuthFromTo() {
        return appAuthFromTo;
    }

    /**
     * Int code from 0 to 3; a missing key reads 0, the default value.
     */
    public int getAuthType() {
        return authType;
    }

    /**
     * Filled from the JSON key buildingId, not buildId.
     */
    public String getBuildId() {
        return buildId;
    }

    /**
     * String code, unlike the other int codes, so compare it as text such as "2".
     */
    public String getButtonAction() {
        return buttonAction;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public int getFaceAuth() {
        return faceAuth;
    }

    public String getFacePaidFromTo() {
        return facePaidFromTo;
    }

    public int getFreeDays() {
        return freeDays;
    }

    /**
     * 0 means paid, so a missing key also reads as paid; test the code, not the name.
     */
    public int getIsFacePay() {
        return isFacePay;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Price in fen as text. For example, "1000" is 1000 fen, which is 10.00 yuan. Parse it before
     * doing arithmetic.
     */
    public String getPricePerMonth() {
        return pricePerMonth;
    }

    /**
     * Filled from the JSON key roomNumberId, not roomId.
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Int code from 0 to 3; a missing key reads 0, not yet submitted for review.
     */
    public int getStatus() {
        return status;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setAppAuthFromTo(String appAuthFromTo) {
        this.appAuthFromTo = appAuthFromTo;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    /**
     * Sets the field only; the JSON name stays buildingId.
     */
    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setFaceAuth(int faceAuth) {
        this.faceAuth = faceAuth;
    }

    public void setFacePaidFromTo(String facePaidFromTo) {
        this.facePaidFromTo = facePaidFromTo;
    }

    public void setFreeDays(int freeDays) {
        this.freeDays = freeDays;
    }

    public void setIsFacePay(int isFacePay) {
        this.isFacePay = isFacePay;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    /**
     * Sets the field only; the JSON name stays roomNumberId.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

}
