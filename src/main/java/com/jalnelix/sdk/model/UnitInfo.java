/*
 * Describes one building unit with its ID, number, name, building name and community name, all as
 * Strings. Setters are listed before getters, and each accessor only reads or writes its own
 * field.
 */
package com.jalnelix.sdk.model;

public class UnitInfo {
    /**
     * unitId : 单元id
     * unitName : 单元名称
     * buildingName : 栋名称
     * unitNo : 单元号
     * depName : 门禁设备的小区名称
     */
    private String unitId;
    private String unitName;
    private String buildingName;
    /**
     * unitNo and unitId are separate values, and setting one does not change the other.
     */
    private String unitNo;
    private String depName;

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getDepName() {
        return depName;
    }
}
