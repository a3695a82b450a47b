/*
 * Holds one authorization application record as fifteen strings, including times, status code and
 * text, applicant details, a review reason, three expiry-style values and a verification code.
 * Every field is a raw string with a matching getter and setter, and nothing is parsed or
 * validated. toString prints a readable subset for logs.
 */
package com.jalnelix.sdk.model;

/**
 * The fields keep snake_case names. Any mapper that reads keys by field name, as Gson does by
 * default, expects JSON keys of exactly these spellings, so renaming a field changes the key it
 * binds to.
 */
public class AuthApplyRecordInfo {

    private String apply_time;
    private String status_code;
    private String status_info;
    private String apply_person;
    private String mobile_no;
    private String apply_identity;
    private String city_name;
    private String dep_name;
    private String room_full_name;
    private String self_help_status;
    private String review_reason;
    private String app_auth_etime;
    private String id_card_auth_etime;
    private String room_card_auth_etime;
    private String verification_code;

    public String getApp_auth_etime() {
        return app_auth_etime;
    }

    public String getApply_identity() {
        return apply_identity;
    }

    public String getApply_person() {
        return apply_person;
    }

    public String getApply_time() {
        return apply_time;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDep_name() {
        return dep_name;
    }

    public String getId_card_auth_etime() {
        return id_card_auth_etime;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getReview_reason() {
        return review_reason;
    }

    public String getRoom_card_auth_etime() {
        return room_card_auth_etime;
    }

    public String getRoom_full_name() {
        return room_full_name;
    }

    public String getSelf_help_status() {
        return self_help_status;
    }

    /**
     * The status code is a string. Callers must compare it by text, so a value of "1" does not
     * match "01".
     */
    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_info() {
        return status_info;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setApp_auth_etime(String app_auth_etime) {
        this.app_auth_etime = app_auth_etime;
    }

    public void setApply_identity(String apply_identity) {
        this.apply_identity = apply_identity;
    }

    public void setApply_person(String apply_person) {
        this.apply_person = apply_person;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public void setId_card_auth_etime(String id_card_auth_etime) {
        this.id_card_auth_etime = id_card_auth_etime;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setReview_reason(String review_reason) {
        this.review_reason = review_reason;
    }

    public void setRoom_card_auth_etime(String room_card_auth_etime) {
        this.room_card_auth_etime = room_card_auth_etime;
    }

    public void setRoom_full_name(String room_full_name) {
        this.room_full_name = room_full_name;
    }

    public void setSelf_help_status(String self_help_status) {
        this.self_help_status = self_help_status;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    /**
     * Prints twelve of the fifteen fields. It leaves out app_auth_etime, id_card_auth_etime and
     * room_card_auth_etime, and shows room_full_name under the label full_name.
     */
    @Override
    public String toString() {
        return "AuthApplyRecordInfo{" +
                "apply_time='" + apply_time + '\'' +
                ", status_code='" + status_code + '\'' +
                ", status_info='" + status_info + '\'' +
                ", apply_person='" + apply_person + '\'' +
                ", mobile_no='" + mobile_no + '\'' +
                ", apply_identity='" + apply_identity + '\'' +
                ", city_name='" + city_name + '\'' +
                ", dep_name='" + dep_name + '\'' +
                ", full_name='" + room_full_name + '\'' +
                ", self_help_status='" + self_help_status + '\'' +
                ", review_reason='" + review_reason + '\'' +
                ", verification_code='" + verification_code + '\'' +
                '}';
    }
}
