/*
 * Record of one answered door-entry call, read from the cloud reply with Gson. Every field is a
 * String, codes and times included, so codes must be compared as text. Two fields take other JSON
 * keys, buildingName and roomNumber, so renaming a field or its annotation changes what is read.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

/**
 * 门禁应答记录
 */

public class AnswerRecordInfo {
    //应答时间
    private String answerTime;
    //应答方式(1 社区App 2 保安座机)
    private String answerType;
    //楼栋名称
    @SerializedName("buildingName")
    private String buildName;
    //发起呼叫的座机号
    private String callMobile;
    //呼叫时间
    private String callTime;
    //呼叫来源(1 管辖住户 2 非管辖住户 3第三方设备)
    private String callType;
    //本次呼叫者身份(0 非认证住户，剩余机 1-认证住户 2第三方设备)
    private String callerType;
    //所属社区名称
    private String depName;
    //门禁id
    private String doorGuid;
    //门禁名称
    private String doorName;
    //门禁手机号
    private String mobileNo;
    //房号id
    private String roomId;
    //门牌号
    @SerializedName("roomNumber")
    private String roomNo;
    //呼叫流水号
    private String transactionId;
    //单元名称
    private String unitName;
    //住户姓名
    private String userName;

    /**
     * Returned as the server sent it; no date parsing or format check happens here.
     */
    public String getAnswerTime() {
        return answerTime;
    }

    /**
     * Text code, so compare with equals("1") or equals("2"), not as a number.
     */
    public String getAnswerType() {
        return answerType;
    }

    /**
     * Filled from the JSON key buildingName, not buildName.
     */
    public String getBuildName() {
        return buildName;
    }

    public String getCallMobile() {
        return callMobile;
    }

    /**
     * callTime and answerTime are separate strings; this class computes nothing between them.
     */
    public String getCallTime() {
        return callTime;
    }

    public String getCallType() {
        return callType;
    }

    /**
     * Text code kept next to callType; the two describe the caller in different terms and are not
     * cross-checked here.
     */
    public String getCallerType() {
        return callerType;
    }

    public String getDepName() {
        return depName;
    }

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
     * Room id as text; this class does not tie it to roomNo.
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Filled from the JSON key roomNumber, not roomNo.
     */
    public String getRoomNo() {
        return roomNo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    /**
     * Sets only the Java field; the JSON name stays buildingName.
     */
    public void setBuildName(String buildName) {
        this.buildName = buildName;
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

    public void setCallerType(String callerType) {
        this.callerType = callerType;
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

    /**
     * Sets only the Java field; the JSON name stays roomNumber.
     */
    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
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
