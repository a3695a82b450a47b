/*
 * Holds a list of family entries and a total count. Each entry groups identifiers, room and device
 * counts, names, a creation time string and several integer flags. The getters return what was
 * set, with no checks, so the total need not match records.size(). Records is null until set, and
 * any int field that was never set reads 0.
 */
package com.jalnelix.sdk.model.smartdevice;

import java.util.List;

public class FamilyListData {

    private List<FamilyData> records;
    private int total;

    public List<FamilyData> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<FamilyData> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing FamilyListData, for
     * example data.new FamilyData().
     */
    public class FamilyData {

        /**
         * Kept as text rather than a date type, so the caller must parse it before any ordering or
         * comparison by time.
         */
        private String createTime;
        /**
         * An int here, while FamilyRoomListData keeps deviceCount as a String, so adding counts
         * from the two needs a conversion.
         */
        private int deviceCount;
        private int estateRoomId;
        private int familyId;
        private String familyName;
        private String familyRoomName;
        /**
         * hasManager, manageFlag and relationFlag are plain ints with no named constants or range
         * check, so the setters store any value unchanged.
         */
        private int hasManager;
        private int manageFlag;
        private int relationFlag;
        private int roomCount;
        /**
         * Free text stored next to the numeric flags; nothing here derives it from them.
         */
        private String statusDesc;

        public String getCreateTime() {
            return createTime;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public int getEstateRoomId() {
            return estateRoomId;
        }

        public int getFamilyId() {
            return familyId;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getFamilyRoomName() {
            return familyRoomName;
        }

        public int getHasManager() {
            return hasManager;
        }

        public int getManageFlag() {
            return manageFlag;
        }

        public int getRelationFlag() {
            return relationFlag;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public void setEstateRoomId(int estateRoomId) {
            this.estateRoomId = estateRoomId;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setFamilyRoomName(String familyRoomName) {
            this.familyRoomName = familyRoomName;
        }

        public void setHasManager(int hasManager) {
            this.hasManager = hasManager;
        }

        public void setManageFlag(int manageFlag) {
            this.manageFlag = manageFlag;
        }

        public void setRelationFlag(int relationFlag) {
            this.relationFlag = relationFlag;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }
}
