/*
 * Wraps a list of KeyInfo entries, read by Gson from the JSON array named records, together with
 * two scalar fields.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyListInfo {

    private int isBluetooth;
    private String managementPhone;
    /**
     * The list is public and getList returns this same reference, so edits made through either
     * reach the stored list; it stays null when records is absent.
     */
    @SerializedName("records")
    public List<KeyInfo> list;

    public int getIsBluetooth() {
        return isBluetooth;
    }

    public List<KeyInfo> getList() {
        return list;
    }

    public String getManagementPhone() {
        return managementPhone;
    }

    public void setIsBluetooth(int isBluetooth) {
        this.isBluetooth = isBluetooth;
    }

    public void setList(List<KeyInfo> list) {
        this.list = list;
    }

    public void setManagementPhone(String managementPhone) {
        this.managementPhone = managementPhone;
    }
}
