/*
 * Serializable data holder for one call and answer record, with sixteen string fields and a getter
 * and setter for each. No field is defaulted or checked, so every getter returns null until its
 * setter or a deserializer fills it. Times, types and identifiers are all kept as raw strings, and
 * any parsing or comparison is left to the caller.
 */
package com.jalnelix.sdk.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and data serialized before the change
 * then fails to read back.
 */
public class AnswerRecordInfo implements Serializable {
    private String roomNumber;
    private String buildingName;
    private String unitName;
    private String doorName;
    private String roomId;
    private String userName;
    private String mobileNo;
    private String depName;
    private String callerType;
    private String answerType;
    private String callTime;
    private String answerTime;
    private String doorGuid;
    private String callMobile;
    private String callType;
    private String transactionId;

    public String getAnswerTime() {
        return answerTime;
    }

    public String getAnswerType() {
        return answerType;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCallMobile() {
        return callMobile;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getCallType() {
        return callType;
    }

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

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNumber() {
        return roomNumber;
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

    /**
     * Setters store the argument as given: null, an empty string or an unformatted time are all
     * kept unchanged.
     */
    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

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
