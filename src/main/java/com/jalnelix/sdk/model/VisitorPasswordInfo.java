/*
 * Holds a visitor password with its channel, start and end times and remaining duration, all as
 * Strings.
 */
package com.jalnelix.sdk.model;

/**
 * 访客密码
 */
public class VisitorPasswordInfo {

    /**
     * password : 密码
     * channelType : 通讯途径，ble:蓝牙
     * endTo : 截止时间
     * remaining : 剩余时长，无限时为-1
     * startFrom : 开始时间
     */

    private String password;
    private String channelType;
    private String endTo;
    /**
     * startFrom and endTo are unparsed text, and nothing here checks that startFrom comes before
     * endTo.
     */
    private String startFrom;
    /**
     * remaining is text, so check "-1".equals(remaining) for the unlimited case before parsing it
     * as a number.
     */
    private String remaining;

    public String getPassword() {
        return password;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getEndTo() {
        return endTo;
    }

    public String getStartFrom() {
        return startFrom;
    }

    public String getRemaining() {
        return remaining;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setEndTo(String endTo) {
        this.endTo = endTo;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }
}
