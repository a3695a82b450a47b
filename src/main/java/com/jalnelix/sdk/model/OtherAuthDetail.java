/*
 * Maps a flat record of authorization and identity fields through Gson's @SerializedName, so each
 * field is filled from the JSON key in its annotation rather than from its own name. All values,
 * including times, ids and flags, stay strings, and the getters and setters pass them through
 * unchanged. The house fields that OtherAuthInfo keeps in a nested HouseInfo object sit here as
 * plain top-level fields.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class OtherAuthDetail {
    /**
     * The key app_auth_from maps to appAuthTimeFrom and app_auth_to maps to appAuthTimeTo, and the
     * keys lack the word time. Renaming these fields is fine, but changing the annotation strings
     * changes which keys are read.
     */
    @SerializedName("app_auth_from")
    private String appAuthTimeFrom;
    @SerializedName("app_auth_to")
    private String appAuthTimeTo;
    @SerializedName("app_auth_time_valid")
    private String appAuthTimeValid;
    @SerializedName("auth_type")
    private String authType;
    /**
     * Keys that equal the field name, such as birthday, still carry an annotation. Dropping it
     * keeps the mapping only as long as the field is never renamed.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("building_name")
    private String buildingName;
    /**
     * The JSON key true_name lands in cardName, not in a field called trueName. Look it up by
     * true_name in JSON and by getCardName in Java.
     */
    @SerializedName("true_name")
    private String cardName;
    @SerializedName("card_no")
    private String cardNo;
    @SerializedName("city_name")
    private String cityName;
    /**
     * This class reads create_time while OtherAuthInfo reads created_at, and neither class reads
     * the other's key.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("dep_name")
    private String depName;
    @SerializedName("dep_type")
    private String depType;
    @SerializedName("gender")
    private String gender;
    /**
     * The key is manage_number while the field and its accessors say managerNumber, so keep the
     * annotation as is when renaming.
     */
    @SerializedName("manage_number")
    private String managerNumber;
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("nation")
    private String nation;
    @SerializedName("nation_code")
    private String nationCode;
    @SerializedName("record_id")
    private String recordId;
    /**
     * review, status and validity are free strings, and nothing here limits them to a set of
     * values.
     */
    @SerializedName("review")
    private String review;
    @SerializedName("room_number")
    private String roomNumber;
    /**
     * A string, like room_number_id in OtherAuthInfo.HouseInfo, so the two compare as text without
     * conversion.
     */
    @SerializedName("room_number_id")
    private String roomNumberId;
    @SerializedName("status")
    private String status;
    @SerializedName("unit_name")
    private String unitName;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("validity")
    private String validity;

    public String getAppAuthTimeFrom() {
        return appAuthTimeFrom;
    }

    public String getAppAuthTimeTo() {
        return appAuthTimeTo;
    }

    public String getAppAuthTimeValid() {
        return appAuthTimeValid;
    }

    public String getAuthType() {
        return authType;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCardName() {
        return cardName;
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

    public String getDepName() {
        return depName;
    }

    public String getDepType() {
        return depType;
    }

    public String getGender() {
        return gender;
    }

    public String getManagerNumber() {
        return managerNumber;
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

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getRoomNumberId() {
        return roomNumberId;
    }

    public String getStatus() {
        return status;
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

    /**
     * Setters change only the Java object. The JSON key a field is written under still comes from
     * its annotation.
     */
    public void setAppAuthTimeFrom(String appAuthTimeFrom) {
        this.appAuthTimeFrom = appAuthTimeFrom;
    }

    public void setAppAuthTimeTo(String appAuthTimeTo) {
        this.appAuthTimeTo = appAuthTimeTo;
    }

    public void setAppAuthTimeValid(String appAuthTimeValid) {
        this.appAuthTimeValid = appAuthTimeValid;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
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

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setManagerNumber(String managerNumber) {
        this.managerNumber = managerNumber;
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

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRoomNumberId(String roomNumberId) {
        this.roomNumberId = roomNumberId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
