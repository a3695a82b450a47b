/*
 * Describes one door card as eleven string fields with plain getters and setters. No setter checks
 * or transforms its input, and no field is derived from another.
 */
package com.jalnelix.sdk.model;

/**
 * @ClassName Cardinfo
 * @Description 开门卡信息
 */
public class Cardinfo {

    /**
     * statusCode and statusInfo are set separately, and no code keeps them consistent with each
     * other.
     */
    private String statusCode;
    private String statusInfo;
    private String depName;
    private String ownerName;
    private String cardTypeInfo;
    /**
     * A plain String, not the CardType enum from the same package, so no conversion or range check
     * applies to it.
     */
    private String cardType;
    /**
     * startTime and endTime are unparsed strings. Nothing checks that the start comes before the
     * end.
     */
    private String startTime;
    private String memo;
    private String cardNumber;
    private String endTime;
    private String remark;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getCardTypeInfo() {
        return cardTypeInfo;
    }

    public void setCardTypeInfo(String cardTypeInfo) {
        this.cardTypeInfo = cardTypeInfo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
