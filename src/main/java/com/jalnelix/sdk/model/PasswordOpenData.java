/*
 * Pairs a password string and its destroy_time text with a list of DoorStatus entries. The list
 * and strings are stored and returned as given, with no expiry check in this class.
 */
package com.jalnelix.sdk.model;

import java.util.List;

public class PasswordOpenData{
    private String destroy_time;
    private List<DoorStatus> list;
    private String password;

    public String getDestroy_time() {
        return destroy_time;
    }

    public List<DoorStatus> getList() {
        return list;
    }

    public String getPassword() {
        return password;
    }

    public void setDestroy_time(String destroy_time) {
        this.destroy_time = destroy_time;
    }

    public void setList(List<DoorStatus> list) {
        this.list = list;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
