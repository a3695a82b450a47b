/*
 * Describes one door entry as a bean of private fields, each with a getter and a void setter.
 * Every value is a String except isOnline, which is an int, so a left-unset isOnline reads 0 while
 * a left-unset String reads null. Because the setters return nothing they cannot be chained,
 * unlike the setters of IDCardData and LoginInfo.
 */
package com.jalnelix.sdk.modelv2;

public class KeyInfo {

    private String doorAlias;
    private String doorGuid;
    private String doorId;
    private String doorName;
    private String doorSipNo;
    private String doorType;
    private String doorVersionType;
    /**
     * A primitive int cannot tell an absent value from an explicit 0, so a caller testing it sees
     * 0 in both cases.
     */
    private int isOnline;
    private String isSupportToken;
    /**
     * All three totp fields are Strings, including the expire time and pin length, so a caller
     * needing a number must parse them and handle null or non-numeric text itself.
     */
    private String totpExpireTime;
    private String totpPinLength;
    private String totpToken;

    public String getDoorAlias() {
        return doorAlias;
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public String getDoorId() {
        return doorId;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getDoorSipNo() {
        return doorSipNo;
    }

    public String getDoorType() {
        return doorType;
    }

    public String getDoorVersionType() {
        return doorVersionType;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getIsSupportToken() {
        return isSupportToken;
    }

    public String getTotpExpireTime() {
        return totpExpireTime;
    }

    public String getTotpPinLength() {
        return totpPinLength;
    }

    public String getTotpToken() {
        return totpToken;
    }

    public void setDoorAlias(String doorAlias) {
        this.doorAlias = doorAlias;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setDoorSipNo(String doorSipNo) {
        this.doorSipNo = doorSipNo;
    }

    public void setDoorType(String doorType) {
        this.doorType = doorType;
    }

    public void setDoorVersionType(String doorVersionType) {
        this.doorVersionType = doorVersionType;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsSupportToken(String isSupportToken) {
        this.isSupportToken = isSupportToken;
    }

    public void setTotpExpireTime(String totpExpireTime) {
        this.totpExpireTime = totpExpireTime;
    }

    public void setTotpPinLength(String totpPinLength) {
        this.totpPinLength = totpPinLength;
    }

    public void setTotpToken(String totpToken) {
        this.totpToken = totpToken;
    }
}
