/*
 * Maps a summary authorization record through Gson's @SerializedName, with the house fields nested
 * in a static HouseInfo object rather than flattened as in OtherAuthDetail. Gson fills houseInfo
 * from the house_info object in the same pass. If that key is absent, getHouseInfo returns null,
 * so callers must check it before reading room or building fields.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class OtherAuthInfo {
    @SerializedName("app_auth_limit")
    private String appAuthLimit;
    /**
     * The key app_auth_from_to lands in appAuthValidity as one string, rather than the separate
     * from and to values that OtherAuthDetail keeps, and nothing here splits it.
     */
    @SerializedName("app_auth_from_to")
    private String appAuthValidity;
    @SerializedName("auth_type")
    private String authType;
    /**
     * Reads created_at, while OtherAuthDetail reads create_time, and each class reads only its own
     * key.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("house_info")
    private HouseInfo houseInfo;
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("nation_code")
    private String nationCode;
    @SerializedName("record_id")
    private String recordId;
    /**
     * recordType has no matching field in OtherAuthDetail.
     */
    @SerializedName("record_type")
    private String recordType;
    @SerializedName("status")
    private String status;
    @SerializedName("user_name")
    private String userName;

    /**
     * Static, so Gson can build it without an enclosing OtherAuthInfo instance. Its fields are
     * public as well as having accessors, so both routes write the same state.
     */
    public static class HouseInfo {
        @SerializedName("building_name")
        public String buildingName;
        @SerializedName("dep_name")
        public String depName;
        @SerializedName("room_number")
        public String roomNumber;
        /**
         * Stays a string, matching OtherAuthDetail.roomNumberId.
         */
        @SerializedName("room_number_id")
        public String roomNumberId;
        @SerializedName("unit_name")
        public String unitName;

        public String getBuildingName() {
            return buildingName;
        }

        public String getDepName() {
            return depName;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public String getRoomNumberId() {
            return roomNumberId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public void setRoomNumberId(String roomNumberId) {
            this.roomNumberId = roomNumberId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }

    public String getAppAuthLimit() {
        return appAuthLimit;
    }

    public String getAppAuthValidity() {
        return appAuthValidity;
    }

    public String getAuthType() {
        return authType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the nested object itself, so changes made through it alter this record.
     */
    public HouseInfo getHouseInfo() {
        return houseInfo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppAuthLimit(String appAuthLimit) {
        this.appAuthLimit = appAuthLimit;
    }

    public void setAppAuthValidity(String appAuthValidity) {
        this.appAuthValidity = appAuthValidity;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Replaces the whole nested object, so passing null drops all five house fields at once.
     */
    public void setHouseInfo(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
