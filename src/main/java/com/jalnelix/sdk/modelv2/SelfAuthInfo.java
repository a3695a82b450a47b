/*
 * Holds one record with a review text, user name, usaId, creation time, three int fields and two
 * nested objects: HouseInfoBean for the room and IdCardInfoBean for card details. The outer class
 * only stores and returns values; the nested objects stay null until their setters are called, so
 * a reader must check them before going deeper. sqType appears both on the outer class and in
 * HouseInfoBean, and nothing keeps the two equal.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

public class SelfAuthInfo {
    /**
     * review is a String kept apart from the int status, so the two can change independently.
     */
    private String review;
    private HouseInfoBean houseInfo;
    private IdCardInfoBean idCardInfo;
    private int authType;
    private String usaId;
    private String createdAt;
    private String userName;
    /**
     * status and authType are bare ints with no constants here; an unset instance reads 0 for
     * each.
     */
    private int status;
    private int sqType;

    public int getAuthType() {
        return authType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public IdCardInfoBean getIdCardInfo() {
        return idCardInfo;
    }

    public String getReview() {
        return review;
    }

    public int getSqType() {
        return sqType;
    }

    public int getStatus() {
        return status;
    }

    public String getUsaId() {
        return usaId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setIdCardInfo(IdCardInfoBean idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setSqType(int sqType) {
        this.sqType = sqType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsaId(String usaId) {
        this.usaId = usaId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * HouseInfoBean is static, so it can be built without a SelfAuthInfo; three of its fields are
     * bound by Gson's SerializedName to "buildingName", "roomNumberId" and "roomNumber", the same
     * keys OwnerRoom and Room use for those fields.
     */
    public static class HouseInfoBean {
        private String depName;
        private String managerTel;
        private String unitName;
        @SerializedName("buildingName")
        private String buildName;
        @SerializedName("roomNumberId")
        private String roomId;
        private String cityName;
        /**
         * This sqType is its own field; SelfAuthInfo's getSqType does not read it.
         */
        private int sqType;
        @SerializedName("roomNumber")
        private String roomNo;

        public String getBuildName() {
            return buildName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDepName() {
            return depName;
        }

        public String getManagerTel() {
            return managerTel;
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

        public String getUnitName() {
            return unitName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public void setManagerTel(String managerTel) {
            this.managerTel = managerTel;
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

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }

    /**
     * IdCardInfoBean has no SerializedName annotations, and all five values are Strings, including
     * birthday and validity, so any date handling must parse them first.
     */
    public static class IdCardInfoBean {
        private String validity;
        private String birthday;
        private String nation;
        private String gender;
        /**
         * cardNo is stored as text, so leading zeros or letters are kept as given.
         */
        private String cardNo;

        public String getBirthday() {
            return birthday;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getGender() {
            return gender;
        }

        public String getNation() {
            return nation;
        }

        public String getValidity() {
            return validity;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }
}
