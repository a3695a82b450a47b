/*
 * Holds a list of smart device entries with no total field, so the count comes only from
 * records.size(), and records is null until set. Each device has brand, model, code, name and type
 * strings, a numeric device id, and the id and name of its room.
 */
package com.jalnelix.sdk.model.smartdevice;

import java.util.List;

public class SmartDeviceListData {

    private List<SmartDeviceData> records;

    public List<SmartDeviceData> getRecords() {
        return records;
    }

    public void setRecords(List<SmartDeviceData> records) {
        this.records = records;
    }

    /**
     * This is a non-static inner class, so it is built through an enclosing SmartDeviceListData,
     * for example list.new SmartDeviceData().
     */
    public class SmartDeviceData {

        private String brand;
        private String brandModel;
        private String deviceCode;
        private String deviceName;
        /**
         * An int, matching FamilyRoomData.familyRoomId, so a device can be matched to its room by
         * comparing the two directly.
         */
        private int familyRoomId;
        /**
         * Each device record holds its own copy of the room name, and nothing here updates it when
         * the matching FamilyRoomData is renamed.
         */
        private String familyRoomName;
        private int smartDeviceId;
        private String smartDeviceType;

        public String getBrand() {
            return brand;
        }

        public String getBrandModel() {
            return brandModel;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getFamilyRoomId() {
            return familyRoomId;
        }

        public String getFamilyRoomName() {
            return familyRoomName;
        }

        public int getSmartDeviceId() {
            return smartDeviceId;
        }

        public String getSmartDeviceType() {
            return smartDeviceType;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBrandModel(String brandModel) {
            this.brandModel = brandModel;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setFamilyRoomId(int familyRoomId) {
            this.familyRoomId = familyRoomId;
        }

        public void setFamilyRoomName(String familyRoomName) {
            this.familyRoomName = familyRoomName;
        }

        public void setSmartDeviceId(int smartDeviceId) {
            this.smartDeviceId = smartDeviceId;
        }

        public void setSmartDeviceType(String smartDeviceType) {
            this.smartDeviceType = smartDeviceType;
        }
    }
}
