/*
 * Details of one access card and its permission period, with every value kept as a String. Codes
 * such as cardType and statusCode must therefore be compared as text, and the start and end times
 * are not parsed or checked for order here.
 */
package com.jalnelix.sdk.modelv2;

/**
 * 卡片详情
 */

public class CardInfo {
    //卡号
    private String cardNumber;
    //卡类型(0 M1 卡 1 手机Apple Pay 2 手机Android hce 3 身份证)
    private String cardType;
    //卡类型信息
    private String cardTypeInfo;
    //房屋所属单位
    private String depName;
    //权限有效结束时间
    private String endTime;
    //权限类型
    private String memo;
    //权限所有人名称
    private String ownerName;
    //卡名称
    private String remark;
    //权限生效开始时间
    private String startTime;
    //服务状态码(0 服务中 1 已过期 2 本月到期 3 审核中 4 已停用)
    private String statusCode;
    //服务状态信息
    private String statusInfo;

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Text code from 0 to 3; the readable form is in cardTypeInfo.
     */
    public String getCardType() {
        return cardType;
    }

    public String getCardTypeInfo() {
        return cardTypeInfo;
    }

    public String getDepName() {
        return depName;
    }

    /**
     * End of the permission period as text; nothing checks that it comes after startTime.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Returned unchanged, whether it was set by the server or by setOwnerName.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Text code from 0 to 4, with the readable form in statusInfo. Compare it as a String, for
     * example equals("1") for expired.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeInfo(String cardTypeInfo) {
        this.cardTypeInfo = cardTypeInfo;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores any string, including one outside the listed codes.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }
}
