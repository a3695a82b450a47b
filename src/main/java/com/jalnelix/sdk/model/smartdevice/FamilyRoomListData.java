/*
 * Holds a list of room entries and a total count. Each room has numeric room and family ids, a
 * name and a device count. The total is kept apart from records.size(), and records is null until
 * set.
 */
package com.jalnelix.sdk.model.smartdevice;

import java.util.List;

public class FamilyRoomListData {

    private List<FamilyRoomData> records;
    private int total;

    public List<FamilyRoomData> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<FamilyRoomData> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is a non-static inner class, made through an enclosing FamilyRoomListData, for example
     * list.new FamilyRoomData().
     */
    public class FamilyRoomData {

        /**
         * Held as a String, so adding or comparing counts needs Integer.parseInt, which throws
         * NumberFormatException for null or non-numeric text.
         */
        private String deviceCount;
        private int familyId;
        private int familyRoomId;
        private String familyRoomName;

        public String getDeviceCount() {
            return deviceCount;
        }

        public int getFamilyId() {
            return familyId;
        }

        public int getFamilyRoomId() {
            return familyRoomId;
        }

        public String getFamilyRoomName() {
            return familyRoomName;
        }

        public void setDeviceCount(String deviceCount) {
            this.deviceCount = deviceCount;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setFamilyRoomId(int familyRoomId) {
            this.familyRoomId = familyRoomId;
        }

        public void setFamilyRoomName(String familyRoomName) {
            this.familyRoomName = familyRoomName;
        }
    }
}
