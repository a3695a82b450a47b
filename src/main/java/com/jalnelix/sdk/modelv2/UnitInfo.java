/*
 * Holds one unit of a building together with its district and building names as String fields.
 * There are getters only and no setters, and an absent key leaves its field null.
 */
package com.jalnelix.sdk.modelv2;

/**
 * 楼栋下的单元。Field names are the JSON keys; read by DataMapper.mapperUnitList.
 */
public class UnitInfo {

    private String depName;
    private String buildName;
    private String unitId;
    private String unitName;
    private String unitNo;

    public String getDepName() {
        return depName;
    }

    public String getBuildName() {
        return buildName;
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
}
