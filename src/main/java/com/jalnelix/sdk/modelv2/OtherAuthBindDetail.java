/*
 * Holds one bound record as twenty-nine private fields, each with a getter and a void setter and
 * nothing else. It repeats most fields of OtherAuthApplicationDetail and adds accountId,
 * appAuthFrom, appAuthTo, appAuthTimeValid, faceValidFromTo and faceimgUrl, while lacking
 * manageNumber and review. Four fields are ints (authType, sqType, status and appAuthTimeValid),
 * so if left unset they read 0, while any unset String reads null. No field is parsed or checked,
 * so every date and time stays as the text supplied.
 */
package com.jalnelix.sdk.modelv2;

public class OtherAuthBindDetail {

    /**
     * accountId has no counterpart in OtherAuthApplicationDetail, so it stays null when an
     * instance is filled only from that class's fields.
     */
    private String accountId;
    /**
     * appAuthFrom and appAuthTo are separate Strings, with no check here that one comes before the
     * other, and either may be null on its own.
     */
    private String appAuthFrom;
    /**
     * As an int it reads 0 when unset, and this class does not tie it to appAuthFrom or appAuthTo;
     * any comparison between them is left to the caller.
     */
    private int appAuthTimeValid;
    private String appAuthTo;
    private int authType;
    private String birthday;
    private String buildId;
    private String buildName;
    private String cardNo;
    private String cityName;
    private String createTime;
    private String depId;
    private String depName;
    /**
     * This is one String, not a pair like appAuthFrom and appAuthTo, and this class neither splits
     * nor parses it.
     */
    private String faceValidFromTo;
    /**
     * The lowercase i is part of the name, so the accessors are getFaceimgUrl and setFaceimgUrl,
     * and reflection-based mapping sees faceimgUrl.
     */
    private String faceimgUrl;
    private String gender;
    private String mobileNo;
    private String nation;
    private String nationCode;
    private String recordId;
    private String roomId;
    private String roomNo;
    private int sqType;
    /**
     * No range check is made on status or the other ints, so any int, negative included, is stored
     * and returned unchanged.
     */
    private int status;
    private String trueName;
    private String unitId;
    private String unitName;
    private String userName;
    private String validity;

    public String getAccountId() {
        return accountId;
    }

    public String getAppAuthFrom() {
        return appAuthFrom;
    }

    public int getAppAuthTimeValid() {
        return appAuthTimeValid;
    }

    public String getAppAuthTo() {
        return appAuthTo;
    }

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

    public String getFaceValidFromTo() {
        return faceValidFromTo;
    }

    public String getFaceimgUrl() {
        return faceimgUrl;
    }

    public String getGender() {
        return gender;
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

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAppAuthFrom(String appAuthFrom) {
        this.appAuthFrom = appAuthFrom;
    }

    public void setAppAuthTimeValid(int appAuthTimeValid) {
        this.appAuthTimeValid = appAuthTimeValid;
    }

    public void setAppAuthTo(String appAuthTo) {
        this.appAuthTo = appAuthTo;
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

    public void setFaceValidFromTo(String faceValidFromTo) {
        this.faceValidFromTo = faceValidFromTo;
    }

    public void setFaceimgUrl(String faceimgUrl) {
        this.faceimgUrl = faceimgUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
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
     * As with every setter here, null or empty text is stored as given and the getter returns it
     * unchanged.
     */
    public void setValidity(String validity) {
        this.validity = validity;
    }
}
