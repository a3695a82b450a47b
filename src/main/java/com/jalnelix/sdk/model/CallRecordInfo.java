/*
 * Holds one call record as a plain set of string fields, each reachable both directly as a public
 * field and through a getter and setter pair. Nothing here is computed or checked. Every setter
 * stores its argument as given, null included, and every getter returns the stored value. The
 * fields are public, so code can bypass the accessors, and a value read through a getter may have
 * been written either way.
 */
package com.jalnelix.sdk.model;

/**
 * 单条 呼叫记录实体类
 */
public class CallRecordInfo {
    /**
     * Kept as a string like every other field in this class, so no numeric range or format is
     * enforced on the identifier.
     */
    public String transactionId;
    public String callType;
    public String callMobile;
    public String userName;
    public String mobileNo;
    public String callResult;
    public String answerType;
    public String doorName;
    public String unitName;
    public String buildingName;
    public String roomId;
    /**
     * callTime is plain text. Ordering or comparing records by time therefore depends on the
     * string's format, since nothing here parses it into a date.
     */
    public String callTime;
    public String title;
    public String doorGuid;
    public String roomNumber;
    public String depName;
    public String content;
    /**
     * Any value other than 1 or 2, including null, is stored unchanged. The setter neither maps
     * nor rejects it, so readers must handle unexpected codes themselves.
     */
    public String openDoorstatus; //1 --开门  2 未开门
    /**
     * An opaque string that this class never loads, resolves or validates.
     */
    public String callerImg;

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getCallMobile() {
        return callMobile;
    }

    public void setCallMobile(String callMobile) {
        this.callMobile = callMobile;
    }

    public String getCallResult() {
        return callResult;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallerImg() {
        return callerImg;
    }

    public void setCallerImg(String callerImg) {
        this.callerImg = callerImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * The accessor follows the field's exact casing, so reflection or bean tools see the property
     * as openDoorstatus.
     */
    public String getOpenDoorstatus() {
        return openDoorstatus;
    }

    public void setOpenDoorstatus(String openDoorstatus) {
        this.openDoorstatus = openDoorstatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
