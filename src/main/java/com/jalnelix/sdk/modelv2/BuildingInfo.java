package com.jalnelix.sdk.modelv2;

/**
 * 小区下的楼栋单元: one entry carries both the building and the unit. Field names are the
 * JSON keys; read by DataMapper.mapperBuildingList.
 */
public class BuildingInfo {

    /**
     * The keys are buildId, buildName and buildNo, unlike buildingId and the rest in
     * model.BuildingInfo. A renamed field stays null.
     */
    private String buildId;
    private String buildName;
    private String buildNo;
    private String fullName;
    private String unitId;
    private String unitName;
    private String unitNo;

    /**
     * Getters only, so values come from the JSON alone.
     */
    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getBuildNo() {
        return buildNo;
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
}
