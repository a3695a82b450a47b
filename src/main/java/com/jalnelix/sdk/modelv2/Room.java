/*
 * Describes one room with department, building, unit and room ids, names and numbers, plus an int
 * authType, via plain getters and setters. Five fields are bound by Gson's SerializedName to
 * different JSON keys, so the wire names, not the Java names, must match the incoming data.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

public class Room {
    private int authType;
    @SerializedName("buildingName")
    private String buildName;
    private String depName;
    /**
     * buildNo is read from "buildingNo", and buildName, roomNo, roomId and buildId likewise map to
     * building- or room-prefixed keys; unitNo, unitName and the other fields have no rename and
     * use their Java names as keys.
     */
    @SerializedName("buildingNo")
    private String buildNo;
    @SerializedName("roomNumber")
    private String roomNo;
    private String unitNo;
    /**
     * roomFullName is stored as its own field and is not built from the building, unit and room
     * parts, so it can differ from them.
     */
    private String roomFullName;
    @SerializedName("roomNumberId")
    private String roomId;
    @SerializedName("buildingId")
    private String buildId;
    private String depId;
    private String unitName;
    private String unitId;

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
