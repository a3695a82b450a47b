/*
 * Holds one invite record: an expiry time string, a message id, and two nested objects for the
 * family and the user. Family and User are non-static inner classes, so they are built through an
 * existing instance, for example invite.new User(). Fields get only Java's defaults of null and 0
 * and are never checked.
 */
package com.jalnelix.sdk.model.smartdevice;

public class FamilyMemberInviteData {

    /**
     * Stored as raw text, so the caller must parse it to tell whether the invite has expired.
     */
    private String expireTime;
    /**
     * Despite its name, this field holds a whole Family object rather than a number. The numeric
     * id sits one level down and is read with getFamilyId().getFamilyId(), which throws
     * NullPointerException if the outer value was never set.
     */
    private Family familyId;
    private String msgId;
    private User user;

    public String getExpireTime() {
        return expireTime;
    }

    public Family getFamilyId() {
        return familyId;
    }

    public String getMsgId() {
        return msgId;
    }

    public User getUser() {
        return user;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFamilyId(Family familyId) {
        this.familyId = familyId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public class Family {

        private int familyId;
        private String familyName;
        private String statusDesc;

        public int getFamilyId() {
            return familyId;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }


    public class User {

        private String mobileNo;
        private String nationCode;
        private String remark;
        /**
         * An int, like FamilyMemberData.userId, so an invite's user can be matched against member
         * entries by direct comparison.
         */
        private int userId;
        private String userName;

        public String getMobileNo() {
            return mobileNo;
        }

        public String getNationCode() {
            return nationCode;
        }

        public String getRemark() {
            return remark;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setNationCode(String nationCode) {
            this.nationCode = nationCode;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
