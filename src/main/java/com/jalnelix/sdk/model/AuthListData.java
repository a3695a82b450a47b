/*
 * Holds a list of AuthInfo entries together with two counts. The counts are kept as strings, so a
 * caller must parse them before comparing the current number with the upper limit. The list stays
 * null until it is set.
 */
package com.jalnelix.sdk.model;

import java.util.List;

/**
 * 授权列表对象
 */
public class AuthListData {

    private List<AuthInfo> list;
    private String authListNumber;//当前授权列表数据
    private String upperLimit;//授权上限数量

    public List<AuthInfo> getList() {
        return list;
    }

    public String getAuthListNumber() {
        return authListNumber;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setAuthListNumber(String authListNumber) {
        this.authListNumber = authListNumber;
    }

    /**
     * The list reference is stored as given, so later changes made through the caller's list show
     * up here.
     */
    public void setList(List<AuthInfo> list) {
        this.list = list;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }
}
