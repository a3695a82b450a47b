/*
 * Record of one call and its conversation. The fields are public and also have getters and
 * setters, so code may bypass the accessors. Unlike AnswerRecordInfo it keeps buildingName and
 * roomNumber as field names, adds callerImg, and has neither answerTime nor callerType.
 */
package com.jalnelix.sdk.modelv2;

/**
 * 呼叫与通话记录
 */

public class CallRecordInfo {
    //应答方式(1 社区App 2 保安座机)
    public String answerType;
    //楼栋名称
    public String buildingName;
    //来电号码
    public String callMobile;
    //通话时间
    public String callTime;
    //呼叫来源(1 管辖住户 2 非管辖住户 3第三方设备)
    public String callType;
    //呼叫方头像
    public String callerImg;
    //所属小区
    public String depName;
    //门禁id
    public String doorGuid;
    //门禁名称
    public String doorName;
    //门禁手机号
    public String mobileNo;
    //住户id
    public String roomId;
    //门牌号
    public String roomNumber;
    //呼叫流水号
    public String transactionId;
    //单元名称
    public String unitName;
    //住户姓名
    public String userName;

    /**
     * Text code, so compare as a String such as "1", not as an int.
     */
    public String getAnswerType() {
        return answerType;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCallMobile() {
        return callMobile;
    }

    /**
     * Time text as the server sent it; no parsing happens here.
     */
    public String getCallTime() {
        return callTime;
    }

    /**
     * Text code from 1 to 3, compared as a String like answerType.
     */
    public String getCallType() {
        return callType;
    }

    /**
     * Caller image reference as text; nothing here loads it.
     */
    public String getCallerImg() {
        return callerImg;
    }

    public String getDepName() {
        return depName;
    }

    /**
     * Door id as text; doorName and mobileNo describe the same door.
     */
    public String getDoorGuid() {
        return doorGuid;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Room id as text; this class does not link it to roomNumber.
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Gives the same value as a direct read of the public roomNumber field.
     */
    public String getRoomNumber() {
        return roomNumber;
    }

    /**
     * Call serial number as text, returned unchanged.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Writes the public field directly with no validation, so any string or null is kept.
     */
    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCallMobile(String callMobile) {
        this.callMobile = callMobile;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallerImg(String callerImg) {
        this.callerImg = callerImg;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
