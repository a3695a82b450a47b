/*
 * Describes one room a user holds by its room, building, unit and organization, each kept as an ID
 * and as a display number or name, plus three authorization-related values. Every field is a plain
 * value with a getter and a setter, no checks, and no defaults beyond Java's null and 0.
 */
package com.jalnelix.sdk.modelv2;

/**
 * 用户在物业系统中拥有的房间信息
 */
public class UserRoom {
    /**
     * roomId and roomNo are kept apart, and both are Strings, so a room number with leading zeros
     * keeps them and nothing here treats it as a number.
     */
    private String roomId;             //房间ID
    private String roomNo;             //房间号
    private String buildId;            //楼栋ID
    private String buildNo;            //楼栋号
    private String buildName;          //楼栋名称
    private String unitId;             //单元ID
    private String unitNo;             //单元号
    private String unitName;           //单元名称
    private String depId;              //组织ID
    private String depName;            //组织名称
    /**
     * authFromTo is a single String; nothing here splits or parses it.
     */
    private String authFromTo;
    /**
     * authType and sqType are primitive ints, so a missing value reads as 0 and can't be told
     * apart from an explicit 0.
     */
    private int authType;
    private int sqType;

    public String getAuthFromTo() {
        return authFromTo;
    }

    public int getAuthType() {
        return authType;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getBuildNo() {
        return buildNo;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public int getSqType() {
        return sqType;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setAuthFromTo(String authFromTo) {
        this.authFromTo = authFromTo;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setBuildNo(String buildNo) {
        this.buildNo = buildNo;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSqType(int sqType) {
        this.sqType = sqType;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }
}
