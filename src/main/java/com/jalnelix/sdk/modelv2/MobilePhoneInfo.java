package com.jalnelix.sdk.modelv2;

/**
 * 房屋已维护的业主手机号。Field name is the JSON key; read by DataMapper.mapperOwnerPhoneList.
 */
public class MobilePhoneInfo {

    /**
     * Camel case here; model.MobilePhoneInfo uses mobile_no for the same value.
     */
    private String mobileNo;

    public String getMobileNo() {
        return mobileNo;
    }
}
