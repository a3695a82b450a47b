/*
 * Holds a list of family member entries and a total count. Each entry has a user id, a name and
 * alias, a phone number, a nation code and a manager flag. The total is set apart from
 * records.size(). Records stays null until set, and unset int fields read 0.
 */
package com.jalnelix.sdk.model.smartdevice;

import java.util.List;

public class FamilyMemberListData {

    private List<FamilyMemberData> records;
    private int total;

    public List<FamilyMemberData> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<FamilyMemberData> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * FamilyMemberListData and is made through it, for example list.new FamilyMemberData().
     */
    public class FamilyMemberData {

        /**
         * A plain int with no named values or range check; the setter stores whatever it receives.
         */
        private int managerFlag;
        private String mobileNo;
        /**
         * An int, while the invite model keeps nationCode as a String, so converting between
         * the two needs an explicit conversion.
         */
        private int nationCode;
        /**
         * userAlias and userName are separate fields, and nothing here falls back from one to the
         * other when one is null.
         */
        private String userAlias;
        private int userId;
        private String userName;

        public int getManagerFlag() {
            return managerFlag;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public int getNationCode() {
            return nationCode;
        }

        public String getUserAlias() {
            return userAlias;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setManagerFlag(int managerFlag) {
            this.managerFlag = managerFlag;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setNationCode(int nationCode) {
            this.nationCode = nationCode;
        }

        public void setUserAlias(String userAlias) {
            this.userAlias = userAlias;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
