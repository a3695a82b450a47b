/*
 * Holds one room record with its community, building, unit and authorization details. Every field
 * is a String that stays null until its setter is called, and each getter returns the stored
 * reference unchanged, so there is no parsing, validation or defaulting. The class has only the
 * implicit no-argument constructor, so an instance is filled one setter at a time. Accessor names
 * keep the underscores of the fields, for example getRoom_number_id and setIs_self_auth.
 */
package com.jalnelix.sdk.model;

/**
 * 租户房间信息
 */
public class Room {

    /**
     * room_number_id : 房间ID
     * room_full_name : 全称
     * dep_name : 小区名称
     * dep_type : 小区类型
     * building_id : 栋ID
     * room_number : 房间号
     * unit_id : 单元ID
     * unit_name : 单元名称
     * dep_id : 小区ID
     * building_name : 栋名称
     * authTime : 授权时间
     * authorization_number : 授权标识
     * auth_type : 授权类型
     * building_no : 栋号
     * unit_no : 单元号
     * autu_type : 授权方式
     * is_self_auth : 是否支持自助授权
     */

    private String room_number_id;
    private String room_full_name;
    private String dep_name;
    private String dep_type;
    private String building_id;
    private String room_number;
    private String unit_id;
    private String unit_name;
    private String dep_id;
    private String building_name;
    /**
     * authTime is the only field named in camel case, so its accessors are getAuthTime and
     * setAuthTime rather than the underscore form.
     */
    private String authTime;
    private String open_card_number;
    private String authorization_number;
    /**
     * auth_type and autu_type are separate fields with separate accessors, and setting one leaves
     * the other unchanged.
     */
    private String auth_type;
    /**
     * building_no and unit_no are kept apart from building_id and unit_id; each is set on its own,
     * and nothing here keeps the pairs consistent.
     */
    private String building_no;
    private String unit_no;
    private String autu_type;
    /**
     * is_self_auth is a String, not a boolean, so callers compare its text with equals rather than
     * testing it directly.
     */
    private String is_self_auth;

    /**
     * The getters below return each field as stored, and null when its setter was never called.
     */
    public String getRoom_number_id() {
        return room_number_id;
    }

    public String getRoom_full_name() {
        return room_full_name;
    }

    public String getDep_name() {
        return dep_name;
    }

    public String getDep_type() {
        return dep_type;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getDep_id() {
        return dep_id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public String getAuthTime() {
        return authTime;
    }

    public String getOpen_card_number() {
        return open_card_number;
    }

    public String getAuthorization_number() {
        return authorization_number;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public String getBuilding_no() {
        return building_no;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public String getAutu_type() {
        return autu_type;
    }

    public String getIs_self_auth() {
        return is_self_auth;
    }

    /**
     * The setters below overwrite the field with any value, null included, and return nothing, so
     * calls cannot be chained.
     */
    public void setRoom_number_id(String room_number_id) {
        this.room_number_id = room_number_id;
    }

    public void setRoom_full_name(String room_full_name) {
        this.room_full_name = room_full_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public void setDep_type(String dep_type) {
        this.dep_type = dep_type;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public void setOpen_card_number(String open_card_number) {
        this.open_card_number = open_card_number;
    }

    public void setAuthorization_number(String authorization_number) {
        this.authorization_number = authorization_number;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setBuilding_no(String building_no) {
        this.building_no = building_no;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public void setAutu_type(String autu_type) {
        this.autu_type = autu_type;
    }

    public void setIs_self_auth(String is_self_auth) {
        this.is_self_auth = is_self_auth;
    }
}
