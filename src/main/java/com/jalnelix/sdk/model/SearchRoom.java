/*
 * Describes one room returned by a room search, with its community, building and unit given by
 * both ID and name, plus nested self-service authorization details. The ten flat fields are
 * Strings, while selfAuth holds a SelfAuthInfo object. Every field is null until its setter runs,
 * and the accessors neither copy nor validate.
 */
package com.jalnelix.sdk.model;

/**
 * 查询相关房间
 */
public class SearchRoom {

    /**
     * authType : 授权类型
     * buildingId : 栋ID
     * buildingName : 栋名称
     * depId : 小区ID
     * depName : 小区名称
     * depType : 小区类型
     * roomNumber : 房间号
     * roomNumberId : 房间ID
     * unitId : 单元ID
     * unitName : 单元名称
     */

    private String authType;
    private String buildingId;
    private String buildingName;
    private String depId;
    private String depName;
    private String depType;
    private String roomNumber;
    private String roomNumberId;
    private String unitId;
    private String unitName;
    /**
     * selfAuth is a separate object that may be null, so guard it before calling
     * getSelfAuth().isSupport() or getApplicationsCount(); an unchecked call throws
     * NullPointerException.
     */
    private SelfAuthInfo selfAuth;

    public String getAuthType() {
        return authType;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getDepType() {
        return depType;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getRoomNumberId() {
        return roomNumberId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Returns the same SelfAuthInfo instance that was set, so changes made through it show up in
     * this SearchRoom too.
     */
    public SelfAuthInfo getSelfAuth() {
        return selfAuth;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRoomNumberId(String roomNumberId) {
        this.roomNumberId = roomNumberId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Accepts null, which clears the nested details.
     */
    public void setSelfAuth(SelfAuthInfo selfAuth) {
        this.selfAuth = selfAuth;
    }
}
