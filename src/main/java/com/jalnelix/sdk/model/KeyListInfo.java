/*
 * Holds a list of KeyInfo entries with two string fields. The setters return this so calls can be
 * chained, and no method validates, copies or parses what it stores.
 */
package com.jalnelix.sdk.model;

import java.util.List;

public class KeyListInfo {

    private String is_bluetooth;
    private String management_phone;
    /**
     * Public as well as reachable through getList and setList, so callers can replace the list
     * without the setter.
     */
    public List<KeyInfo> list;

    public String getIs_bluetooth() {
        return is_bluetooth;
    }

    public List<KeyInfo> getList() {
        return list;
    }

    public String getManagement_phone() {
        return management_phone;
    }

    public KeyListInfo setIs_bluetooth(String is_bluetooth) {
        this.is_bluetooth = is_bluetooth;
        return this;
    }

    public KeyListInfo setList(List<KeyInfo> list) {
        this.list = list;
        return this;
    }

    public KeyListInfo setManagement_phone(String management_phone) {
        this.management_phone = management_phone;
        return this;
    }
}
