/*
 * Holds the settings of one call transfer target as four independent strings with plain getters
 * and setters. Nothing validates or links the values.
 */
package com.jalnelix.sdk.model;

/**
 * @Description 呼叫转移实体类
 */
public class CallTransferData {

    /**
     * transferNumber : 123
     * numberType : account
     * nationCode : 86
     * permission : share
     */

    private String transferNumber;
    /**
     * The class comment gives sample values only. Any string, null included, can be stored in
     * numberType, nationCode or permission.
     */
    private String numberType;
    private String nationCode;
    private String permission;

    public String getTransferNumber() {
        return transferNumber;
    }

    public void setTransferNumber(String transferNumber) {
        this.transferNumber = transferNumber;
    }

    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
