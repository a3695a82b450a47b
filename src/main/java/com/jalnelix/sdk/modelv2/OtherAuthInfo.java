/*
 * Holds one record with user, contact, time and state fields plus a nested HouseInfo for its
 * housing placement, exposed only through plain getters and setters. No method checks, converts or
 * copies a value: each setter stores its argument as given, null included, and each getter hands
 * back the stored reference. The outer roomId and the nested HouseInfo roomId are separate fields,
 * and nothing here keeps them equal.
 */
package com.jalnelix.sdk.modelv2;

public class OtherAuthInfo {
    private String recordId;
    private String recordType;
    private String roomId;
    private String userName;
    private String faceimgUrl;
    private String mobileNo;
    private String nationCode;
    /**
     * appAuthFromTo is a single String, not a pair of times, so any split into a start and an end
     * is left to whoever reads it.
     */
    private String appAuthFromTo;
    /**
     * authType and status are plain ints with no named constants here, so an instance whose
     * setters were never called reads 0 for both, which cannot be told apart from a real 0.
     */
    private int authType;
    private int status;
    private String createdAt;
    /**
     * houseInfo stays null until setHouseInfo is called, so callers must null-check it before
     * reading any nested field.
     */
    private HouseInfo houseInfo;

    public String getAppAuthFromTo() {
        return appAuthFromTo;
    }

    public int getAuthType() {
        return authType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFaceimgUrl() {
        return faceimgUrl;
    }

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

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppAuthFromTo(String appAuthFromTo) {
        this.appAuthFromTo = appAuthFromTo;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFaceimgUrl(String faceimgUrl) {
        this.faceimgUrl = faceimgUrl;
    }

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

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * HouseInfo is static, so it can be built and filled without an OtherAuthInfo instance; it
     * holds its own roomId alongside department, building and unit ids and names, and carries no
     * field annotations.
     */
    public static class HouseInfo {
        private String depId;
        private String depName;
        private String buildName;
        private String buildId;
        private String unitName;
        private String unitId;
        private String roomNo;
        private String roomId;
        /**
         * allowFaceAuth is an int here, while OwnerRoom stores a field of the same name as a
         * String, so moving a value between the two needs an explicit conversion.
         */
        private int allowFaceAuth;

        public int getAllowFaceAuth() {
            return allowFaceAuth;
        }

        public String getBuildId() {
            return buildId;
        }

        public String getBuildName() {
            return buildName;
        }

        public String getDepId() {
            return depId;
        }

        public String getDepName() {
            return depName;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setAllowFaceAuth(int allowFaceAuth) {
            this.allowFaceAuth = allowFaceAuth;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}
