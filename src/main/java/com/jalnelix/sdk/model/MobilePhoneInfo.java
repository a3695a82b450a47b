/*
 * Holds one phone number entry as a single String field with a getter and a setter.
 */
package com.jalnelix.sdk.model;

/**
 * 房屋已维护的手机号
 */
public class MobilePhoneInfo {

    private String mobile_no;

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }
}
