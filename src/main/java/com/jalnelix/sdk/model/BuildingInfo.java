/*
 * Holds one building-and-unit entry of a district as plain fields with getters and setters, so a
 * JSON reader or a caller can fill and read it; nothing is checked or derived here.
 */
package com.jalnelix.sdk.model;

/**
 * 小区下的楼栋单元: building and unit of one entry together.
 */
public class BuildingInfo {

    /**
     * All seven fields are Strings, so ids and numbers stay as text, and a value that was never
     * set reads as null rather than 0.
     */
    private String buildingId;
    private String buildingName;
    private String buildingNo;
    /**
     * fullName is stored on its own and is not built from the building and unit names; setting
     * those leaves it unchanged.
     */
    private String fullName;
    private String unitId;
    private String unitName;
    private String unitNo;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public String getFullName() {
        return fullName;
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

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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
