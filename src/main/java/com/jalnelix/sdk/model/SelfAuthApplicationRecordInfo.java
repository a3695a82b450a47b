/*
 * Records one self-service authorization application: the house applied for, the applicant's
 * ID-card details, and the application's type, review, status, ID, creation time and user name.
 * The two nested parts are static classes with public fields and no accessors, so their values are
 * read and written directly. The outer class keeps its own fields private behind getters and
 * setters. Every field, nested or not, is null until assigned.
 */
package com.jalnelix.sdk.model;

/**
 * 自助授权申请记录
 */
public class SelfAuthApplicationRecordInfo {

    /**
     * houseInfo and idCardInfo are held by reference, and the getters return those same objects,
     * so editing a returned HouseInfo changes this record.
     */
    private HouseInfo houseInfo;
    private IDCardInfo idCardInfo;
    private String authType;
    private String review;
    private String status;
    private String recordId;
    private String createdAt;
    private String userName;

    public HouseInfo getHouseInfo() {
        return houseInfo;
    }

    public IDCardInfo getIdCardInfo() {
        return idCardInfo;
    }

    public String getAuthType() {
        return authType;
    }

    public String getReview() {
        return review;
    }

    public String getStatus() {
        return status;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 用户姓名
     */
    public String getUserName() {
        return userName;
    }

    public void setHouseInfo(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setIdCardInfo(IDCardInfo idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Fields are public and mutable, and the class has no constructor arguments, so fill an
     * instance field by field, e.g. info.roomNumberId = id.
     */
    public static class HouseInfo {
        /**
         * managerTel : 管理处电话
         * buildingName : 栋名称
         * cityName : 城市名称
         * depName : 小区名称
         * depType : 小区类型
         * unitName : 单元名称
         * roomNumber : 房间名称
         * roomNumberId : 房间ID
         */

        public String managerTel;
        public String buildingName;
        public String cityName;
        public String depName;
        public String depType;
        public String unitName;
        public String roomNumber;
        public String roomNumberId;
    }

    /**
     * Same pattern as HouseInfo: five public String fields, all null on a fresh instance.
     */
    public static class IDCardInfo {
        /**
         * nation : 民族
         * gender : 性别
         * validity : 有效期
         * birthday : 出生日期
         * cardNo : 证件号码
         */

        public String nation;
        public String gender;
        public String validity;
        public String birthday;
        public String cardNo;
    }
}
