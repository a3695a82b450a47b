/*
 * Describes one room search hit with department, building, unit and room ids, names and numbers,
 * authType, sqType and a nested SelfAuthApplicationInfo. Unlike Room and OwnerRoom it has no
 * SerializedName annotations, so a JSON mapping by field name would need keys such as buildName
 * and roomId rather than the building- and room-prefixed keys those classes use.
 */
package com.jalnelix.sdk.modelv2;

public class SearchRoom {
    private int authType;
    private String buildName;
    private String depName;
    private String buildNo;
    private String roomNo;
    /**
     * roomFullName is kept as its own string and is not built from buildName, unitName and roomNo.
     */
    private String roomFullName;
    /**
     * selfAuth is null until set, so callers must null-check it before reading its fields.
     */
    private SelfAuthApplicationInfo selfAuth;
    private String roomId;
    private String buildId;
    private String depId;
    private String unitName;
    private String unitId;
    /**
     * authType and sqType are plain ints that read 0 until set, with no named values here.
     */
    private int sqType;
    private String unitNo;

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

    public String getRoomFullName() {
        return roomFullName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public SelfAuthApplicationInfo getSelfAuth() {
        return selfAuth;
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

    public void setRoomFullName(String roomFullName) {
        this.roomFullName = roomFullName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSelfAuth(SelfAuthApplicationInfo selfAuth) {
        this.selfAuth = selfAuth;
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
