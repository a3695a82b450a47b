/*
 * Carries one room entry with department, building, unit and room identifiers and names, plus
 * flag-like fields, through getters and setters only. Four fields are bound to different JSON keys
 * through Gson's SerializedName, so the Java names used in code differ from the names on the wire;
 * renaming a Java field leaves the mapping intact, but changing an annotation value changes which
 * key is read and written.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

public class OwnerRoom {
    /**
     * isFacePay and allowFaceAuth are held as Strings, not booleans or ints, so any test of their
     * value must compare text.
     */
    private String isFacePay;
    private String depName;
    private int authType;
    /**
     * Gson reads and writes this field only under "buildingName"; a key named buildName would not
     * fill it.
     */
    @SerializedName("buildingName")
    private String buildName;
    @SerializedName("buildingId")
    private String buildId;
    @SerializedName("roomNumberId")
    private String roomId;
    private String depId;
    private String allowFaceAuth;
    private String unitName;
    private String unitId;
    /**
     * sqType is a plain int with no value set here, so an unset instance reads 0.
     */
    private int sqType;
    @SerializedName("roomNumber")
    private String roomNo;

    public String getAllowFaceAuth() {
        return allowFaceAuth;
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

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getIsFacePay() {
        return isFacePay;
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

    public void setAllowFaceAuth(String allowFaceAuth) {
        this.allowFaceAuth = allowFaceAuth;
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

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setIsFacePay(String isFacePay) {
        this.isFacePay = isFacePay;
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
}
