/*
 * Holds one application record as twenty-five private fields, each with a getter and a void setter
 * and no other behaviour. Three fields, authType, sqType and status, are ints, so when left unset
 * they read 0 rather than null, and that 0 cannot be told apart from a zero that was set. All
 * other fields, including birthday, createTime and validity, are raw Strings that are never
 * parsed. Most field names are shared with OtherAuthBindDetail, but there is no common supertype,
 * so moving data between the two goes field by field.
 */
package com.jalnelix.sdk.modelv2;

public class OtherAuthApplicationDetail {

    private int authType;
    private String birthday;
    private String buildId;
    private String buildName;
    /**
     * cardNo and mobileNo are Strings, so leading zeros and any separators are kept exactly as
     * received.
     */
    private String cardNo;
    private String cityName;
    private String createTime;
    private String depId;
    private String depName;
    private String gender;
    /**
     * manageNumber and review exist here but not in OtherAuthBindDetail, so they have no
     * counterpart when copying into that class.
     */
    private String manageNumber;
    private String mobileNo;
    /**
     * nation and nationCode are separate Strings, and nothing here keeps them consistent; setting
     * one leaves the other unchanged.
     */
    private String nation;
    private String nationCode;
    private String recordId;
    private String review;
    private String roomId;
    private String roomNo;
    /**
     * No range check is made on these ints, so any int value, negative included, is stored as
     * given.
     */
    private int sqType;
    private int status;
    private String trueName;
    private String unitId;
    private String unitName;
    private String userName;
    private String validity;

    public int getAuthType() {
        return authType;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getGender() {
        return gender;
    }

    public String getManageNumber() {
        return manageNumber;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNation() {
        return nation;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getReview() {
        return review;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public int getSqType() {
        return sqType;
    }

    public int getStatus() {
        return status;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidity() {
        return validity;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setManageNumber(String manageNumber) {
        this.manageNumber = manageNumber;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSqType(int sqType) {
        this.sqType = sqType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Like every setter here, it returns void and does no checks, so null or empty text is stored
     * as is and read back unchanged.
     */
    public void setValidity(String validity) {
        this.validity = validity;
    }
}
